/*
 * Receives the step text but discards it, returning an empty string.
 */
package com.bellabex.chuanqi;

// 输出步骤日志日志，通过此日志可以跟踪用户操作步骤
class HandleCountlyLogStep implements IHandler {
    @Override
    public String handle(AppInterface app, String fun, String arg, String key) throws Exception {
        return "";
    }
}
