/*
 * Shared contract: takes AppInterface, a function name and two strings, and returns a string.
 */
package com.bellabex.chuanqi;

public interface IHandler {

    String handle(AppInterface appInterface, String funcName, String v1, String v2) throws Exception;
}
