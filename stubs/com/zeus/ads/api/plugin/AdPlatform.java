package com.zeus.ads.api.plugin;

/** Zeus ad type (stubs/): the ad network that served an ad; here only the stand-in. */
public enum AdPlatform {
    STAND_IN
}
