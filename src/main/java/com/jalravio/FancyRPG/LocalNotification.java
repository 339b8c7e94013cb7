/*
 * Schedules delayed local notifications by posting them to a main-looper Handler, which shows each
 * one through the system NotificationManager when its delay expires. initialize must run first,
 * because it stores the context and manager in static fields and resets the id counter.
 * registerNotification builds a notification that opens SplashActivity, and clearAllNotification
 * drops pending posts as well as notifications already shown.
 */
package com.jalravio.FancyRPG;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.braletor.fhqsz.SplashActivity;

import java.util.Map;

public class LocalNotification {
    public static final String TAG = LocalNotification.class.getSimpleName();
    
    public static void clearAllNotification() {
        // Passing null removes every pending callback on this handler, so notifications not yet
        // fired are dropped before the shown ones are cancelled.
        handler.removeCallbacksAndMessages(null);
        notificationManager.cancelAll();
    }
    
    public static void initialize(Context context) {
        // Restarting at 1 means a later re-initialisation reuses ids, and notify with an existing
        // id replaces that notification.
        notificationSeq = 1;
        mAppContext = context;
        notificationManager = (NotificationManager)mAppContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static void registerNotification(Map<String, String> param) {
        // fireDate is a delay in seconds from now, not an absolute time: "60" gives 60000 ms. A
        // missing or non-numeric value makes parseLong throw NumberFormatException before anything
        // is scheduled.
        long delay = Long.parseLong(param.get("fireDate"));
        String alertBody = param.get("alertBody");
        long delayMillisecond = delay * 1000;
        Intent intent = new Intent(mAppContext, SplashActivity.class);
        PendingIntent pi = PendingIntent.getActivity(mAppContext, 0, intent, 0);
        // setWhen stamps the notification with its expected fire time, now plus the delay, rather
        // than the time it was built.
        Notification notification = new Notification.Builder(mAppContext)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText(alertBody)
                .setWhen(System.currentTimeMillis() + delayMillisecond)
                .setContentIntent(pi)
                .setAutoCancel(true)
                .build();
        notification.defaults = Notification.DEFAULT_SOUND;
        // Copied to a local before the increment, so the lambda keeps this call's id: the first
        // registration after initialize posts id 1, the next id 2.
        int id = notificationSeq;
        handler.postDelayed(() -> notificationManager.notify(id, notification), delayMillisecond);
        ++notificationSeq;
    }
    
    private static int notificationSeq;
    private static NotificationManager notificationManager;
    private static Context mAppContext;
    private static final Handler handler = new Handler(Looper.getMainLooper());
}
