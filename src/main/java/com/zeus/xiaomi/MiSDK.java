/*
 * Connects the framework's channel login, payment, player-info and exit calls to the Xiaomi game
 * center SDK. initSDK reads the app id, app key and offline flag, then initializes the SDK. Login
 * and pay share the mIsLogin and mLogining flags and one stored listener each, and each listener
 * is cleared after its first callback. When pay is called before a login, it starts a login that
 * carries the PayInfo and continues to realPay only for offline games. For online games, realPay
 * needs player info that submitPlayerInfo cached earlier.
 */
package com.zeus.xiaomi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.zeus.core.api.ZeusPlatform;
import com.zeus.core.impl.ZeusSDK;
import com.zeus.core.impl.cache.ZeusCache;
import com.zeus.core.impl.utils.AppUtils;
import com.zeus.core.impl.utils.ParamsUtils;
import com.zeus.log.api.LogUtils;
import com.zeus.pay.impl.ifc.ChannelPayAnalytics;
import com.zeus.pay.impl.ifc.OnChannelPayListener;
import com.zeus.pay.impl.ifc.entity.ChannelPayResult;
import com.zeus.pay.impl.ifc.entity.PayInfo;
import com.zeus.user.api.entity.ExtraPlayerInfo;
import com.zeus.user.impl.ifc.OnChannelLoginListener;
import com.zeus.user.impl.ifc.entity.ChannelUserInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MiSDK {

    /**
     * Channel name set on ChannelUserInfo, passed to every analytics call and returned by
     * getPayPlatform.
     */
    private static final String PAY_PLATFORM = "xiaomi";
    private static final String TAG = MiSDK.class.getName();
    /**
     * Cache key under which submitPlayerInfo stores the ExtraPlayerInfo that realPay reads back
     * for online games.
     */
    private static final String XIAOMI_PLAYER_INFO = "XIAOMI_PLAYER_INFO";

    private String mAppID;
    private String mAppKey;

    /**
     * Each listener is held until its first result and then nulled, so a result is delivered at
     * most once; passing null keeps the previously stored listener.
     */
    private OnChannelLoginListener mLoginListener;
    private OnChannelPayListener mOnPayListener;

    private static MiSDK sInstance;

    /**
     * mIsOfflineGame stays true until parseSDKParams runs; mIsLogin is set by the first successful
     * login and never cleared here; mInit becomes true only if Init returns without throwing.
     */
    private boolean
            mIsOfflineGame = true,
            mIsLogin = false,
            mLogining = false,
            mInit = false;

    public static MiSDK getInstance() {
        if (sInstance == null) {
            sInstance = new MiSDK();
        }
        return sInstance;
    }

    public String getPayPlatform() {
        return PAY_PLATFORM;
    }

    /**
     * 初始化SDK
     */
    public void initSDK(Context ctx) {
        LogUtils.i(TAG, "[xiaomi plugin init] v4.0.0");
        // Params must be read first because initXiaomiSDK builds MiAppInfo from mAppID and
        // mAppKey.
        this.parseSDKParams();
        this.initXiaomiSDK(ctx);
    }

    /**
     * 通知sdk，用户已经同意相关权限
     */
    public void onUserAgreed() {
        LogUtils.d(TAG, "onUserAgreed");
        MiCommplatform.getInstance().onUserAgreed(ZeusPlatform.getInstance().getActivity());
    }

    /**
     * 读取SDK参数
     */
    private void parseSDKParams() {
        mAppID = ParamsUtils.getString("MiAppID");
        mAppKey = ParamsUtils.getString("MiAppKey");
        mIsOfflineGame = ZeusSDK.getInstance().isOfflineGame();
    }

    /**
     * SDK初始化
     */
    private void initXiaomiSDK(Context ctx) {
        try {
            MiAppInfo appInfo = new MiAppInfo();
            appInfo.setAppId(mAppID);
            appInfo.setAppKey(mAppKey);
            // The init callbacks only log; mInit is set once Init returns, not when
            // finishInitProcess fires.
            MiCommplatform.Init(ctx, appInfo, new OnInitProcessListener() {
                @Override
                public void finishInitProcess(List<String> loginMethod, int gameConfig) {
                    LogUtils.d(TAG, "[finishInitProcess] loginMethod="+loginMethod+",gameConfig="+gameConfig);
                }

                @Override
                public void onMiSplashEnd() {
                    LogUtils.d(TAG, "[onMiSplashEnd] ");
                }
            });
            mInit = true;
            LogUtils.i(TAG, "[sdk init success] ");
        } catch (Exception e) {
            LogUtils.e(TAG, "Exception", e);
        }
    }

    /**
     * 登陆
     */
    public void login(OnChannelLoginListener loginListener) {
        if (loginListener != null) {
            this.mLoginListener = loginListener;
        }
        // A repeated call during a pending login returns early, but the listener was already
        // replaced above, so the newest listener receives the pending result.
        if (mLogining) {
            LogUtils.d(TAG, "[logining...] ");
            return;
        }
        mLogining = true;
        this.loginXiaomi(null);
    }

    /**
     * 将登录结果编码为JSON字符串
     */
    private String encodeLoginResult(String uid, String session) {
        // Builds, for example, {"sid":"123","token":"abc"}, which becomes the channel extra info
        // of the logged-in user.
        JSONObject obj = new JSONObject();
        try {
            obj.put("sid", uid);
            obj.put("token", session);
        } catch (Exception e) {
            LogUtils.e(TAG, "Exception", e);
        }
        return obj.toString();
    }

    /**
     * 小米支付
     */
    public void pay(PayInfo payInfo, OnChannelPayListener onPayListener) {
        if (onPayListener != null) {
            this.mOnPayListener = onPayListener;
        }
        // Pay does not check mLogining, so paying during a login from login() starts a second
        // miLogin. Pay sets the flag, so login() during a login started here only replaces the
        // listener.
        if (!mIsLogin) {
            mLogining = true;
            this.loginXiaomi(payInfo);
        } else {
            // Once a login has succeeded, pay goes straight to the SDK with no new session check.
            this.realPay(payInfo);
        }
    }

    /**
     * 登录
     */
    private void loginXiaomi(final PayInfo payInfo) {
        try {
            // The result arrives asynchronously through finishLoginProcess, which also clears
            // mLogining.
            MiCommplatform.getInstance().miLogin(ZeusPlatform.getInstance().getActivity(), new OnLoginProcessListener() {
                @Override
                public void finishLoginProcess(int code, MiAccountInfo account) {
                    switch (code) {
                        case 0:
                            mIsLogin = true;
                            // The uid is concatenated with an empty string to turn it into a
                            // string for ChannelUserInfo and the token JSON.
                            String uid = "" + account.getUid();
                            String session = account.getSessionId();
                            String token = encodeLoginResult(uid, session);
                            if (mLoginListener != null) {
                                ChannelUserInfo channelUserInfo = new ChannelUserInfo();
                                channelUserInfo.setChannelName(PAY_PLATFORM);
                                channelUserInfo.setChannelUserId(uid);
                                channelUserInfo.setChannelUserName(account.getNikename());
                                channelUserInfo.setChannelExtraInfo(token);
                                mLoginListener.onLoginSuccess(channelUserInfo);
                                mLoginListener = null;
                            }
                            // Online games do not continue to payment here; only an offline login
                            // started by pay runs realPay.
                            if (mIsOfflineGame && payInfo != null) {
                                realPay(payInfo);//单机则直接进行支付
                            }
                            break;
                        // Any nonzero code reports login failure 301 and, if this login came from
                        // pay, pay failure 12003.
                        default:
                            if (mLoginListener != null) {
                                mLoginListener.onLoginFailed(301, "xiaomi account login failed,code="+code);
                                mLoginListener = null;
                            }
                            if (payInfo != null && mOnPayListener != null) {
                                mOnPayListener.onPayFailed(12003, "xiaomi account is not login.");
                                mOnPayListener = null;
                            }
                            break;
                    }
                    // Reset after both branches so that a later login or pay can start a new
                    // miLogin.
                    mLogining = false;
                }
            });
        } catch (Exception e) {
            // An exception thrown synchronously by miLogin is reported the same way as a failed
            // login code.
            if (mLoginListener != null) {
                mLoginListener.onLoginFailed(301, e.getMessage());
                mLoginListener = null;
            }
            if (payInfo != null && mOnPayListener != null) {
                mOnPayListener.onPayFailed(12003, "xiaomi account is not login.");
                mOnPayListener = null;
            }
            LogUtils.e(TAG, "Exception", e);
            mLogining = false;
        }
    }

    /**
     * 调用小米支付API
     */
    private void realPay(final PayInfo payInfo) {
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(payInfo.getZeusOrderId());
        miBuyInfo.setCpUserInfo(payInfo.getPayParams().getDeveloperPayload());
        // The price is divided by 100 before it is sent, so a price of 600 gives an amount of 6;
        // in the test environment the amount is always 1.
        miBuyInfo.setAmount(ZeusSDK.getInstance().isTestEnv() ? 1 : payInfo.getPayParams().getPrice() / 100);//测试环境固定金额为1
        //网游则需要设置角色信息
        if (!mIsOfflineGame) {
            // Online purchases need the role data that submitPlayerInfo cached; without it the pay
            // fails with 12003 before the SDK is called.
            ExtraPlayerInfo playerInfo =
                    ZeusCache.getInstance().getObject(XIAOMI_PLAYER_INFO, ExtraPlayerInfo.class);
            if (playerInfo == null) {
                LogUtils.e(TAG, "[no found playerInfo] ");
                if (mOnPayListener != null) {
                    mOnPayListener.onPayFailed(12003, "no found playerInfo");
                    mOnPayListener = null;
                }
                return;
            }
            Bundle bundle = new Bundle();
            // Balance is always sent as "0"; the other fields are copied from the cached player
            // info.
            bundle.putString("balance", "0");
            bundle.putString("vip", playerInfo.getVip());
            bundle.putString("lv", playerInfo.getRoleLevel());
            String partyName = playerInfo.getPartyName();
            // A null or empty party name is replaced with a fixed default.
            if (TextUtils.isEmpty(partyName)) {
                partyName = "默认";
            }
            bundle.putString("partyName", partyName);
            bundle.putString("roleName", playerInfo.getRoleName());
            bundle.putString("roleId", playerInfo.getRoleId());
            bundle.putString("serverName", playerInfo.getServerName());
            miBuyInfo.setExtraInfo(bundle);
        }

        try {
            Activity activity = ZeusPlatform.getInstance().getActivity();
            // When no activity is available, miUniPay is not called and no pay callback is made
            // here.
            if (activity != null) {
                MiCommplatform.getInstance().miUniPay(activity, miBuyInfo, new MIOnPayProcessListener(payInfo));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure thrown by miUniPay is reported as 12003 with the exception message
            // appended.
            if (mOnPayListener != null) {
                mOnPayListener.onPayFailed(12003, "pay failed." + e.getMessage());
                mOnPayListener = null;
            }
        }
    }

    /**
     * 提交角色信息
     */
    public void submitPlayerInfo(ExtraPlayerInfo playerInfo) {
        // A null argument is logged and ignored, so any earlier cached info stays in place.
        if (playerInfo == null) {
            LogUtils.e(TAG, "[submitPlayerInfo] data is null.");
            return;
        }
        LogUtils.d(TAG, "[submitPlayerInfo] " + playerInfo);
        // Offline games never cache player info, because realPay reads it only for online games.
        if (!mIsOfflineGame) {
            ZeusCache.getInstance().saveObject(XIAOMI_PLAYER_INFO, playerInfo);
        }
    }

    /**
     * 退出游戏
     */
    public void exit() {
        // When init failed or never ran, exit does nothing.
        if (mInit) {
            MiCommplatform.getInstance().miAppExit(ZeusPlatform.getInstance().getActivity(), new OnExitListner() {
                @Override
                public void onExit(int code) {
                    // Only code 10001 terminates the app; any other code leaves it running.
                    if (code == 10001) {
                        try {
                            AppUtils.exitApp();
                        } catch (Exception e) {
                            LogUtils.w(TAG, "Exception:"+e);
                        }
                    }
                }
            });
        }
    }

    /**
     * Keeps the PayInfo of the order that started this payment, while results go to the shared
     * mOnPayListener, which may have been replaced by a later pay call.
     */
    private class MIOnPayProcessListener implements OnPayProcessListener {

        private PayInfo mPayInfo;

        MIOnPayProcessListener(PayInfo payInfo) {
            this.mPayInfo = payInfo;
        }

        @Override
        public void finishPayProcess(int code) {
            LogUtils.d(TAG, "[finishPayProcess] " + code);
            String message = null;
            try {
                // Builds, for example, {"code":-12,"msg":""}; it is passed to failure callbacks
                // and to every analytics call.
                JSONObject json = new JSONObject();
                json.put("code", code);
                json.put("msg", "");
                message = json.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (code) {
                case 0:
                    // The success result is filled from the stored PayInfo; analytics is recorded
                    // even when no listener remains.
                    if (mOnPayListener != null) {
                        ChannelPayResult channelPayResult = new ChannelPayResult();
                        channelPayResult.setOrderId(mPayInfo.getPayParams().getOrderId());
                        channelPayResult.setZeusOrderId(mPayInfo.getZeusOrderId());
                        channelPayResult.setProductId(mPayInfo.getPayParams().getProductId());
                        channelPayResult.setProductName(mPayInfo.getPayParams().getProductName());
                        channelPayResult.setDeveloperPayload(mPayInfo.getPayParams().getDeveloperPayload());
                        mOnPayListener.onPaySuccess(channelPayResult);
                        mOnPayListener = null;
                    }
                    ChannelPayAnalytics.payAnalytics(PAY_PLATFORM, "channel_pay_success", mPayInfo, message);
                    break;
                // Code -18006 is handled the same way as the default failure branch: 12003 plus a
                // failed analytics event.
                case -18006:
                    if (mOnPayListener != null) {
                        mOnPayListener.onPayFailed(12003, message);
                        mOnPayListener = null;
                    }
                    ChannelPayAnalytics.payAnalytics(PAY_PLATFORM, "channel_pay_failed", mPayInfo, message);
                    break;
                // Code -12 is treated as a user cancel rather than a failure.
                case -12:
                    if (mOnPayListener != null) {
                        mOnPayListener.onPayCancel();
                        mOnPayListener = null;
                    }
                    ChannelPayAnalytics.payAnalytics(PAY_PLATFORM, "channel_pay_cancel", mPayInfo, message);
                    break;
                // Every other code is reported as failure 12003, with the JSON message carrying
                // the raw code.
                default://支付失败
                    if (mOnPayListener != null) {
                        mOnPayListener.onPayFailed(12003, message);
                        mOnPayListener = null;
                    }
                    ChannelPayAnalytics.payAnalytics(PAY_PLATFORM, "channel_pay_failed", mPayInfo, message);
                    break;
            }
        }
    }
}
