/*
 * Hosts the Unity player and bridges it to the Zeus platform, ads, analytics, user and indulgence
 * libraries. onCreate stores the activity in a static field, initialises the platform and then the
 * ads library, and registers listeners for banner, full-screen and reward video ads. Each
 * lifecycle callback is forwarded to ZeusPlatform.Lifecycle. Public methods take requests such as
 * level events, ad shows and switch queries, and answers go back through SendToUnity. A reward
 * video requested before it has loaded keeps its scene name in a field so that onAdLoaded can show
 * it later.
 */
package com.unity3d.player;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.zeus.ads.api.ZeusAds;
import com.zeus.ads.api.banner.BannerGravity;
import com.zeus.ads.api.banner.IBannerAdListener;
import com.zeus.ads.api.banner.ZeusBannerAd;
import com.zeus.ads.api.fullscreenvideo.IFullScreenVideoAdListener;
import com.zeus.ads.api.fullscreenvideo.ZeusFullScreenVideoAd;
import com.zeus.ads.api.plugin.AdPlatform;
import com.zeus.ads.api.reward.IRewardVideoAdListener;
import com.zeus.ads.api.reward.ZeusRewardVideoAd;
import com.zeus.analytics.api.ZeusAnalytics;
import com.zeus.core.api.ZeusPlatform;
import com.zeus.core.api.base.OnRewardCallback;
import com.zeus.indulgence.api.ZeusIndulgence;
import com.zeus.user.api.ZeusUser;

public class MyActivity extends UnityPlayerActivity {
    /**
     * Set in onCreate and passed as the activity to the init, banner and reward video calls, so it
     * must be assigned before AllSDKInit runs.
     */
    private static MyActivity Instance;
    /**
     * Scene name kept by LoadAndShowRewardVideoAd when no ad was ready; onAdLoaded shows the ad
     * under this name, which starts out empty.
     */
    String rewardVideoSceneName = "";

    private static String TAG = "JKLog";
    /**
     * Gate for M_LOG: while false, every debug message is dropped.
     */
    boolean showMyLog = false;

    private void M_LOG(String msg){
        if(showMyLog){
            Log.v(TAG, msg);
        }
    }

    /**
     * The platform lifecycle is notified first, then each of the three ad singletons is destroyed.
     */
    public void onDestroy() {

        super.onDestroy();
        ZeusPlatform.Lifecycle.onDestroy();
        // 销毁 banner Ad
        ZeusBannerAd.getInstance().destroy();
        // 销毁 fullScreenVideo Ad
        ZeusFullScreenVideoAd.getInstance().destroy();
        // 销毁 rewardVideo Ad
        ZeusRewardVideoAd.getInstance().destroy();

    }
    public void onStart() {
        super.onStart();
        ZeusPlatform.Lifecycle.onStart();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before AllSDKInit because the init calls pass this static field.
        Instance = this;
         AllSDKInit();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ZeusPlatform.Lifecycle.onConfigurationChanged(newConfig);
    }

    /**
     * Runs the platform init, then the ad init, then registers the banner, full-screen and reward
     * video listeners in that order.
     */
    private void AllSDKInit()// init platform and all ad SDKs
    {
        // 渠道平台 初始化
        ZeusPlatform.getInstance().init(Instance);
        // 广告 初始化
        ZeusAds.getInstance().init(Instance);
         BannerAdInit();
         ScreenAdInit();
         RewardVideoAdInit();
    }

