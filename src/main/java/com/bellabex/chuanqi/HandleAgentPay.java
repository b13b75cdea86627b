/*
 * Starts a payment from a script request. On the UI thread it parses arg as JSON, fills a
 * role-info object and an order-info object from its fields, and passes both with the activity to
 * Payment's pay. The handler returns an empty string at once, before parsing, so the script gets
 * no result from this call.
 */
package com.bellabex.chuanqi;

import com.ztjsyuc.Payment;
import com.ztjsyuc.entity.GameRoleInfo;
import com.ztjsyuc.entity.OrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

// 调用代理支付, 点击立即购买, 账号信息跳转到支付界面
class HandleAgentPay implements IHandler {
    @Override
    public String handle(AppInterface app, final String fun, final String arg, final String key) throws Exception {
        // 让JAVA线程执行
        app._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final MainActivity activity = AppInterface.getActivity();
                try {
                    // 解析游戏传来的json字符串, 拿到角色和订单信息
                    JSONObject jsonInfo = new JSONObject(arg);

                    // SDK 角色信息实体
                    GameRoleInfo gameRoleInfo = new GameRoleInfo();
                    gameRoleInfo.setServerID(jsonInfo.getString("server_id"));		// 角色所在的服务器编号
                    gameRoleInfo.setServerName(jsonInfo.getString("server_name"));	// 角色所在的服务器名称
                    gameRoleInfo.setGameRoleName(jsonInfo.getString("role_name"));	// 角色的名称
                    gameRoleInfo.setGameRoleID(jsonInfo.getString("role_id"));		// 角色ID
                    gameRoleInfo.setGameUserLevel(jsonInfo.getString("role_level"));// 玩家角色的游戏等级
                    gameRoleInfo.setVipLevel(jsonInfo.getString("vip_level"));		// 角色的VIP等级
                    gameRoleInfo.setGameBalance(jsonInfo.getString("money_yb"));	// 当前用户角色，所剩的游戏币值
                    gameRoleInfo.setPartyName(jsonInfo.getString("party_name"));	// 角色所在的帮派
                    gameRoleInfo.setRoleCreateTime(jsonInfo.getString("role_createtime"));	// 角色创建的时间

                    // SDK 支付订单实体信息对象
                    OrderInfo orderInfo = new OrderInfo();
                    // Numbers arrive as strings: amount "6.00" becomes 6.0 and count "1" becomes
                    // 1.
                    double amount = Double.parseDouble(jsonInfo.getString("amount"));    // amount=金额(double类型)
                    int count = Integer.parseInt(jsonInfo.getString("count"));      // count=商品数量(int类型)
                    orderInfo.setCpOrderID(jsonInfo.getString("order_id"));         // 游戏方充值订单
                    // The goods name is fixed here, while the script's goods_name value is sent as
                    // the goods ID below.
                    orderInfo.setGoodsName("元宝");
                    orderInfo.setCount(count);
                    orderInfo.setAmount(amount);                                    // amount=金额(double类型)
                    orderInfo.setGoodsID(jsonInfo.getString("goods_name"));         // 商品的ID
                    // server_id is sent twice, once in the role info and again as the order's
                    // extra parameters.
                    orderInfo.setExtrasParams(jsonInfo.getString("server_id"));     // 商品的额外信息

                    // 跳转到支付界面
                    Payment.getInstance().pay(activity, orderInfo, gameRoleInfo);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        return "";
    }
}
