/*
 * Stand-in for the channel SDK's switch-account callback.
 */
package com.ztjsyuc.notifier;

import com.ztjsyuc.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);

    void onFailed(String message, String errMsg);

    void onCancel();
}
