/*
 * Stand-in for the channel SDK's init callback.
 */
package com.ztjsyuc.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String message, String errMsg);
}
