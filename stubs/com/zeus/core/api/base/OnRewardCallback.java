package com.zeus.core.api.base;

/** Zeus platform type (stubs/): called back when a platform action is done. */
public interface OnRewardCallback {
    void onReward(String msg);
}
