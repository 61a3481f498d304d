package com.zeus.analytics.api;

import com.zeus.log.api.LogUtils;

/** Stand-in for Zeus's analytics (an analytics service, not rebuilt): each event is logged. */
public class ZeusAnalytics {

    private static final String TAG = "ZeusAnalytics";

    private static ZeusAnalytics sInstance;

    public static ZeusAnalytics getInstance() {
        if (sInstance == null) {
            sInstance = new ZeusAnalytics();
        }
        return sInstance;
    }

    public void onLevelStart(String level, String mode) {
        LogUtils.d(TAG, "onLevelStart(" + level + ", " + mode + ")");
    }

    public void onLevelFailed(String level) {
        LogUtils.d(TAG, "onLevelFailed(" + level + ")");
    }

    public void onLevelFinish(String level) {
        LogUtils.d(TAG, "onLevelFinish(" + level + ")");
    }

    public void onLevelGiveUp(String level) {
        LogUtils.d(TAG, "onLevelGiveUp(" + level + ")");
    }

    public void onUnlockLevel(String level) {
        LogUtils.d(TAG, "onUnlockLevel(" + level + ")");
    }
}
