// Stand-in for the analytics SDK: it keeps the app id it was started with.
package com.tendcloud.tenddata;

import android.content.Context;

public class TalkingDataGA {
    public static String appId;

    /**
     * Ignores the channel and only stores the id, unlike TalkingData, which starts its analytics
     * here.
     */
    public static void init(Context context, String id, String channel) {
        appId = id;
    }
}