    /**
     * Every callback here has an empty body, so banner events never reach the game.
     */
    private void BannerAdInit(){
        ZeusBannerAd.getInstance().setAdListener(new IBannerAdListener() {

            @Override
            public void onAdError(int code, String message) {

            }

            @Override
            public void onAdShow(AdPlatform adPlatform, String posId) {

            }

            @Override
            public void onAdClose(AdPlatform adPlatform, String posId) {

            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClick(AdPlatform adPlatform, String posId) {

            }
        });
    }

    /**
     * As with the banner, all full-screen video events are ignored.
     */
    private void ScreenAdInit(){
        ZeusFullScreenVideoAd.getInstance().setAdListener(new IFullScreenVideoAdListener() {

            @Override
            public void onAdError(int code, String message) {

            }

            @Override
            public void onAdShow(AdPlatform adPlatform, String posId) {

            }

            @Override
            public void onAdClose(AdPlatform adPlatform, String posId) {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onVideoPlayStart() {

            }

            @Override
            public void onVideoPlayFinish() {

            }

            @Override
            public void onAdClick(AdPlatform adPlatform, String posId) {

            }
        });
    }

    private void RewardVideoAdInit(){
        ZeusRewardVideoAd.getInstance().setAdListener(new IRewardVideoAdListener() {
            @Override
            public void onAdError(int code, String message) {
                // Any reward video error sends ShowTips with an empty value; the stored scene name
                // is left unchanged.
                SendToUnity("ShowTips","");

            }

            @Override
            public void onAdShow(AdPlatform adPlatform, String posId) {

            }

            @Override
            public void onAdClose(AdPlatform adPlatform, String posId) {

            }

            // This shows the ad on every load completion, using whichever scene name was stored
            // last.
            @Override
            public void onAdLoaded() {
                // show the video requested before it was loaded
                ZeusRewardVideoAd.getInstance().show(Instance, rewardVideoSceneName);
            }

            @Override
            public void onVideoPlayStart() {
            }

            @Override
            public void onVideoPlayFinish() {
            }

            @Override
            public void onAdReward() {
                // Only a granted reward is reported; failure, close and playback events send
                // nothing.
                SendToUnity("RewardedVideoAdRewardedEvent","");
            }

            @Override
            public void onAdRewardFailed() {
            }


            @Override
            public void onAdClick(AdPlatform adPlatform, String posId) {

            }
        });
    }

    public void ShowBanner() {
                // The banner is always placed at the bottom, under the position id "main".
                ZeusBannerAd.getInstance().show(Instance, BannerGravity.BOTTOM, "main");
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // 按下键盘上返回按钮
        if(keyCode == KeyEvent.KEYCODE_BACK){
            exit();
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    public void exit(){
        // Exiting is left to the platform; the activity itself is not finished here.
        ZeusPlatform.getInstance().exitGame();
    }

    public void onPause() {
        super.onPause();
        ZeusPlatform.Lifecycle.onPause();
    }

    public void onResume() {
        super.onResume();
        ZeusPlatform.Lifecycle.onResume();
    }

    public void onStop() {
        super.onStop();
        ZeusPlatform.Lifecycle.onStop();
    }

    public void onRestart() {
        super.onRestart();
        ZeusPlatform.Lifecycle.onRestart();
    }

    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ZeusPlatform.Lifecycle.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ZeusPlatform.Lifecycle.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ZeusPlatform.Lifecycle.onActivityResult(requestCode, resultCode, data);
    }

    public void SendToUnity(String type, String value)
    {
        // Null is replaced by an empty string so the payload is never null; each message targets
        // the Unity object SDKManager, with type used as the method name.
        if(value == null){
            value ="";
        }
        UnityPlayer.UnitySendMessage("SDKManager",type,value);
    }

    public void SetPlayingGame(boolean isPlaying)
    {
        // LvStart sets this to true and LvFinish sets it to false, while failing or giving up a
        // level leaves it unchanged.
        ZeusIndulgence.getInstance().setPlayingGame(isPlaying);
    }


    public void GotoleisureGame() {
        M_LOG("跳转休闲游戏专区：");
        String channelName = ZeusPlatform.getInstance().getChannelName();
        M_LOG("现在渠道号是：" + channelName);
        // Only the "oppo" channel opens the leisure game area; any other channel, including a null
        // name, does nothing.
        if("oppo".equals(channelName)){
          ZeusUser.getInstance().leisureGameSubject();
        }
        }

    public void GotoMarket() {
        M_LOG("跳转到应用商店详情页");
        // GotoMarket and GetshowMarketState read the same "showMarket" switch; when it is off,
        // this method does nothing.
        boolean showMarket = ZeusPlatform.getInstance().getSwitchState("showMarket");
        M_LOG("showMarket状态是" + showMarket);
        if(showMarket){
            ZeusPlatform.getInstance().gotoMarket(new OnRewardCallback() {
                @Override
                public void onReward(String msg) {
                    // Sent whenever the platform invokes onReward; the msg text is ignored.
                    SendToUnity("FiveStarCallBack","");
                }
            });

        }
    }

    public void GetshowMarketState() {
        boolean showMarket = ZeusPlatform.getInstance().getSwitchState("showMarket");
        M_LOG("shwomarket开关的状态=" + showMarket);
        // Only the off state is reported: WhetherShowFiveStarCallback is sent when the switch is
        // false, and nothing is sent when it is true.
        if(!showMarket){
            SendToUnity("WhetherShowFiveStarCallback","");
        }
    }

    public void GetChannel() {
        String channelName = ZeusPlatform.getInstance().getChannelName();
        M_LOG("现在渠道号是：" + channelName);
        // A null channel name sends nothing, so the game gets no callback in that case.
        if(channelName != null){
            SendToUnity("GetChannelCallback", channelName);
        }
    }

    public void LvStart(String str){
        // A level start is recorded under the "main" tag and also marks the game as playing.
        ZeusAnalytics.getInstance().onLevelStart(str, "main");
        SetPlayingGame(true);
    }

    public void LvFiled(String str){
        // Records only the analytics event; the playing state stays as it was.
        ZeusAnalytics.getInstance().onLevelFailed(str);
    }

    public void LvFinish(String str){
        ZeusAnalytics.getInstance().onLevelFinish(str);
        SetPlayingGame(false);
    }

    public void LvGiveUp(String str){
        ZeusAnalytics.getInstance().onLevelGiveUp(str);
    }

    public void Statistics_LastLv(String str){
        ZeusAnalytics.getInstance().onUnlockLevel(str);
    }

    /*
    * the key we request is the sceneName
    */
    public void ShowRewardBtn(String name){
        ZeusAds.getInstance().gameUiShow(name);
    }

    /*
    * the key we request is the sceneName
    */
    public void ShowRewardBtnClick(String name){
        ZeusAds.getInstance().gameUiClick(name);
    }

    public void LoadAndShowScreenVideo(String name){
        // Loads and shows in one call, with no ready check and no stored scene name.
        ZeusFullScreenVideoAd.getInstance().loadAndShow(this, name);
    }

    public void LoadAndShowRewardVideoAd(String name){
        // A ready ad is shown at once and the stored name is untouched; otherwise the name is
        // stored and a load starts. Example: "shop" while not ready stores "shop", and onAdLoaded
        // then shows under "shop".
        if(ZeusRewardVideoAd.getInstance().isReady()) {
            ZeusRewardVideoAd.getInstance().show(Instance, name);
        }else {
            // The name is stored before load() so that onAdLoaded reads it even if loading
            // completes immediately.
            rewardVideoSceneName = name;
            ZeusRewardVideoAd.getInstance().load(Instance);
        }
    }

    /**
     *Open account center
     */
    public void ShowUserCenter(){
        ZeusPlatform.getInstance().showUserCenter(this);
    }

    /**
     *Show Reward video button
     */
    public void WhetherShwoRewardVideoBtn(){
        M_LOG("是否关闭激励视频入口");
        boolean includeAd = ZeusAds.getInstance().isIncludeAd();
        M_LOG("是否关闭激励视频入口" + includeAd);
        // The reward entry depends on two checks: whether ads are included and the
        // "incentive_ad_2" switch.
        boolean incentiveAdSwitch = ZeusPlatform.getInstance().getSwitchState("incentive_ad_2");
        //激励视频入口开关
        M_LOG("是否关闭激励视频入口" + includeAd);
        // The reward video entry is closed when the build has no ads or the switch is off; nothing
        // is sent otherwise.
        if(!includeAd || !incentiveAdSwitch) {
            M_LOG("关闭激励视频入口");
            SendToUnity("CloseRewardVideoEnter","");
        }
        // Indicates where the current game is in a test environment
        boolean testEnv = ZeusPlatform.getInstance().isTestEnv();
        M_LOG("当前是否是测试环境=" + testEnv);
        if(testEnv){
            M_LOG("测试环境");
            SendToUnity("CurIsTestMode","");
        }
    }

}
