package com.xiaomi.gamecenter.sdk.entry;

import android.os.Bundle;

/** Xiaomi game-center SDK type (stubs/): an order. */
public class MiBuyInfo {

    private String cpOrderId;
    private String cpUserInfo;
    private int amount;
    private Bundle extraInfo;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setCpUserInfo(String cpUserInfo) {
        this.cpUserInfo = cpUserInfo;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    public String toString() {
        return cpOrderId + ", " + cpUserInfo + ", amount=" + amount + ", " + extraInfo;
    }
}
