package com.zeus.ads.api.fullscreenvideo;

import com.zeus.ads.api.banner.IBannerAdListener;

/** Zeus ad type (stubs/): what happens to a video ad. */
public interface IFullScreenVideoAdListener extends IBannerAdListener {

    void onVideoPlayStart();

    void onVideoPlayFinish();
}
