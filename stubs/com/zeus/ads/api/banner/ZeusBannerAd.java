package com.zeus.ads.api.banner;

import android.app.Activity;

import com.zeus.ads.api.plugin.AdPlatform;
import com.zeus.log.api.LogUtils;

/** Stand-in for Zeus's banner (an ad service, not rebuilt): a banner loads and shows at once. */
public class ZeusBannerAd {

    private static final String TAG = "ZeusBannerAd";

    private static ZeusBannerAd sInstance;

    private IBannerAdListener mListener;

    public static ZeusBannerAd getInstance() {
        if (sInstance == null) {
            sInstance = new ZeusBannerAd();
        }
        return sInstance;
    }

    public void setAdListener(IBannerAdListener listener) {
        mListener = listener;
    }

    public void show(Activity activity, BannerGravity gravity, String posId) {
        LogUtils.d(TAG, "show(" + gravity + ", " + posId + ")");
        mListener.onAdLoaded();
        mListener.onAdShow(AdPlatform.STAND_IN, posId);
    }

    public void destroy() {
        LogUtils.d(TAG, "destroy()");
        mListener = null;
    }
}
