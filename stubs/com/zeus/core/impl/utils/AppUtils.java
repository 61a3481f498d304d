package com.zeus.core.impl.utils;

import android.os.Process;

import com.zeus.core.api.ZeusPlatform;
import com.zeus.log.api.LogUtils;

/** Replacement for Zeus's app utilities (stubs/). */
public class AppUtils {

    /**
     * Closes the app: finishes the platform's activity and kills the process.
     */
    public static void exitApp() {
        LogUtils.d("AppUtils", "exitApp()");
        ZeusPlatform.getInstance().getActivity().finish();
        Process.killProcess(Process.myPid());
    }
}
