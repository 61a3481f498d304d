package com.zeus.pay.impl.ifc.entity;

/** Zeus plug-in type (stubs/): an order as the platform hands it to the channel. */
public class PayInfo {

    private final String zeusOrderId;
    private final PayParams payParams;

    public PayInfo(String zeusOrderId, PayParams payParams) {
        this.zeusOrderId = zeusOrderId;
        this.payParams = payParams;
    }

    public String getZeusOrderId() {
        return zeusOrderId;
    }

    public PayParams getPayParams() {
        return payParams;
    }
}
