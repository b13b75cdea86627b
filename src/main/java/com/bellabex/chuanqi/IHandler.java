/*
 * Shared contract: takes AppInterface, a function name, its arg and its key, and returns a string.
 */
package com.bellabex.chuanqi;

public interface IHandler {

    String handle(AppInterface appInterface, String funcName, String arg, String key) throws Exception;
}
