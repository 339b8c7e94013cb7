// Stand-in for the channel SDK's adapter: it keeps the listener for the SDK to call.
package com.snowfish.cn.ganga.base;

import android.app.Activity;

public class SFNativeAdapter {
    public static SFActionCallback listener;

    public static void init_listener(Activity activity, SFActionCallback callback) {
        listener = callback;
    }
}
