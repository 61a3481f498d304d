package com.zeus.ads.api.fullscreenvideo;

import android.app.Activity;

import com.zeus.ads.api.plugin.AdPlatform;
import com.zeus.log.api.LogUtils;

/** Stand-in for Zeus's full-screen video (an ad service, not rebuilt): a video loads and plays to its end. */
public class ZeusFullScreenVideoAd {

    private static final String TAG = "ZeusFullScreenVideoAd";

    private static ZeusFullScreenVideoAd sInstance;

    private IFullScreenVideoAdListener mListener;

    public static ZeusFullScreenVideoAd getInstance() {
        if (sInstance == null) {
            sInstance = new ZeusFullScreenVideoAd();
        }
        return sInstance;
    }

    public void setAdListener(IFullScreenVideoAdListener listener) {
        mListener = listener;
    }

    public void loadAndShow(Activity activity, String posId) {
        LogUtils.d(TAG, "loadAndShow(" + posId + ")");
        mListener.onAdLoaded();
        mListener.onAdShow(AdPlatform.STAND_IN, posId);
        mListener.onVideoPlayStart();
        mListener.onVideoPlayFinish();
        mListener.onAdClose(AdPlatform.STAND_IN, posId);
    }

    public void destroy() {
        LogUtils.d(TAG, "destroy()");
        mListener = null;
    }
}
