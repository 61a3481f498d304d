package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.Collections;
import java.util.UUID;

/**
 * Stand-in for the Xiaomi game-center SDK (sign-in and billing, not rebuilt): one local account
 * signs in; every payment answers unpaid (-12) and the exit dialog answers confirmed (10001).
 * Only a test's own call sets another answer, for the next sign-in or payment alone.
 */
public class MiCommplatform {

    private static final String TAG = "MiCommplatform";
    private static final int LOGIN_OK = 0;
    private static final int UNPAID = -12;
    private static final int EXIT_CONFIRMED = 10001;

    private static MiCommplatform sInstance;

    private MiAppInfo mAppInfo;
    private int mNextLoginCode = LOGIN_OK;
    private int mNextPayCode = UNPAID;

    public static MiCommplatform getInstance() {
        if (sInstance == null) {
            sInstance = new MiCommplatform();
        }
        return sInstance;
    }

    public static void Init(Context ctx, MiAppInfo appInfo, OnInitProcessListener listener) {
        Log.i(TAG, "Init(" + appInfo.getAppId() + ", " + appInfo.getAppKey() + ")");
        getInstance().mAppInfo = appInfo;
        listener.finishInitProcess(Collections.singletonList("local"), 0);
        listener.onMiSplashEnd();
    }

    public void onUserAgreed(Activity activity) {
        Log.i(TAG, "onUserAgreed(" + activity + ")");
    }

    /**
     * Signs in the local account, with a new session each time.
     */
    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        int code = mNextLoginCode;
        mNextLoginCode = LOGIN_OK;
        Log.i(TAG, "miLogin(" + mAppInfo.getAppId() + ") = " + code);
        listener.finishLoginProcess(code, code == LOGIN_OK
                ? new MiAccountInfo(1000001L, UUID.randomUUID().toString(), "local player") : null);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        int code = mNextPayCode;
        mNextPayCode = UNPAID;
        Log.i(TAG, "miUniPay(" + buyInfo + ") = " + code);
        listener.finishPayProcess(code);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        Log.i(TAG, "miAppExit() = " + EXIT_CONFIRMED);
        listener.onExit(EXIT_CONFIRMED);
    }

    /**
     * For a test's own call only: the next sign-in answers this code.
     */
    public void setNextLoginCode(int code) {
        mNextLoginCode = code;
    }

    /**
     * For a test's own call only: the next payment answers this code.
     */
    public void setNextPayCode(int code) {
        mNextPayCode = code;
    }
}
