/*
 * Hosts the cocos2d-x game activity for this build. It loads the native libraries when the class
 * loads and forwards most lifecycle callbacks to SFOnlineHelper. On creation it initialises the
 * utility, web view, local notification and analytics services, and it turns the back key into a
 * press-twice-to-exit gesture. Notification payloads are checked on both create and resume, taken
 * from the launching intent or from the static remote-notification field.
 */
package com.braletor.fhqsz;

import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.widget.Toast;

import com.jalravio.FancyRPG.LocalNotification;
import com.jalravio.FancyRPG.Utility;
import com.snowfish.cn.ganga.base.SFActionCallback;
import com.snowfish.cn.ganga.base.SFNativeAdapter;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.tendcloud.tenddata.TalkingDataGA;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.go3k.utilities.ZYWebView;

public class FancyRPGYijie extends Cocos2dxActivity{
	public static final String TAG =FancyRPGYijie.class.getSimpleName();

	/**
	 * Time in milliseconds of the last back press that showed the toast. It starts at zero, so the
	 * first press always shows the toast.
	 */
	private long exitTime = 0;

	private PowerManager.WakeLock mWakeLock;


	public FancyRPGYijie() {

	}

	static {
		// Loaded in a static block, so the native code is present before any instance exists and
		// before onCreate makes its SDK calls.
		System.loadLibrary("gangaOnlineUnityHelper");
		System.loadLibrary("native-lib");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SFNativeAdapter.init_listener(this, new SFActionCallback() {
			@Override
			public void callback(Runnable run) {
				// run SDK callbacks on the cocos2d-x GL thread
				runOnGLThread(run);
			}
		});
		SFOnlineHelper.onCreate(this);

		Utility.initialize(this);
		ZYWebView.setActivity(this);
		// Passes the application context rather than the activity, because LocalNotification keeps
		// it in a static field.
		LocalNotification.initialize(getApplicationContext());
		processNotificationUserInfo();

		TalkingDataGA.init(this, "YOUR_TALKINGDATA_APP_ID", "zm");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SFOnlineHelper.onDestroy(this);
	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Example: a press at t=10000 ms with exitTime 0 shows the toast and sets exitTime to
			// 10000. A second press at 11500 (gap 1500) finishes and exits the process, while a
			// press at 12500 (gap 2500) only shows the toast again.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
			}
			// The back event is consumed in both branches, so the superclass never receives it.
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
	}

	public void onPause(){
		super.onPause();
		SFOnlineHelper.onPause(this);
		if (this.mWakeLock != null) {
			mWakeLock.release();
		}
	}

	protected void onRestart(){
		super.onRestart();
		SFOnlineHelper.onRestart(this);
	}

	public void onResume()
	{
		super.onResume();
		SFOnlineHelper.onResume(this);
		// Checked again on resume, so a payload placed in the static field while the activity was
		// in the background is picked up.
		processNotificationUserInfo();

	}

	protected void onStart(){
		super.onStart();
	}

	protected void onStop(){
		super.onStop();
		SFOnlineHelper.onStop(this);

	}

	protected void processNotificationUserInfo()
	{
		Intent preIntent = getIntent();
		// getIntent returns the launching intent, so every resume reads the same extra again; only
		// the static field is cleared after use.
		String userInfo = preIntent.getStringExtra("userInfo");

		if (mRemoteNotificationUserInfo != null) {
			// a pending remote notification payload takes precedence over the intent extra
			userInfo = mRemoteNotificationUserInfo;
			mRemoteNotificationUserInfo = null;
		}

		if (userInfo != null && !userInfo.isEmpty() ) {
		}


	}


	/**
	 * Static, so it can be set without an activity instance; processNotificationUserInfo reads it
	 * once and resets it to null.
	 */
	public static String mRemoteNotificationUserInfo = null;


}
