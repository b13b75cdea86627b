/*
 * Serves one function name in two directions. An empty arg starts the User login on the UI thread.
 * A non-empty arg is treated as a login result and forwarded unchanged to the script through
 * jsonCallback on the GL thread. Either way the call itself returns an empty string at once.
 */
package com.bellabex.chuanqi;

import com.ztjsyuc.User;

class HandleLogin implements IHandler {
    @Override
    public String handle(AppInterface app, String fun, final String arg, String key) throws Exception {
        // 让JAVA线程执行
        app._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final MainActivity activity = AppInterface.getActivity();
                if(arg.isEmpty()) {
                    // 登录
                    User.getInstance().login(activity);
                }
                else {
                    // 把登录结果回调给js
                    AppInterface.getActivity().runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            AppInterface.jsonCallback("call_agent_login", "", arg);
                        }
                    });
                }
            }
        });
        return "";
    }
}
