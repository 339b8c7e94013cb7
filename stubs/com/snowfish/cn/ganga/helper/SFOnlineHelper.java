// Stand-in for the channel SDK's lifecycle helper: it keeps the last step it was told.
package com.snowfish.cn.ganga.helper;

import android.app.Activity;

public class SFOnlineHelper {
    public static String lastStep;

    public static void onCreate(Activity activity) { lastStep = "onCreate"; }
    public static void onDestroy(Activity activity) { lastStep = "onDestroy"; }
    public static void onPause(Activity activity) { lastStep = "onPause"; }
    public static void onRestart(Activity activity) { lastStep = "onRestart"; }
    public static void onResume(Activity activity) { lastStep = "onResume"; }
    public static void onStop(Activity activity) { lastStep = "onStop"; }
}
