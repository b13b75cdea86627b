/*
 * Handles logout by hopping from the caller to the UI thread and then to the GL thread. There it
 * first notifies the script side through jsonCallback with an empty key and result, then asks User
 * to log out the activity. The call itself returns an empty string immediately.
 */
package com.bellabex.chuanqi;

import com.ztjsyuc.User;

// 下线
class HandleAgentLogout implements IHandler {
    @Override
    public String handle(AppInterface app, String fun, String arg, String key) throws Exception {
        // 让JAVA线程执行
        app._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 登出
                final MainActivity activity = AppInterface.getActivity();
                // 调用js回调
                AppInterface.getActivity().runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // 进入到opengl线程,告知js已经退出
                        AppInterface.jsonCallback("call_agent_logout", "", "");
                        User.getInstance().logout(activity);
                    }
                });
            }
        });
        return "";
    }
}
