package com.xiaomi.gamecenter.sdk.entry;

/** Xiaomi game-center SDK type (stubs/): the game's ids. */
public class MiAppInfo {

    private String appId;
    private String appKey;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
