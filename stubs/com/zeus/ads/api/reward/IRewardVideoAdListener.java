package com.zeus.ads.api.reward;

import com.zeus.ads.api.fullscreenvideo.IFullScreenVideoAdListener;

/** Zeus ad type (stubs/): what happens to a reward video. */
public interface IRewardVideoAdListener extends IFullScreenVideoAdListener {

    void onAdReward();

    void onAdRewardFailed();
}
