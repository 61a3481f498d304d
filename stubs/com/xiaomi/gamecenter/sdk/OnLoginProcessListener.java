package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

/** Xiaomi game-center SDK type (stubs/): the sign-in's answer, with the account on code 0. */
public interface OnLoginProcessListener {
    void finishLoginProcess(int code, MiAccountInfo account);
}
