/*
 * Stand-in for the channel SDK's settings and callbacks: it keeps the orientation and the six
 * notifiers, which the other SDK stand-ins report to.
 */
package com.ztjsyuc;

import com.ztjsyuc.notifier.ExitNotifier;
import com.ztjsyuc.notifier.InitNotifier;
import com.ztjsyuc.notifier.LoginNotifier;
import com.ztjsyuc.notifier.LogoutNotifier;
import com.ztjsyuc.notifier.PayNotifier;
import com.ztjsyuc.notifier.SwitchAccountNotifier;

public class Platform {
    private static final Platform instance = new Platform();

    public boolean isLandScape;
    public InitNotifier initNotifier;
    public LoginNotifier loginNotifier;
    public LogoutNotifier logoutNotifier;
    public SwitchAccountNotifier switchAccountNotifier;
    public PayNotifier payNotifier;
    public ExitNotifier exitNotifier;

    public static Platform getInstance() {
        return instance;
    }

    public void setIsLandScape(boolean isLandScape) {
        this.isLandScape = isLandScape;
    }

    /**
     * The stand-in has no exit dialog of its own.
     */
    public boolean isShowExitDialog() {
        return false;
    }

    public Platform setInitNotifier(InitNotifier notifier) {
        initNotifier = notifier;
        return this;
    }

    public Platform setLoginNotifier(LoginNotifier notifier) {
        loginNotifier = notifier;
        return this;
    }

    public Platform setLogoutNotifier(LogoutNotifier notifier) {
        logoutNotifier = notifier;
        return this;
    }

    public Platform setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
        switchAccountNotifier = notifier;
        return this;
    }

    public Platform setPayNotifier(PayNotifier notifier) {
        payNotifier = notifier;
        return this;
    }

    public Platform setExitNotifier(ExitNotifier notifier) {
        exitNotifier = notifier;
        return this;
    }
}
