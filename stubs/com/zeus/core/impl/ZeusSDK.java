package com.zeus.core.impl;

import com.zeus.core.impl.utils.ParamsUtils;

/** Replacement for the Zeus SDK core (stubs/): the offline-game and test-environment flags of the settings. */
public class ZeusSDK {

    private static ZeusSDK sInstance;

    public static ZeusSDK getInstance() {
        if (sInstance == null) {
            sInstance = new ZeusSDK();
        }
        return sInstance;
    }

    public boolean isOfflineGame() {
        return Boolean.parseBoolean(ParamsUtils.getString("isOfflineGame"));
    }

    public boolean isTestEnv() {
        return Boolean.parseBoolean(ParamsUtils.getString("isTestEnv"));
    }
}
