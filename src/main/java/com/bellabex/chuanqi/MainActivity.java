/*
 * Hosts the Cocos2d-x game and connects it to the Sdk and Platform layer. onCreate sets up
 * full-screen mode, AppConfig and the shared AppInterface. It then either registers the SDK
 * callbacks and initializes the SDK, or asks for phone-state and storage permissions. Each
 * lifecycle method forwards to Sdk, and onStart and onStop also register and unregister
 * AppInterface's receiver. Login, switch-account, logout and exit results become
 * AppInterface.jsonCallback calls posted to the GL thread, with the event name as the first
 * argument.
 */
package com.bellabex.chuanqi;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ztjsyuc.Extend;
import com.ztjsyuc.Platform;
import com.ztjsyuc.Sdk;
import com.ztjsyuc.entity.UserInfo;
import com.ztjsyuc.notifier.ExitNotifier;
import com.ztjsyuc.notifier.InitNotifier;
import com.ztjsyuc.notifier.LoginNotifier;
import com.ztjsyuc.notifier.LogoutNotifier;
import com.ztjsyuc.notifier.PayNotifier;
import com.ztjsyuc.notifier.SwitchAccountNotifier;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

public class MainActivity extends Cocos2dxActivity {
	/**
	 * Assigned in onCreate and then used by onStart, onPause and onStop, so it is null before
	 * onCreate runs.
	 */
	protected AppInterface appInterface;
    /**
     * Read once in onCreate and passed to Platform.setIsLandScape before the SDK is initialized.
     */
    boolean isLandscape = true;

	/**
	 * Passed to Sdk.init in the order gCode, then gKey.
	 */
	String gKey  = "YOUR_PRODUCT_KEY";
	String gCode = "YOUR_PRODUCT_CODE";

	String gHost = "game.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate because requestWindowFeature must be called before the
        // window's content is set.
        fullScreen();
        super.onCreate(savedInstanceState);
        // AppConfig.init runs before AppInterface is created, and the stop-record handler later
        // reads AppConfig.EXTERNAL_CACHE_DIR.
        AppConfig.init(this);
        appInterface = AppInterface.onCreate(this);
        Platform.getInstance().setIsLandScape(isLandscape);//设置SDK是否横屏

