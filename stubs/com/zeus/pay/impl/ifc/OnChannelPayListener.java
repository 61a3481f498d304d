package com.zeus.pay.impl.ifc;

import com.zeus.pay.impl.ifc.entity.ChannelPayResult;

/** Zeus plug-in type (stubs/): a channel payment's result. */
public interface OnChannelPayListener {

    void onPaySuccess(ChannelPayResult result);

    void onPayFailed(int code, String message);

    void onPayCancel();
}
