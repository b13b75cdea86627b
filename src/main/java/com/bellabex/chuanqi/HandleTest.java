/*
 * Answers "true" or "false" depending on whether arg is a key of appInterface._handleMap; key is
 * ignored.
 */
package com.bellabex.chuanqi;

class HandleTest implements IHandler{

    @Override
    public String handle(AppInterface appInterface, String funcName, String arg, String key) throws Exception {
        if (appInterface._handleMap.containsKey(arg)) {
            return "true";
        }else{
            return "false";
        }
    }

}
