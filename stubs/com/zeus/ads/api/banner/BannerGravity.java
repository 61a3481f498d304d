package com.zeus.ads.api.banner;

/** Zeus ad type (stubs/): where a banner stands. */
public enum BannerGravity {
    BOTTOM
}
