package com.xiaomi.gamecenter.sdk;

/** Xiaomi game-center SDK type (stubs/): the exit dialog's answer. */
public interface OnExitListner {
    void onExit(int code);
}
