/*
 * One test a job the app does, through the app as a device starts it, then the rules those jobs
 * rest on. Answers come from jsonCall, callbacks from ShadowAppInterface's record, and the
 * rest from the SDK stand-in and from Android's own state.
 */
package com.bellabex.chuanqi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ztjsyuc.Payment;
import com.ztjsyuc.Platform;
import com.ztjsyuc.Sdk;
import com.ztjsyuc.User;
import com.ztjsyuc.entity.OrderInfo;
import com.ztjsyuc.entity.UserInfo;

import device.ShadowFailingMicrophone;

import org.cocos2dx.lib.ShadowAppInterface;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Role fields shared by ORDER and USER_INFO, written without braces and with single quotes so
     * that json() can turn them into valid JSON once they are wrapped.
     */
    private static final String ROLE = "'server_id':'s1','server_name':'S','role_name':'R','role_id':'r1',"
            + "'role_level':'9','vip_level':'2','money_yb':'100','party_name':'P','role_createtime':'123'";
    /**
     * A complete pay request: amount and count are strings here, and the pay test reads them back
     * as the double 6.0 and the int 2.
     */
    private static final String ORDER = json("{" + ROLE + ",'amount':'6.00','count':'2','order_id':'o1','goods_name':'g1'}");
    /**
     * server_id becomes zone_id, and the object is left unclosed so each user-info test appends
     * its own data_type, or nothing, and then the closing brace.
     */
    private static final String USER_INFO = json("{" + ROLE.replace("server_id", "zone_id")
            + ",'party_id':'p1','gender':'f','prof':'3','professional':'mage'");

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void clearRecords() {
        // The callback record, the SDK call list and the kept order and role live in static or
        // singleton objects, so they are reset before every test to keep one test's leftovers out
        // of the next one's assertions.
        ShadowAppInterface.callbacks.clear();
        Sdk.getInstance().calls.clear();
        Payment.getInstance().orderInfo = null;
        User.getInstance().gameRoleInfo = null;
    }

    private void start() throws Exception {
        // Goes through the splash with every manifest permission granted, so the SDK has already
        // had init when a test begins.
        controller = Launch.main(true);
        activity = controller.get();
    }

    private static String json(String quoted) {
        // Swaps every single quote for a double quote; for example {'a':'b'} becomes {"a":"b"}.
        return quoted.replace('\'', '"');
    }

    private static void idle() {
        // Runs everything already posted to the main looper, which is where the app's posted work,
        // including the callbacks bound for the script, waits.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The callbacks the script got once the GL thread ran, as "fun, key, result" with tabs. */
    private static List<String> sent() {
        idle();
        List<String> sent = new ArrayList<String>();
        // Each record is joined as fun, key and result; an empty key leaves two tabs side by side,
        // as in the logout and exit callbacks.
        for (String[] callback : ShadowAppInterface.callbacks)
            sent.add(String.join("\t", callback));
        // Clearing makes each call return only what arrived since the previous call.
        ShadowAppInterface.callbacks.clear();
        return sent;
    }

    private static String call(String fun, String arg) {
        // Every call uses the key k, which callbacks that carry the key, such as the alert
        // dialog's, send back.
        return AppInterface.jsonCall(fun, arg, "k");
    }

    @Test
    public void launchShowsWhiteSplashThenOpensMainActivity() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher is the splash, not MainActivity.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
        // Nothing is started until the splash delay has run.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // One second of looper time covers the splash wait; after it the splash has started
        // MainActivity and is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onCreateGoesFullScreenMakesCacheBuildsHandlersAndInitsSdk() throws Exception {
        start();
        assertTrue(app instanceof GameApplication);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(new File(AppConfig.EXTERNAL_CACHE_DIR).isDirectory());
        assertSame(activity, AppInterface.getActivity());
        // The number of registered script functions; adding or removing a handler changes it.
        assertEquals(29, AppInterface.s_appInterface._handleMap.size());
        // With permissions granted, init reaches the SDK before the first lifecycle call.
        assertEquals(List.of("init", "onCreate", "onStart", "onResume"), Sdk.getInstance().calls);
    }

    @Test
    public void withoutPermissionsAsksForBothAndInitsSdkOnceGranted() throws Exception {
        activity = Launch.main(false).get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Request code 1 asks for phone state and external storage together; until they are
        // granted the SDK sees the lifecycle but no init.
        assertEquals(List.of("onCreate", "onStart", "onResume"), Sdk.getInstance().calls);
        shadowOf(app).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // init is added last, after the three lifecycle calls, once both permissions come back
        // granted.
        assertEquals(List.of("onCreate", "onStart", "onResume", "init"), Sdk.getInstance().calls);
    }

    @Test
    public void lifecycleRegistersReceiversKeepsPauseTimeAndReachesSdk() throws Exception {
        start();
        ShadowApplication shadowApp = shadowOf(app);
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        Intent network = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        assertTrue(shadowApp.hasReceiverForIntent(battery) && shadowApp.hasReceiverForIntent(network));

        // Pause time is kept in whole seconds: 1_700_000_123_456 ms divided by 1000 gives
        // 1_700_000_123, with the 456 ms dropped.
        SystemClock.setCurrentTimeMillis(1_700_000_123_456L);
        controller.pause();
        assertEquals(1_700_000_123L, AppInterface.getPauseTime());
        controller.stop();
        // Stopping unregisters both receivers that starting registered.
        assertFalse(shadowApp.hasReceiverForIntent(battery) || shadowApp.hasReceiverForIntent(network));

        controller.restart().resume().newIntent(new Intent());
        // The controller has no result step, so the result is passed to the activity directly to
        // show that it reaches the SDK.
        activity.onActivityResult(1, 0, null);
        controller.pause().stop().destroy();
        // The SDK sees every lifecycle step in the order the activity got it, with init first.
        assertEquals(List.of("init", "onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart",
                "onStart", "onResume", "onNewIntent", "onActivityResult", "onPause", "onStop", "onDestroy"),
                Sdk.getInstance().calls);
    }

    @Test
    public void backKeyAsksBeforeExit() throws Exception {
        start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // onKeyUp answers false for back and opens a confirmation dialog instead of leaving.
        assertFalse(activity.onKeyUp(KeyEvent.KEYCODE_BACK, back));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(List.of(), sent());
        // The negative button neither tells the script nor calls the SDK's exit.
        assertFalse(dialog.isShowing() || Sdk.getInstance().calls.contains("exit"));

        activity.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only the positive button sends call_agent_exit, with an empty key and the result true.
        assertEquals(List.of("call_agent_exit\t\ttrue"), sent());
    }

    @Test
    public void sdkResultsReachTheScript() throws Exception {
        start();
        // The notifiers the app set on Platform are fired directly; each reaches the script with
        // an empty key, and the login results carry the channel id dis.
        Platform.getInstance().loginNotifier.onSuccess(new UserInfo("u1", "Ann", "t1"));
        Platform.getInstance().switchAccountNotifier.onSuccess(new UserInfo("u2", "Bob", "t2"));
        Platform.getInstance().logoutNotifier.onSuccess();
        assertEquals(List.of(
                json("call_agent_login\t\t{'userId':'u1','userName':'Ann','token':'t1','channelId':'dis'}"),
                json("call_agent_switch_account\t\t{'userId':'u2','userName':'Bob','token':'t2','channelId':'dis'}"),
                "call_agent_logout\t\t"), sent());
    }

    @Test
    public void packageInfo() throws Exception {
        start();
        JSONObject info = new JSONObject(call("call_get_package_info", ""));
        assertEquals("1", info.getString("version"));
        assertEquals("v1.0.1", info.getString("vername"));
        assertEquals("dis", info.getJSONObject("config").getString("agent_id"));
        // agent_ip is the activity's gHost field.
        assertEquals(activity.gHost, info.getJSONObject("config").getString("agent_ip"));
    }

    @Test
    public void callTestAnswersForRegisteredFunctionsAndUnknownNamesAnswerEmpty() throws Exception {
        start();
        assertEquals("true", call("call_test", "call_agent_pay"));
        // call_test answers false for a name with no handler, and calling such a name answers an
        // empty string rather than failing.
        assertEquals("false", call("call_test", "call_echo"));
        assertEquals("", call("call_echo", "hi"));

        IHandler echo = (appInterface, fun, arg, key) -> arg;
        // AddHandler takes effect at once: both call_test and the call itself see the new handler.
        AppInterface.AddHandler("call_echo", echo);
        assertSame(echo, AppInterface.getHandler("call_echo"));
        assertEquals("true", call("call_test", "call_echo"));
        assertEquals("hi", call("call_echo", "hi"));
    }

    @Test
    public void loginWithEmptyArgSignsInAndOtherArgsGoBackUnchanged() throws Exception {
        start();
        // An empty arg has the SDK sign in; the call answers empty and the user arrives later as a
        // callback for a guest.
        assertEquals("", call("call_agent_login", ""));
        List<String> sent = sent();
        assertEquals(1, sent.size());
        // Splitting on tabs gives the function, the empty key and the user JSON.
        String[] login = sent.get(0).split("\t");
        assertEquals("call_agent_login", login[0]);
        JSONObject user = new JSONObject(login[2]);
        assertEquals("guest", user.getString("userName"));
        assertEquals("dis", user.getString("channelId"));

        call("call_agent_login", "{\"userId\":\"u9\"}");
        // A non-empty arg goes back to the script unchanged as the login result.
        assertEquals(List.of("call_agent_login\t\t{\"userId\":\"u9\"}"), sent());
    }

    @Test
    public void logoutTellsTheScriptThenTheSdk() throws Exception {
        start();
        assertEquals("", call("call_agent_logout", ""));
        // One logout callback comes from the handler and the other from the SDK's logout notifier,
        // so the script gets two.
        assertEquals(List.of("call_agent_logout\t\t", "call_agent_logout\t\t"), sent());
    }

    @Test
    public void payHandsTheOrderToBillingAndAMissingFieldPaysNothing() throws Exception {
        start();
        assertEquals("", call("call_agent_pay", ORDER));
        // The pay work is posted, so the order reaches billing only after the looper runs.
        idle();
        OrderInfo order = Payment.getInstance().orderInfo;
        assertEquals("o1", order.cpOrderID);
        // "6.00" parses to 6.0 and "2" to 2; goodsID is filled from goods_name and extrasParams
        // from server_id.
        assertEquals(6.0, order.amount, 0);
        assertEquals(2, order.count);
        assertEquals("g1", order.goodsID);
        assertEquals("s1", order.extrasParams);
        assertEquals("R", Payment.getInstance().gameRoleInfo.gameRoleName);

        Payment.getInstance().orderInfo = null;
        // Renaming count removes a field the order needs, and then nothing reaches billing.
        call("call_agent_pay", ORDER.replace("\"count\"", "\"number\""));
        idle();
        assertNull(Payment.getInstance().orderInfo);
    }

    @Test
    public void userInfoReachesTheSdkWithItsFlagAndAMissingFieldSendsNothing() throws Exception {
        start();
        // data_type 0 sets the create-role flag and 1 clears it; serverID comes from zone_id and
        // profession from professional.
        call("send_user_info", USER_INFO + ",\"data_type\":\"0\"}");
        idle();
        assertEquals("s1", User.getInstance().gameRoleInfo.serverID);
        assertEquals("mage", User.getInstance().gameRoleInfo.profession);
        assertTrue(User.getInstance().isCreateRole);

        call("send_user_info", USER_INFO + ",\"data_type\":\"1\"}");
        idle();
        assertFalse(User.getInstance().isCreateRole);

        User.getInstance().gameRoleInfo = null;
        // Without data_type the info never reaches the SDK.
        call("send_user_info", USER_INFO + "}");
        idle();
        assertNull(User.getInstance().gameRoleInfo);
    }

    @Test
    public void batteryLevelComesFromTheLastBroadcastWithExtras() throws Exception {
        start();
        // Level 37 on a scale of 50 gives 37 * 100 / 50 = 74 percent.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 37).putExtra("scale", 50));
        idle();
        assertEquals("74", call("call_get_battery_level", ""));
        // A broadcast without the extras leaves the last level in place.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        idle();
        assertEquals("74", call("call_get_battery_level", ""));
    }

    @Test
    public void memStatusOfThisProcess() throws Exception {
        start();
        JSONObject mem = new JSONObject(call("call_get_mem_status", ""));
        // The figures are for the running process; rss is only required to be non-negative, while
        // pss and uss must be above zero.
        assertTrue(mem.getInt("pss") > 0 && mem.getInt("rss") >= 0 && mem.getInt("uss") > 0);
    }

    @Test
    public void deviceMemSizeInBytes() throws Exception {
        start();
        // MemTotal is the first line of /proc/meminfo, in kB; for example 16000 kB gives 16000 *
        // 1024 = 16384000 bytes, so the test needs a host that has that file.
        String memTotal = Files.readAllLines(Paths.get("/proc/meminfo")).get(0).split("\\s+")[1];
        assertEquals(Long.parseLong(memTotal) * 1024, Long.parseLong(call("call_get_device_mem_size", "")));
    }

    private String netState(boolean mobile, boolean wifi) {
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // Both network types are set on each call, so no state lingers from the previous call.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, mobile));
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, wifi));
        return call("call_get_net_state", "");
    }

    private static NetworkInfo network(int type, boolean connected) {
        // The arguments are state, type, subtype 0, available, and connected.
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
    }

    @Test
    public void netStateBitsAndTheirBroadcast() throws Exception {
        start();
        // Mobile is bit 1 and wifi bit 2: neither gives 0, mobile 1, wifi 2 and both 3.
        assertEquals("0", netState(false, false));
        assertEquals("1", netState(true, false));
        assertEquals("2", netState(false, true));
        assertEquals("3", netState(true, true));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The connectivity broadcast sends the current state, still 3 from the last setting, as an
        // event with no key.
        assertEquals(List.of("event_net_state_change\t\t3"), sent());
    }

    @Test
    public void copyToClipboard() throws Exception {
        start();
        call("call_copy_to_clipboard", "copied text");
        // The copy runs on the looper, so the clipboard is read only after idling.
        idle();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("copied text", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void countlyFunctionsAnswerEmptyAndTwoWaitFiveSeconds() throws Exception {
        start();
        long before = SystemClock.uptimeMillis();
        for (String name : new String[] {"enable_log", "set_reprot_url", "set_upload_url", "set_push_delay",
                "set_size_limit", "set_file_limit", "clear_data", "log_step", "log_info", "log_warn",
                "script_error", "native_crash"}) {
            // Each name is registered under the call_countly_ prefix and answers empty.
            assertEquals("true", call("call_test", "call_countly_" + name));
            assertEquals("", call("call_countly_" + name, "x"));
        }
        // The twelve calls take exactly 10000 ms of Robolectric time, two waits of five seconds;
        // the clock moves only when the code waits, so the difference is exact.
        assertEquals(10000, SystemClock.uptimeMillis() - before);
    }

    @Test
    public void mediaRecordToTheCacheFolder() throws Exception {
        start();
        // Stopping with no recording in progress answers empty.
        assertEquals("", call("call_stop_media_record", ""));
        assertEquals("", call("call_start_media_record", ""));
        // A recording is kept as record.amr in the cache folder, whose path is the answer to stop;
        // a second stop answers empty again.
        assertEquals(AppConfig.EXTERNAL_CACHE_DIR + "record.amr", call("call_stop_media_record", ""));
        assertEquals("", call("call_stop_media_record", ""));
    }

    @Test
    @Config(shadows = ShadowFailingMicrophone.class)
    public void aFailedStartOrStopReleasesTheRecorderAndTheNextStartRecords() throws Exception {
        start();
        // The first start fails; with failing switched off, the next start must still reach the
        // recording state.
        ShadowFailingMicrophone.failing = true;
        call("call_start_media_record", "");
        ShadowFailingMicrophone.failing = false;
        call("call_start_media_record", "");
        MediaRecorder recorder = AppInterface.s_appInterface._mediaRecorder;
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        ShadowFailingMicrophone.failing = true;
        // A failing stop answers empty, yet the recorder is released and the field cleared.
        assertEquals("", call("call_stop_media_record", ""));
        // failing is static in the shadow, so it is switched off before anything else runs.
        ShadowFailingMicrophone.failing = false;
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertNull(AppInterface.s_appInterface._mediaRecorder);
    }

    @Test
    public void withoutRecordAudioAsksForItAndAnswersFalse() throws Exception {
        start();
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        // Without RECORD_AUDIO the start answers false, asks for that permission alone with
        // request code 1, and makes no recorder.
        assertEquals("false", call("call_start_media_record", ""));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);
        assertNull(AppInterface.s_appInterface._mediaRecorder);
    }

    @Test
    public void alertDialogAnswersWithTheButtonPressedOrCancel() throws Exception {
        start();
        // html true makes the message render as HTML, so <b>M</b> shows as the text M.
        String dialog = json("{'title':'T','message':'<b>M</b>','html':true,'positive':'Yes','negative':'No'}");
        call("call_open_alert_dialog", dialog);
        idle();
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("T", shadowOf(shown).getTitle().toString());
        assertEquals("M", shadowOf(shown).getMessage().toString());
        shown.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The answer arrives as a callback with the caller's key and the button's name.
        assertEquals(List.of("call_open_alert_dialog\tk\tnegative"), sent());

        AppInterface.jsonCall("call_open_alert_dialog", dialog, "k2");
        idle();
        // Cancelling answers cancel under the second call's key, k2.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        assertEquals(List.of("call_open_alert_dialog\tk2\tcancel"), sent());
    }

    @Test
    public void openBrowser() throws Exception {
        start();
        assertEquals("", call("call_open_browser", "https://game.example/news"));
        idle();
        // The browser intent is started from the looper, so it is looked for after idling.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://game.example/news", browser.getDataString());
    }

    @Test
    public void phoneUniqueIdFromAndroidIdDeviceIdAndSimSerial() throws Exception {
        start();
        TelephonyManager telephony = activity.getBaseContext().getSystemService(TelephonyManager.class);
        shadowOf(telephony).setDeviceId("358240051111110");
        shadowOf(telephony).setSimSerialNumber("898600");
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // Expected id: the high 64 bits are the Android id's hashCode widened to a long; the low
        // 64 hold the device id's hashCode shifted into the upper 32 bits, ORed with the SIM
        // serial's hashCode.
        UUID expected = new UUID("9774d56d682e549c".hashCode(),
                ((long) "358240051111110".hashCode() << 32) | "898600".hashCode());
        assertEquals(expected.toString(), call("call_get_phone_unique_id", ""));
    }

    @Test
    public void ipAddressIsTheFirstNonLoopbackIpv4() throws Exception {
        start();
        String expected = "";
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces()))
            for (InetAddress address : Collections.list(networkInterface.getInetAddresses()))
                if (expected.isEmpty() && address instanceof Inet4Address && !address.isLoopbackAddress())
                    expected = address.getHostAddress();
        assertEquals(expected, call("call_get_ip_address", ""));
    }

    @Test
    public void eventsAndCallbacksGoThroughTheGlThread() throws Exception {
        start();
        AppInterface.s_appInterface.ShowMsg("hello");
        AppInterface.s_appInterface.onCloseWebview("closed");
        AppInterface.jsonCallbackRunGL("call_x", "k", "r");
        // Nothing reaches the script until the looper runs, so these three calls only post their
        // callbacks.
        assertTrue(ShadowAppInterface.callbacks.isEmpty());
        // The two events go out with an empty key, while jsonCallbackRunGL keeps the key and
        // result it was given.
        assertEquals(List.of("event_agent_show_msg\t\thello", "event_on_close_webview\t\tclosed", "call_x\tk\tr"), sent());
    }
}
