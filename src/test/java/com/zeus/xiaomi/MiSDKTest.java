package com.zeus.xiaomi;

import static com.unity3d.player.MyActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.unity3d.player.MyActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.zeus.core.api.ZeusPlatform;
import com.zeus.core.impl.utils.ParamsUtils;
import com.zeus.pay.impl.ifc.OnChannelPayListener;
import com.zeus.pay.impl.ifc.entity.ChannelPayResult;
import com.zeus.pay.impl.ifc.entity.PayInfo;
import com.zeus.pay.impl.ifc.entity.PayParams;
import com.zeus.user.api.entity.ExtraPlayerInfo;
import com.zeus.user.impl.ifc.OnChannelLoginListener;
import com.zeus.user.impl.ifc.entity.ChannelUserInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MiSDKTest {

    /**
     * Callback lines in arrival order; tests compare the whole list, so an extra callback fails
     * them.
     */
    private final List<String> results = new ArrayList<>();
    /**
     * The user from the last successful login, set by Listener.
     */
    private ChannelUserInfo user;
    private final Listener listener = new Listener();

    @Before
    public void launch() {
        Robolectric.buildActivity(MyActivity.class).setup();
        // Drops the launch's Init and ad lines so that log checks see only this test's calls.
        ShadowLog.clear();
    }

    @After
    public void restoreSettings() {
        ParamsUtils.setTestValue("isOfflineGame", null);
        ParamsUtils.setTestValue("isTestEnv", null);
    }

    /** A new plug-in, started as the platform starts it, with the settings as they stand. */
    private static MiSDK startPlugin() {
        MiSDK sdk = new MiSDK();
        sdk.initSDK(ZeusPlatform.getInstance().getActivity());
        return sdk;
    }

    private void pay(MiSDK sdk, int price) {
        sdk.pay(new PayInfo("zeus-1", new PayParams("order-1", "coins", "Coins", "payload", price)), listener);
    }

    /** The orders that reached the Xiaomi SDK. */
    private static List<String> orders() {
        return logged("MiCommplatform").stream().filter(msg -> msg.startsWith("miUniPay"))
                .collect(Collectors.toList());
    }

    @Test
    public void initReadsIdsAndExitWaitsForIt() {
        MiSDK sdk = new MiSDK();
        // An exit before initSDK must not reach the SDK at all.
        sdk.exit();
        assertTrue(logged("MiCommplatform").isEmpty());
        sdk.initSDK(ZeusPlatform.getInstance().getActivity());
        sdk.exit();
        assertEquals(Arrays.asList("Init(YOUR_MI_APP_ID, YOUR_MI_APP_KEY)", "miAppExit() = 10001"),
                logged("MiCommplatform"));
        // The confirmed answer finishes the platform's activity.
        assertTrue(ZeusPlatform.getInstance().getActivity().isFinishing());
    }

    @Test
    public void userAgreedReachesSdk() {
        MiSDK.getInstance().onUserAgreed();
        assertEquals(Arrays.asList("onUserAgreed(" + ZeusPlatform.getInstance().getActivity() + ")"),
                logged("MiCommplatform"));
    }

    @Test
    public void loginMapsAccountToChannelUser() throws Exception {
        startPlugin().login(listener);
        assertEquals(Arrays.asList("login"), results);
        assertEquals("xiaomi", user.getChannelName());
        assertTrue(user.getChannelUserId().matches("\\d+"));
        assertFalse(user.getChannelUserName().isEmpty());
        JSONObject extra = new JSONObject(user.getChannelExtraInfo());
        assertEquals(user.getChannelUserId(), extra.getString("sid"));
        assertFalse(extra.getString("token").isEmpty());
    }

    @Test
    public void failedLoginGives301AndFailsThePaymentThatStartedIt() {
        MiSDK sdk = startPlugin();
        // The login code lasts for one sign-in only, so it is set again for the login that pay
        // starts by itself.
        MiCommplatform.getInstance().setNextLoginCode(-1);
        sdk.login(listener);
        MiCommplatform.getInstance().setNextLoginCode(-1);
        pay(sdk, 600);
        // A failed login gives 301 to a login caller but fails a payment with 12003 and the
        // not-logged-in message.
        assertEquals(Arrays.asList("login failed 301", "pay failed 12003 xiaomi account is not login."), results);
        assertTrue(orders().isEmpty());
    }

    @Test
    public void payLogsInFirstAndChargesWholeUnitsAndUnpaidCancels() {
        pay(startPlugin(), 699);
        // 699 is charged as 6 whole units, with the remaining 99 dropped; the order carries the
        // zeus order id and the payload, and no extra info for the default game type.
        assertEquals(Arrays.asList("miUniPay(zeus-1, payload, amount=6, null) = -12"), orders());
        assertEquals(Arrays.asList("pay cancelled"), results);
        assertEquals(Arrays.asList("payAnalytics(xiaomi, channel_pay_cancel, zeus-1, {\"code\":-12,\"msg\":\"\"})"),
                logged("ChannelPayAnalytics"));
    }

    @Test
    public void testEnvironmentPaysOne() {
        ParamsUtils.setTestValue("isTestEnv", "true");
        pay(startPlugin(), 699);
        // Test mode charges 1 whatever the price.
        assertTrue(orders().get(0).contains("amount=1,"));
    }

    @Test
    public void paidOrderSucceedsWithBothOrderIds() {
        MiCommplatform.getInstance().setNextPayCode(0);
        pay(startPlugin(), 600);
        assertEquals(Arrays.asList("paid order-1 zeus-1"), results);
        assertTrue(logged("ChannelPayAnalytics").get(0).contains("channel_pay_success"));
    }

    @Test
    public void otherCodesFailWith12003() {
        MiSDK sdk = startPlugin();
        // Each pay code lasts for one payment, so it is set before each; both -18006 and -1 fail
        // with 12003 and the code as JSON.
        MiCommplatform.getInstance().setNextPayCode(-18006);
        pay(sdk, 600);
        MiCommplatform.getInstance().setNextPayCode(-1);
        pay(sdk, 600);
        assertEquals(Arrays.asList("pay failed 12003 {\"code\":-18006,\"msg\":\"\"}",
                "pay failed 12003 {\"code\":-1,\"msg\":\"\"}"), results);
    }

    @Test
    public void onlyOnlineGamePaysWithCachedRoleInfo() {
        ExtraPlayerInfo role = new ExtraPlayerInfo("1", "10", "", "hero", "r1", "s1");
        startPlugin().submitPlayerInfo(role);
        // With the default game type the role is not cached.
        assertTrue(logged("ZeusCache").isEmpty());

        ParamsUtils.setTestValue("isOfflineGame", "false");
        MiSDK sdk = startPlugin();
        sdk.login(listener);
        sdk.submitPlayerInfo(null);
        pay(sdk, 600);
        // An online game with no role fails the payment before any order reaches the SDK.
        assertEquals(Arrays.asList("login", "pay failed 12003 no found playerInfo"), results);
        assertTrue(orders().isEmpty());
        sdk.submitPlayerInfo(role);
        pay(sdk, 600);
        // Once a role is submitted, the order's extra bundle is present, with partyName filled as
        // 默认.
        assertTrue(orders().get(0).contains("partyName=默认"));
    }

    /**
     * Implements both listeners so that one object can be passed to login and to pay, which may
     * log in first by itself.
     */
    private class Listener implements OnChannelLoginListener, OnChannelPayListener {

        @Override
        public void onLoginSuccess(ChannelUserInfo userInfo) {
            user = userInfo;
            results.add("login");
        }

        @Override
        public void onLoginFailed(int code, String message) {
            results.add("login failed " + code);
        }

        @Override
        public void onPaySuccess(ChannelPayResult result) {
            results.add("paid " + result.getOrderId() + " " + result.getZeusOrderId());
        }

        @Override
        public void onPayFailed(int code, String message) {
            results.add("pay failed " + code + " " + message);
        }

        @Override
        public void onPayCancel() {
            results.add("pay cancelled");
        }
    }
}
