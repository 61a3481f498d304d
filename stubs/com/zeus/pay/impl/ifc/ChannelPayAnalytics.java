package com.zeus.pay.impl.ifc;

import com.zeus.log.api.LogUtils;
import com.zeus.pay.impl.ifc.entity.PayInfo;

/** Stand-in for Zeus's pay analytics (an analytics service, not rebuilt): the event is logged. */
public class ChannelPayAnalytics {

    public static void payAnalytics(String payPlatform, String event, PayInfo payInfo, String message) {
        LogUtils.d("ChannelPayAnalytics", "payAnalytics(" + payPlatform + ", " + event + ", "
                + payInfo.getZeusOrderId() + ", " + message + ")");
    }
}
