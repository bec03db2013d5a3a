/*
 * Keeps the app-wide statics that the rest of the code reads (the Application, the app and ad
 * info, the top activity and the debug flag). It also counts started activities to tell when the
 * app leaves and re-enters the foreground. The count falling to 0 stamps backgroundSince, and the
 * next start from 0 passes the time since then to adInfo.
 */
package com.velvidex.base.business.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import com.velvidex.base.business.info.IAdInfo;
import com.velvidex.base.business.info.IAppInfo;

/**
 * The app's base Application: the subclass hands it the app and ad info. It tracks the top
 * activity and, when the app comes back to the foreground, hands the time it spent in the
 * background to the ad info.
 */
public abstract class BaseApp extends Application implements Application.ActivityLifecycleCallbacks {
    public static BaseApp app;
    public static IAppInfo appInfo;
    public static IAdInfo adInfo;
    public static Activity topActivity;
    public static boolean isDebug;

    private int startedActivities;
    /**
     * Stays -1 until the app first goes to the background, so the launch itself shows no hot
     * splash.
     */
    private long backgroundSince = -1;

    public static IAppInfo getAppInfo() {
        return appInfo;
    }

    public static Activity getTopActivity() {
        return topActivity;
    }

    public static boolean isDebug() {
        return isDebug;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        topActivity = activity;
        // The post-increment tests the old count, so only the first started activity triggers
        // this. Example: stopped at 10_000 ms and started at 45_000 ms passes 35_000.
        if (startedActivities++ == 0 && backgroundSince >= 0) {
            adInfo.showSplashHotActivityAd(SystemClock.elapsedRealtime() - backgroundSince);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedActivities == 0) {
            backgroundSince = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is still the top one, so a newer top activity
        // is kept.
        if (topActivity == activity) {
            topActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
