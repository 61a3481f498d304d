package com.zeus.core.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;

import com.zeus.core.api.base.OnRewardCallback;
import com.zeus.core.impl.ZeusSDK;
import com.zeus.core.impl.utils.ParamsUtils;
import com.zeus.log.api.LogUtils;
import com.zeus.xiaomi.MiSDK;

import java.util.Arrays;

/**
 * Replacement for the Zeus platform (stubs/): hosts the Xiaomi channel plug-in, reads the
 * settings and opens the store page. The account centre, a sign-in service, only logs.
 */
public class ZeusPlatform {

    private static final String TAG = "ZeusPlatform";

    private static ZeusPlatform sInstance;

    private Activity mActivity;

    public static ZeusPlatform getInstance() {
        if (sInstance == null) {
            sInstance = new ZeusPlatform();
        }
        return sInstance;
    }

    /**
     * Keeps the activity and starts the channel plug-in, which reads its settings through it.
     */
    public void init(Activity activity) {
        LogUtils.d(TAG, "init(" + activity + ")");
        mActivity = activity;
        MiSDK.getInstance().initSDK(activity);
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void exitGame() {
        LogUtils.d(TAG, "exitGame()");
        MiSDK.getInstance().exit();
    }

    public String getChannelName() {
        LogUtils.d(TAG, "getChannelName()");
        return MiSDK.getInstance().getPayPlatform();
    }

    public boolean getSwitchState(String key) {
        return Boolean.parseBoolean(ParamsUtils.getString(key));
    }

    public boolean isTestEnv() {
        return ZeusSDK.getInstance().isTestEnv();
    }

    /**
     * Opens the app's page in the store, then calls back with its address.
     */
    public void gotoMarket(OnRewardCallback callback) {
        String uri = "market://details?id=" + mActivity.getPackageName();
        LogUtils.d(TAG, "gotoMarket(" + uri + ")");
        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        callback.onReward(uri);
    }

    public void showUserCenter(Activity activity) {
        LogUtils.d(TAG, "showUserCenter(" + activity + ")");
    }

    /**
     * The activity's lifecycle, which the platform hands on to its parts; here each call is logged.
     */
    public static class Lifecycle {

        private static void log(String call) {
            LogUtils.d(TAG, "Lifecycle." + call);
        }

        public static void onStart() {
            log("onStart()");
        }

        public static void onResume() {
            log("onResume()");
        }

        public static void onPause() {
            log("onPause()");
        }

        public static void onStop() {
            log("onStop()");
        }

        public static void onRestart() {
            log("onRestart()");
        }

        public static void onDestroy() {
            log("onDestroy()");
        }

        public static void onNewIntent(Intent intent) {
            log("onNewIntent(" + intent + ")");
        }

        public static void onConfigurationChanged(Configuration newConfig) {
            log("onConfigurationChanged(" + newConfig + ")");
        }

        public static void onActivityResult(int requestCode, int resultCode, Intent data) {
            log("onActivityResult(" + requestCode + ", " + resultCode + ", " + data + ")");
        }

        public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            log("onRequestPermissionsResult(" + requestCode + ", " + Arrays.toString(permissions) + ", "
                    + Arrays.toString(grantResults) + ")");
        }
    }
}
