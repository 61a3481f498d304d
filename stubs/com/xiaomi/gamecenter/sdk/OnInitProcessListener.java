package com.xiaomi.gamecenter.sdk;

import java.util.List;

/** Xiaomi game-center SDK type (stubs/): the end of init and of its splash screen. */
public interface OnInitProcessListener {

    void finishInitProcess(List<String> loginMethod, int gameConfig);

    void onMiSplashEnd();
}
