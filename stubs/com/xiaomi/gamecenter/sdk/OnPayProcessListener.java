package com.xiaomi.gamecenter.sdk;

/** Xiaomi game-center SDK type (stubs/): the payment's answer. */
public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
