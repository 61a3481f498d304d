package com.zeus.indulgence.api;

import com.zeus.log.api.LogUtils;

/** Replacement for Zeus's anti-addiction part (stubs/): keeps whether the player is in a level. */
public class ZeusIndulgence {

    private static ZeusIndulgence sInstance;

    private boolean mPlayingGame;

    public static ZeusIndulgence getInstance() {
        if (sInstance == null) {
            sInstance = new ZeusIndulgence();
        }
        return sInstance;
    }

    public void setPlayingGame(boolean playingGame) {
        LogUtils.d("ZeusIndulgence", "setPlayingGame(" + playingGame + ")");
        mPlayingGame = playingGame;
    }

    public boolean isPlayingGame() {
        return mPlayingGame;
    }
}
