/*
 * Forwards the game's role data to the SDK's User object. The JSON string in arg is parsed later on
 * the UI thread and copied field by field into a GameRoleInfo. User.setGameRoleInfo then receives
 * that object together with the activity and a flag taken from data_type. handle returns an empty
 * string at once, before any of this work runs.
 */
package com.bellabex.chuanqi;

import android.util.Log;

import com.ztjsyuc.User;
import com.ztjsyuc.entity.GameRoleInfo;

import org.json.JSONException;
import org.json.JSONObject;

class HandleUserInfo implements IHandler {

    @Override
    public String handle(AppInterface appInterface, String funcName, String arg, String key) throws Exception {
        // Parsing and the SDK call both happen later on the UI thread, with arg captured by the
        // Runnable, so the caller never sees their outcome.
        appInterface._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity activity = AppInterface.getActivity();
                try {
                    // JSONObject.getString throws JSONException when its key is missing, so one
                    // absent field cancels the whole update.
                    JSONObject json_obj_SendUserInfo = new JSONObject(arg);
                    Log.e("json_obj_SendUserInfo=", json_obj_SendUserInfo.toString());
                    GameRoleInfo roleInfo = new GameRoleInfo();
                    roleInfo.setServerID(json_obj_SendUserInfo.getString("zone_id"));
                    roleInfo.setServerName(json_obj_SendUserInfo.getString("server_name"));
                    roleInfo.setGameRoleName(json_obj_SendUserInfo.getString("role_name"));
                    roleInfo.setGameRoleID(json_obj_SendUserInfo.getString("role_id"));
                    roleInfo.setGameUserLevel(json_obj_SendUserInfo.getString("role_level"));
                    roleInfo.setVipLevel(json_obj_SendUserInfo.getString("vip_level"));
                    roleInfo.setGameBalance(json_obj_SendUserInfo.getString("money_yb"));
                    roleInfo.setPartyName(json_obj_SendUserInfo.getString("party_name"));
                    roleInfo.setRoleCreateTime(json_obj_SendUserInfo.getString("role_createtime"));
                    roleInfo.setPartyId(json_obj_SendUserInfo.getString("party_id"));
                    roleInfo.setGameRoleGender(json_obj_SendUserInfo.getString("gender"));
                    // Power is always sent empty, and the party role id and name reuse role_id and
                    // role_name.
                    roleInfo.setGameRolePower("");
                    roleInfo.setPartyRoleId(json_obj_SendUserInfo.getString("role_id"));
                    roleInfo.setPartyRoleName(json_obj_SendUserInfo.getString("role_name"));
                    roleInfo.setProfessionId(json_obj_SendUserInfo.getString("prof"));
                    roleInfo.setProfession(json_obj_SendUserInfo.getString("professional"));
                    roleInfo.setFriendlist("无");
                    // data_type is read only after every other field has been copied. Only "0"
                    // passes true; any other value, e.g. "1", passes false.
                    if(json_obj_SendUserInfo.getString("data_type").equals("0")){
                        User.getInstance().setGameRoleInfo(activity, roleInfo, true);
                    }else{
                        User.getInstance().setGameRoleInfo(activity, roleInfo, false);
                    }
                } catch (JSONException e) {
                    // On a parse error nothing reaches User and the caller is not told, because
                    // handle has already returned.
                    e.printStackTrace();
                }
            }
        });
        return "";
    }
}
