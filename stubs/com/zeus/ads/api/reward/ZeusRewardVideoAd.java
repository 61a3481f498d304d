package com.zeus.ads.api.reward;

import android.app.Activity;

import com.zeus.ads.api.plugin.AdPlatform;
import com.zeus.log.api.LogUtils;

/**
 * Stand-in for Zeus's reward video (an ad service, not rebuilt): not ready until loaded; a ready
 * video plays to its end, rewards once and must be loaded again.
 */
public class ZeusRewardVideoAd {

    private static final String TAG = "ZeusRewardVideoAd";

    private static ZeusRewardVideoAd sInstance;

    private IRewardVideoAdListener mListener;
    private boolean mReady;

    public static ZeusRewardVideoAd getInstance() {
        if (sInstance == null) {
            sInstance = new ZeusRewardVideoAd();
        }
        return sInstance;
    }

    public void setAdListener(IRewardVideoAdListener listener) {
        mListener = listener;
    }

    public boolean isReady() {
        return mReady;
    }

    public void load(Activity activity) {
        LogUtils.d(TAG, "load()");
        mReady = true;
        mListener.onAdLoaded();
    }

    public void show(Activity activity, String posId) {
        LogUtils.d(TAG, "show(" + posId + ")");
        if (!mReady) {
            mListener.onAdError(-1, "reward video not loaded");
            return;
        }
        mReady = false;
        mListener.onAdShow(AdPlatform.STAND_IN, posId);
        mListener.onVideoPlayStart();
        mListener.onVideoPlayFinish();
        mListener.onAdReward();
        mListener.onAdClose(AdPlatform.STAND_IN, posId);
    }

    public void destroy() {
        LogUtils.d(TAG, "destroy()");
        mListener = null;
        mReady = false;
    }
}
