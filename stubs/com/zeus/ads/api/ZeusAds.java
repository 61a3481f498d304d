package com.zeus.ads.api;

import android.app.Activity;

import com.zeus.log.api.LogUtils;

/** Stand-in for the Zeus ad SDK (an ad service, not rebuilt): each call is logged. */
public class ZeusAds {

    private static final String TAG = "ZeusAds";

    private static ZeusAds sInstance;

    public static ZeusAds getInstance() {
        if (sInstance == null) {
            sInstance = new ZeusAds();
        }
        return sInstance;
    }

    public void init(Activity activity) {
        LogUtils.d(TAG, "init(" + activity + ")");
    }

    public void gameUiShow(String sceneName) {
        LogUtils.d(TAG, "gameUiShow(" + sceneName + ")");
    }

    public void gameUiClick(String sceneName) {
        LogUtils.d(TAG, "gameUiClick(" + sceneName + ")");
    }

    /**
     * The build carries this ad stand-in, so ads are included.
     */
    public boolean isIncludeAd() {
        LogUtils.d(TAG, "isIncludeAd() = true");
        return true;
    }
}
