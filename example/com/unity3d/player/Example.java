package com.unity3d.player;

import android.view.KeyEvent;

import com.zeus.pay.impl.ifc.OnChannelPayListener;
import com.zeus.pay.impl.ifc.entity.ChannelPayResult;
import com.zeus.pay.impl.ifc.entity.PayInfo;
import com.zeus.pay.impl.ifc.entity.PayParams;
import com.zeus.user.api.entity.ExtraPlayerInfo;
import com.zeus.user.impl.ifc.OnChannelLoginListener;
import com.zeus.user.impl.ifc.entity.ChannelUserInfo;
import com.zeus.xiaomi.MiSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (mvn -q test-compile exec:java): Android launches MyActivity under Robolectric, the
 * game calls it as Unity would, the platform calls the channel plug-in, the player presses back,
 * and Android destroys the activity. Every line that reaches Unity and the stand-ins is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        // Must be set before setup so that the launch's own log lines, such as the SDK Init, are
        // printed as well.
        ShadowLog.stream = System.out;
        // setup() runs create, start and resume, which start the platform, the Xiaomi plug-in and
        // the ads.
        ActivityController<MyActivity> android = Robolectric.buildActivity(MyActivity.class).setup();
        MyActivity game = android.get();

        System.out.println("== the game calls MyActivity");
        game.GetChannel();
        game.WhetherShwoRewardVideoBtn();
        game.GetshowMarketState();
        game.GotoMarket();
        game.GotoleisureGame();
        game.ShowUserCenter();
        game.ShowBanner();
        game.LoadAndShowScreenVideo("level_end");
        game.ShowRewardBtn("double_coins");
        game.ShowRewardBtnClick("double_coins");
        game.LoadAndShowRewardVideoAd("double_coins");
        game.LoadAndShowRewardVideoAd("extra_life");
        game.LvStart("1");
        game.LvFiled("1");
        game.LvGiveUp("1");
        game.LvFinish("1");
        game.Statistics_LastLv("2");

        System.out.println("== the platform calls the channel plug-in");
        MiSDK sdk = MiSDK.getInstance();
        sdk.onUserAgreed();
        sdk.login(new OnChannelLoginListener() {
            @Override
            public void onLoginSuccess(ChannelUserInfo user) {
                System.out.println("login success: " + user.getChannelName() + ", " + user.getChannelUserId()
                        + ", " + user.getChannelUserName() + ", " + user.getChannelExtraInfo());
            }

            @Override
            public void onLoginFailed(int code, String message) {
                System.out.println("login failed: " + code + ", " + message);
            }
        });
        sdk.submitPlayerInfo(null);
        sdk.submitPlayerInfo(new ExtraPlayerInfo("0", "1", "", "hero", "r1", "s1"));
        // MiSDKTest shows a price of 699 reaching the SDK as amount=6, so this 650 also goes out
        // as 6 whole units.
        PayParams params = new PayParams("order-1", "coins_100", "100 coins", "payload-1", 650);
        sdk.pay(new PayInfo("zeus-1", params), new OnChannelPayListener() {
            @Override
            public void onPaySuccess(ChannelPayResult result) {
                System.out.println("pay success: " + result.getOrderId() + ", " + result.getZeusOrderId());
            }

            @Override
            public void onPayFailed(int code, String message) {
                System.out.println("pay failed: " + code + ", " + message);
            }

            @Override
            public void onPayCancel() {
                System.out.println("pay cancelled");
            }
        });

        System.out.println("== the player presses back");
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        System.out.println("activity finishing: " + game.isFinishing());
        android.pause().stop().destroy();
    }
}
