package com.zeus.user.api;

import com.zeus.log.api.LogUtils;

/** Stand-in for Zeus's user part (a sign-in service, not rebuilt): the leisure zone is logged. */
public class ZeusUser {

    private static ZeusUser sInstance;

    public static ZeusUser getInstance() {
        if (sInstance == null) {
            sInstance = new ZeusUser();
        }
        return sInstance;
    }

    public void leisureGameSubject() {
        LogUtils.d("ZeusUser", "leisureGameSubject()");
    }
}
