/*
 * Stand-in for the channel SDK's billing: there is none here, so pay keeps the order and role
 * info where a run can read them and answers unpaid through Platform's PayNotifier.
 */
package com.ztjsyuc;

import android.app.Activity;

import com.ztjsyuc.entity.GameRoleInfo;
import com.ztjsyuc.entity.OrderInfo;

public class Payment {
    private static final Payment instance = new Payment();

    public OrderInfo orderInfo;
    public GameRoleInfo gameRoleInfo;

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
        this.orderInfo = orderInfo;
        this.gameRoleInfo = gameRoleInfo;
        if (Platform.getInstance().payNotifier != null)
            Platform.getInstance().payNotifier.onFailed(orderInfo.cpOrderID, "unpaid", "no billing service");
    }
}
