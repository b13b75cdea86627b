/*
 * Stand-in for the channel SDK's login callback.
 */
package com.ztjsyuc.notifier;

import com.ztjsyuc.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onFailed(String message, String errMsg);

    void onCancel();
}
