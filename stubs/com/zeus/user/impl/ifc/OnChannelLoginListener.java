package com.zeus.user.impl.ifc;

import com.zeus.user.impl.ifc.entity.ChannelUserInfo;

/** Zeus plug-in type (stubs/): a channel sign-in's result. */
public interface OnChannelLoginListener {

    void onLoginSuccess(ChannelUserInfo userInfo);

    void onLoginFailed(int code, String message);
}
