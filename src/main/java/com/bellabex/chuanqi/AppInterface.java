/*
 * Bridges script calls to Android services and pushes native events back. onCreate builds the
 * single instance in s_appInterface, which every static helper reads. jsonCall looks a function
 * name up in _handleMap, which the constructor fills, and returns that handler's string;
 * jsonCallback and its GL-thread wrappers deliver later results and events. onStart registers
 * battery and connectivity receivers and onStop removes them: the battery receiver keeps
 * _batteryLevel current, and the connectivity receiver reports a bitmask of active networks.
 * onPause records the pause time in seconds.
 */
package com.bellabex.chuanqi;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class AppInterface {
    /**
     * Function names used with jsonCallback for events raised by native code, as opposed to
     * replies to a jsonCall.
     */
    public static final String FUN_EVENT_NETSTATE_CHANGE = "event_net_state_change";
    public static final String FUN_EVENT_SHOW_MSG = "event_agent_show_msg";
    public static final String FUN_EVENT_ON_CLOSE_WEBVIEW = "event_on_close_webview";
    public static final int ACTIVITY_REQ_PHOTO = 181;
    public static final int ACTIVITY_REQ_CAMERA = 182;
    public static final int ACTIVITY_REQ_CROP_PHOTO = 183;

    // s_appInterface是全局单实例变量
    public static AppInterface s_appInterface;
    /**
     * Own process id, set in the constructor and used when querying this process's memory.
     */
    public int _myPid = 0;
    /**
     * Battery percentage from 0 to 100, updated by the battery receiver; it stays 0 until the
     * first broadcast with valid extras.
     */
    public int _batteryLevel = 0;
    public MainActivity _activity;
    public ActivityManager _activityMgr;
    public ConnectivityManager _connectMgr;
    /**
     * Recorder shared with the media handlers; the start handler only creates one while this is
     * null.
     */
    public MediaRecorder _mediaRecorder;
    /**
     * Maps a script function name to the handler jsonCall dispatches to; filled in the constructor
     * and extendable with AddHandler.
     */
    public Map<String, IHandler> _handleMap = new HashMap<String, IHandler>();
    public BroadcastReceiver _batteryReceiver;
    public BroadcastReceiver _netStateReceiver;
    /**
     * Seconds since the epoch at the last onPause, and 0 until then.
     */
    public long _pauseTime = 0;

    /**
     * Reads s_appInterface without a null check, so onCreate must have run first.
     */
    public static long getPauseTime() { return s_appInterface._pauseTime; }

    public static MainActivity getActivity() {
        return s_appInterface == null ? null : s_appInterface._activity;
    }
    /**
     * Returns null for an unregistered name; like getPauseTime, it assumes onCreate has run.
     */
    public static IHandler getHandler(String fun) {
        return s_appInterface._handleMap.get(fun);
    }
    /**
     * Does nothing before onCreate; a name already in the map has its handler replaced.
     */
    public static void AddHandler(String fun, IHandler handle) {
        if(s_appInterface == null)
            return;
        s_appInterface._handleMap.put(fun, handle);
    }

    // js调用安卓服务
    public static String jsonCall(String fun, String arg, String key) {
        Log.i("jsoncall-debug", String.format("jsonCall: fun=%s arg=%s key=%s", fun, arg, key));

        // Stays empty when no handler matches or the handler throws, so callers cannot tell those
        // cases from a handler that returned nothing.
        String ret = "";
        // Answered inline and never looked up in _handleMap; fun must be non-null, because equals
        // is called on it before the try.
        if(fun.equals("call_get_package_info")) {
            return "{" +
                    "\"version\": \"1\"," +
                    "\"vername\": \"v1.0.1\"," +
                    "\"config\": {" +
                        "\"agent_id\": \"dis\"," +
                        "\"agent_ip\": \"" + s_appInterface._activity.gHost + "\"" +
                    "}" +
                "}";
        }
        try {
            // Handlers run on the caller's thread; those that touch the UI post to the UI thread
            // themselves and answer later through jsonCallback.
            IHandler hndl = s_appInterface._handleMap.get(fun);
            if(hndl != null)
                ret = hndl.handle(s_appInterface, fun, arg, key);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        Log.i("jsoncall-debug", String.format("jsonCall: ret=%s", ret));
        return ret;
    }

    public static native void jsonCallback(String fun, String key, String result);
    /**
     * Posts the callback through the activity's runOnGLThread, so the native side is entered on
     * that thread rather than on the caller's.
     */
    public static void jsonCallbackRunGL(final String fun, final String key, final String result) {
        getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                jsonCallback(fun, key, result);
            }
        });
    }

    // 获取网络状态
    public int getNetState() {
        // Bitmask built from two lookups: a connected mobile network adds 1 and connected Wi-Fi
        // adds 2, so both give 3 and neither gives 0. An exception keeps the bits found so far.
        int ret = 0;
        try {
            NetworkInfo info = _connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if((info != null) && info.isConnected())
                ret |= 1;
            info = _connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if((info != null) && info.isConnected())
                ret |= 2;
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Reached from the connectivity receiver after it posts to the GL thread; passes the bitmask
     * as a decimal string with an empty key.
     */
    public void onNetStateChange(int netState) {
        jsonCallback(FUN_EVENT_NETSTATE_CHANGE, "", Integer.toString(netState));
    }

    /**
     * Queues the message for delivery on the GL thread; exceptions raised there are printed, not
     * returned to this caller.
     */
    public void ShowMsg(final String msg) throws Exception {
        _activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try {
                    jsonCallback(FUN_EVENT_SHOW_MSG, "", msg);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same pattern as ShowMsg, under the close-webview event name.
     */
    public void onCloseWebview(final String msg) throws Exception {
        _activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try {
                    jsonCallback(FUN_EVENT_ON_CLOSE_WEBVIEW, "", msg);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 注册广播接收器
    public void registerReceiver() {
        try {
            // 监听电池电量变化
            if(_batteryReceiver == null) {
                _batteryReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        int level = intent.getIntExtra("level", -1);
                        int scale = intent.getIntExtra("scale", -1);
                        if((level >= 0) && (scale > 0)) {
                            // Integer percentage: level 37 of scale 50 gives 74. Missing extras
                            // default to -1 and leave the last value in place.
                            _batteryLevel = level * 100 / scale;
                        }
                    }
                };
                _activity.registerReceiver(_batteryReceiver,
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            }

            // 监听网络状态的变化
            if(_netStateReceiver == null) {
                _netStateReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        try {
                            // The state is read on the broadcast thread, and only the callback
                            // moves to the GL thread.
                            final int netState = getNetState();
                            _activity.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    onNetStateChange(netState);
                                }
                            });
                        }
                        catch(Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                _activity.registerReceiver(_netStateReceiver,
                        new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    // 取消广播接收器
    public void unRegisterReceiver() {
        try {
            if(_batteryReceiver != null) {
                _activity.unregisterReceiver(_batteryReceiver);
                // Clearing the field lets the next registerReceiver call register a fresh
                // receiver.
                _batteryReceiver = null;
            }
            if(_netStateReceiver != null) {
                _activity.unregisterReceiver(_netStateReceiver);
                _netStateReceiver = null;
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    // 初始化
    public AppInterface(MainActivity activity) {
        // 获得关键全局单实例
        _activity = activity;
        _myPid = android.os.Process.myPid();
        _activityMgr = (ActivityManager)_activity.getSystemService(Context.ACTIVITY_SERVICE);
        _connectMgr = (ConnectivityManager)_activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // 安装处理函数
        _handleMap.put("call_test", new HandleTest());
        _handleMap.put("call_agent_login", new HandleLogin());
        _handleMap.put("call_agent_logout", new HandleAgentLogout());
        _handleMap.put("call_agent_pay", new HandleAgentPay());
        _handleMap.put("send_user_info", new HandleUserInfo());
        _handleMap.put("call_get_battery_level", new HandleGetBatteryLevel());
        _handleMap.put("call_get_mem_status", new HandleGetMemStatus());
        _handleMap.put("call_get_device_mem_size", new HandleGetDeviceMemSize());
        _handleMap.put("call_get_net_state", new HandleGetNetState());
        _handleMap.put("call_copy_to_clipboard", new HandleCopyToClipboard());
        _handleMap.put("call_countly_enable_log", new HandleCountlyEnableLog());
        _handleMap.put("call_countly_set_reprot_url", new HandleCountlySetReportUrl());
        _handleMap.put("call_countly_set_upload_url", new HandleCountlySetUploadUrl());
        _handleMap.put("call_countly_set_push_delay", new HandleCountlySetPushDelay());
        _handleMap.put("call_countly_set_size_limit", new HandleCountlySetSizeLimit());
        _handleMap.put("call_countly_set_file_limit", new HandleCountlySetFileLimit());
        _handleMap.put("call_countly_clear_data", new HandleCountlyClearData());
        _handleMap.put("call_countly_log_step", new HandleCountlyLogStep());
        _handleMap.put("call_countly_log_info", new HandleCountlyLogInfo());
        _handleMap.put("call_countly_log_warn", new HandleCountlyLogWarn());
        _handleMap.put("call_countly_script_error", new HandleCountlyScriptError());
        _handleMap.put("call_countly_native_crash", new HandleCountlyNativeCrash());
        _handleMap.put("call_start_media_record", new HandleCheckMediaRecord());
        _handleMap.put("call_realstart_media_record", new HandleStartMediaRecord());
        _handleMap.put("call_stop_media_record", new HandleStopMediaRecord());
        _handleMap.put("call_open_alert_dialog", new HandleOpenAlertDialog());
        _handleMap.put("call_open_browser", new HandleOpenBrowser());
        _handleMap.put("call_get_phone_unique_id", new HandleGetPhoneUniqueId());
        _handleMap.put("call_get_ip_address", new HandleGetIpAddress());
    }

    // **************************************************
    // Activity 关键生命函数
    // **************************************************
    protected static AppInterface onCreate(MainActivity activity) {
        // Must run before the other static helpers; a second call replaces the instance they all
        // read.
        s_appInterface = new AppInterface(activity);
        return s_appInterface;
    }
    protected static void onStart() {
        if(s_appInterface == null)
            return;
        s_appInterface.registerReceiver();
    }
    protected static void onRestart() {}
    protected static void onResume() {}
    protected static void onPause() {
        if(s_appInterface == null)
            return;
        // Stored in whole seconds and read back through getPauseTime.
        s_appInterface._pauseTime = System.currentTimeMillis() / 1000;
    }
    /**
     * Pairs with onStart, so the receivers are registered only while the activity is started.
     */
    protected static void onStop() {
        if(s_appInterface == null)
            return;
        s_appInterface.unRegisterReceiver();
    }
    protected static void onDestroy() {}
}
