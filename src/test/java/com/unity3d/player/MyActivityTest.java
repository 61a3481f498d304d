package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Process;
import android.view.KeyEvent;

import com.zeus.ads.api.reward.ZeusRewardVideoAd;
import com.zeus.core.impl.utils.ParamsUtils;
import com.zeus.indulgence.api.ZeusIndulgence;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    private ActivityController<MyActivity> controller;
    private MyActivity activity;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MyActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void restoreSettings() {
        // Lists every key that a test here overrides; a test that overrides a new key needs that
        // key added here.
        for (String key : new String[] {"incentive_ad_2", "isTestEnv", "showMarket"}) {
            ParamsUtils.setTestValue(key, null);
        }
    }

    /** The lines that one stand-in logged. */
    public static List<String> logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** The methods called on Unity's SDKManager, each with its value. */
    static List<String> unity() {
        String call = "UnitySendMessage(SDKManager, ";
        // Cuts the fixed prefix and the closing bracket, so UnitySendMessage(SDKManager,
        // GetChannelCallback, xiaomi) becomes GetChannelCallback, xiaomi; the cut only lines up
        // when the target object is SDKManager.
        return logged("UnityPlayer").stream().map(msg -> msg.substring(call.length(), msg.length() - 1))
                .collect(Collectors.toList());
    }

    @Test
    public void startInitsPlatformWithPluginAndAds() {
        assertTrue(logged("MiCommplatform").contains("Init(YOUR_MI_APP_ID, YOUR_MI_APP_KEY)"));
        assertTrue(logged("ZeusAds").contains("init(" + activity + ")"));
        activity.ShowBanner();
        activity.LoadAndShowScreenVideo("end");
        assertEquals(Arrays.asList("show(BOTTOM, main)"), logged("ZeusBannerAd"));
        assertEquals(Arrays.asList("loadAndShow(end)"), logged("ZeusFullScreenVideoAd"));
    }

    @Test
    public void lifecycleReachesPlatformAndDestroyDropsAds() {
        // Drives a new intent and a configuration change, then a full pause, stop, restart, start
        // and resume cycle, so every forwarded lifecycle hook fires at least once.
        controller.newIntent(new Intent("again")).configurationChange(new Configuration())
                .pause().stop().restart().start().resume();
        activity.onActivityResult(1, 2, null);
        activity.onRequestPermissionsResult(3, new String[] {"p"}, new int[] {0});
        controller.pause().stop().destroy();
        // Joined into one string so that partial entries, such as the start of the Intent's text,
        // can be matched with contains.
        String calls = logged("ZeusPlatform").toString();
        for (String call : new String[] {"onStart()", "onResume()", "onPause()", "onStop()", "onRestart()",
                "onDestroy()", "onNewIntent(Intent { act=again", "onConfigurationChanged(",
                "onActivityResult(1, 2, null)", "onRequestPermissionsResult(3, [p], [0])"}) {
            // The message names the missing call when the check fails.
            assertTrue(call, calls.contains("Lifecycle." + call));
        }
        for (String ad : new String[] {"ZeusBannerAd", "ZeusFullScreenVideoAd", "ZeusRewardVideoAd"}) {
            assertTrue(ad, logged(ad).contains("destroy()"));
        }
    }

    @Test
    public void backKeyIsConsumedAndConfirmedExitClosesApp() {
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(logged("MiCommplatform").contains("miAppExit() = 10001"));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void rewardVideoLoadsAndShowsUnderLatestNameEachTime() {
        activity.LoadAndShowRewardVideoAd("a");
        activity.LoadAndShowRewardVideoAd("b");
        assertEquals(Arrays.asList("load()", "show(a)", "load()", "show(b)"), logged("ZeusRewardVideoAd"));
        assertEquals(Arrays.asList("RewardedVideoAdRewardedEvent, ", "RewardedVideoAdRewardedEvent, "), unity());
    }

    @Test
    public void rewardVideoErrorSendsTips() {
        ZeusRewardVideoAd.getInstance().show(activity, "not loaded");
        assertEquals(Arrays.asList("ShowTips, "), unity());
    }

    @Test
    public void rewardButtonShownAndClickedReachAds() {
        activity.ShowRewardBtn("double");
        activity.ShowRewardBtnClick("double");
        assertEquals(Arrays.asList("init(" + activity + ")", "gameUiShow(double)", "gameUiClick(double)"),
                logged("ZeusAds"));
    }

    @Test
    public void rewardVideoEntryClosesOnlyWhenSwitchOffAndTestModeIsTold() {
        activity.WhetherShwoRewardVideoBtn();
        // With no overrides nothing is sent; only the switch set to false with test mode on sends
        // both messages, in this order.
        assertTrue(unity().isEmpty());
        ParamsUtils.setTestValue("incentive_ad_2", "false");
        ParamsUtils.setTestValue("isTestEnv", "true");
        activity.WhetherShwoRewardVideoBtn();
        assertEquals(Arrays.asList("CloseRewardVideoEnter, ", "CurIsTestMode, "), unity());
    }

    @Test
    public void levelStartAndFinishSetPlayingAndAllReachAnalytics() {
        activity.LvStart("1");
        activity.LvFiled("1");
        activity.LvGiveUp("1");
        // A failed or abandoned level still counts as playing; only LvFinish clears it.
        assertTrue(ZeusIndulgence.getInstance().isPlayingGame());
        activity.LvFinish("1");
        activity.Statistics_LastLv("2");
        assertFalse(ZeusIndulgence.getInstance().isPlayingGame());
        assertEquals(Arrays.asList("onLevelStart(1, main)", "onLevelFailed(1)", "onLevelGiveUp(1)", "onLevelFinish(1)",
                "onUnlockLevel(2)"), logged("ZeusAnalytics"));
    }

    @Test
    public void channelIsXiaomiAndHasNoLeisureZone() {
        activity.GetChannel();
        activity.GotoleisureGame();
        assertEquals(Arrays.asList("GetChannelCallback, xiaomi"), unity());
        // GotoleisureGame does nothing on this channel, not even a user-service call.
        assertTrue(logged("ZeusUser").isEmpty());
    }

    @Test
    public void marketSwitchOnOpensStorePageAndCallsBack() {
        activity.GetshowMarketState();
        activity.GotoMarket();
        // Robolectric records the started intent instead of opening it, so the store page can be
        // checked here.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertEquals(Arrays.asList("FiveStarCallBack, "), unity());
    }

    @Test
    public void marketSwitchOffTellsUnityAndOpensNothing() {
        ParamsUtils.setTestValue("showMarket", "false");
        activity.GetshowMarketState();
        activity.GotoMarket();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With the switch off only the state reply reaches Unity, and no FiveStarCallBack follows
        // GotoMarket.
        assertEquals(Arrays.asList("WhetherShowFiveStarCallback, "), unity());
    }

    @Test
    public void userCenterReachesPlatform() {
        activity.ShowUserCenter();
        assertTrue(logged("ZeusPlatform").contains("showUserCenter(" + activity + ")"));
    }

    @Test
    public void nullValueIsSentToUnityAsEmpty() {
        // The null reaches Unity as an empty string after the comma, not as the text null.
        activity.SendToUnity("Any", null);
        assertEquals(Arrays.asList("Any, "), unity());
    }
}
