/*
 * Answers "true" or "false" depending on whether v1 is a key of appInterface._handleMap; v2 is
 * ignored.
 */
package com.bellabex.chuanqi;

class HandleTest implements IHandler{

    @Override
    public String handle(AppInterface appInterface, String funcName, String v1, String v2) throws Exception {
        if (appInterface._handleMap.containsKey(v1)) {
            return "true";
        }else{
            return "false";
        }
    }

}
