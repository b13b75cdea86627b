/*
 * Stand-in for the channel SDK's accounts. login signs in a new local guest account (there is
 * no sign-in server) and logout signs it out, each reported to Platform's notifier;
 * setGameRoleInfo keeps the role info and its flag where a run can read them.
 */
package com.ztjsyuc;

import android.app.Activity;

import com.ztjsyuc.entity.GameRoleInfo;
import com.ztjsyuc.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User instance = new User();

    public GameRoleInfo gameRoleInfo;
    public boolean isCreateRole;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        if (Platform.getInstance().loginNotifier != null)
            Platform.getInstance().loginNotifier.onSuccess(new UserInfo(
                    UUID.randomUUID().toString(), "guest", UUID.randomUUID().toString()));
    }

    public void logout(Activity activity) {
        if (Platform.getInstance().logoutNotifier != null)
            Platform.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreateRole) {
        this.gameRoleInfo = gameRoleInfo;
        this.isCreateRole = isCreateRole;
    }
}
