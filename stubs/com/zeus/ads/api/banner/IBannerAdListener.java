package com.zeus.ads.api.banner;

import com.zeus.ads.api.plugin.AdPlatform;

/** Zeus ad type (stubs/): what happens to an ad. */
public interface IBannerAdListener {

    void onAdError(int code, String message);

    void onAdShow(AdPlatform adPlatform, String posId);

    void onAdClose(AdPlatform adPlatform, String posId);

    void onAdLoaded();

    void onAdClick(AdPlatform adPlatform, String posId);
}