        try {
            // Both permissions must already be granted. Otherwise this call only requests the
            // permissions with request code 1, and onRequestPermissionsResult does the notifier
            // setup and Sdk.init once they are granted.
            if (ContextCompat.checkSelfPermission(this,Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED) {

                // Callbacks are set on Platform before Sdk.init runs.
                initQkNotifiers();//初始化回调
                Sdk.getInstance().init(this, gCode, gKey);
            }else{//请求权限 方法
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },1);
            }

        } catch (Exception e) {
            // Any exception from the permission check or from the SDK init falls back to the same
            // permission request, also with request code 1.
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            },1);
        }

        // Runs on every path, whether or not Sdk.init was reached above.
        Sdk.getInstance().onCreate(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (Arrays.asList(permissions).contains(Manifest.permission.READ_PHONE_STATE) &&
                ContextCompat.checkSelfPermission(this,Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED) {
            initQkNotifiers();
            Sdk.getInstance().init(this, gCode, gKey);
        }
    }

    //沉浸式
    public void fullScreen ()
    {

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getWindow();
        View decorView = window.getDecorView();

        //hide navigation bar 隐藏虚拟按键, 并且全屏
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // API 12 to 18 changes only the decor view's system UI visibility and leaves the
            // window flags untouched; API 11 and below gets no change at all.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WindowManager.LayoutParams attribs = window.getAttributes();

            // Immersive sticky mode hides the status and navigation bars, lets them show briefly
            // on a swipe, and then hides them again.
            attribs.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            window.setAttributes(attribs);

            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Keeps the screen awake while this activity's window is visible.
            window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // Applies the same UI flags to the decor view that were stored in the window
            // attributes.
            decorView.setSystemUiVisibility(attribs.systemUiVisibility);
        }
    }

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with unRegisterReceiver in onStop, so the receiver is registered only between
		// onStart and onStop.
		appInterface.registerReceiver();
		Sdk.getInstance().onStart(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		 Sdk.getInstance().onRestart(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stored in whole seconds, with milliseconds divided by 1000: for example, 12,345 ms
		// becomes 12.
		appInterface._pauseTime = System.currentTimeMillis() / 1000;
		Sdk.getInstance().onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Sdk.getInstance().onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		appInterface.unRegisterReceiver();
		Sdk.getInstance().onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Sdk.getInstance().onDestroy(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Sdk.getInstance().onNewIntent(intent);
	}

	protected void exitDialog(){
		// When the platform shows its own exit dialog, exit is called directly. Otherwise a local
		// dialog asks first, and Cancel only dismisses it.
		if(Platform.getInstance().isShowExitDialog()){
			Sdk.getInstance().exit(this);
		}else{
			new AlertDialog.Builder(this)
			.setTitle("退出")
			.setMessage("是否退出游戏?")
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					Sdk.getInstance().exit(MainActivity.this);
				}
			})
			.setNegativeButton("取消", null)
			.show();
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Only the first back key-up starts the exit flow; repeats with a count above 0 are
		// ignored.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			exitDialog();
		}

		// Always returns false, so no key event is reported as consumed, not even back.
		return false;
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }


	private void initQkNotifiers(){
		// The setters are chained on the Platform instance. Only login, switch account, logout and
		// exit results reach the game; init and pay results are only logged.
		Platform.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				Log.d("quick", "初始化成功");
			}
			@Override
			public void onFailed(String message, String errMsg) {
				Log.e("quick", "初始化失败:" + message);
			}
		}).setLoginNotifier(new LoginNotifier() {
			@Override
			public void onSuccess(UserInfo uInfo) {
				// Login and switch account share LoginGame and differ only in the event name
				// passed to the game.
				LoginGame(uInfo,"call_agent_login");
			}
			@Override
			public void onFailed(String message, String errMsg) {
				Log.d("quick", "登陆失败:" + message);
			}
			@Override
			public void onCancel() {
				Log.d("quick", "取消登陆");
			}
		}).setLogoutNotifier(new LogoutNotifier() {
			@Override
			public void onSuccess() {
				LogoutGame();
				Log.d("quick", "注销成功");
			}
			@Override
			public void onFailed(String message, String errMsg) {
				Log.d("quick", "注销失败:\"" + message);
			}
		}).setSwitchAccountNotifier(new SwitchAccountNotifier() {
			@Override
			public void onSuccess(UserInfo uInfo) {
				LoginGame(uInfo,"call_agent_switch_account");
			}
			@Override
			public void onFailed(String message, String errMsg) {
				Log.d("quick", "切换账号失败:" + message);
			}
			@Override
			public void onCancel() {
				Log.d("quick", "取消切换账号");
			}
		}).setPayNotifier(new PayNotifier() {
			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID,String extrasParams) {
				Log.d("quick", "支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);
			}
			@Override
			public void onCancel(String cpOrderID) {
				Log.d("quick", "支付取消，cpOrderID:" + cpOrderID);
			}
			@Override
			public void onFailed(String cpOrderID, String message, String errMsg) {
				Log.d("quick", "支付失败:pay failed,cpOrderID:" + cpOrderID + ",message:" + message);
			}
		}).setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				Log.d("quick", "退出成功");
	        	// A successful exit reaches the game as call_agent_exit with the value "true"; a
	        	// failed exit is only logged.
	        	AppInterface.getActivity().runOnGLThread(new Runnable() {
	                @Override
	                public void run() {
	                	AppInterface.jsonCallback("call_agent_exit", "", "true");
	                }
	            });

			}
			@Override
			public void onFailed(String message, String errMsg) {
				Log.d("quick", "退出失败：" +message);
			}
		});
	}

    public void  LoginGame(UserInfo uInfo,String call) {
        // A null UserInfo is ignored, so the game gets no callback for it.
        if (uInfo != null){
            Log.d("quick", call + ":账号登录成功\n\rUserID:  " + uInfo.getUID()
				+ "\n\rUserName:  " + uInfo.getUserName()
				+ "\n\rchannelType: " +Extend.getInstance().getChannelType());
			try {
				JSONObject json_obj_call_agent_login = new JSONObject();
				json_obj_call_agent_login.put("userId", uInfo.getUID());
				json_obj_call_agent_login.put("userName", uInfo.getUserName());
				json_obj_call_agent_login.put("token", uInfo.getToken());

				// channelId comes from the SDK's extras config under the key bellabex, not from
				// UserInfo.
				json_obj_call_agent_login.put("channelId", Extend.getInstance().getExtrasConfig("bellabex"));
				// runOnGLThread queues the callback for the Cocos2d-x GL thread instead of running
				// it on the SDK's callback thread.
				AppInterface.getActivity().runOnGLThread(new Runnable() {
					@Override
					public void run() {
						AppInterface.jsonCallback(call, "", json_obj_call_agent_login.toString());
					}
				});
			} catch (JSONException e) {
				// A JSON failure is only printed, and the game receives no login callback.
				e.printStackTrace();
			}
		}
	}

	public void  LogoutGame() {
		// Logout reaches the game as call_agent_logout with an empty value.
		AppInterface.getActivity().runOnGLThread(new Runnable() {
			@Override
			public void run() {
				AppInterface.jsonCallback("call_agent_logout", "", "");
			}
		});
	}
}
