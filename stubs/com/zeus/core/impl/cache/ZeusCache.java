package com.zeus.core.impl.cache;

import com.zeus.log.api.LogUtils;

import java.util.HashMap;
import java.util.Map;

/** Replacement for the Zeus cache (stubs/): objects kept in memory by key. */
public class ZeusCache {

    private static final String TAG = "ZeusCache";

    private static ZeusCache sInstance;

    private final Map<String, Object> mObjects = new HashMap<>();

    public static ZeusCache getInstance() {
        if (sInstance == null) {
            sInstance = new ZeusCache();
        }
        return sInstance;
    }

    public void saveObject(String key, Object value) {
        LogUtils.d(TAG, "saveObject(" + key + ", " + value + ")");
        mObjects.put(key, value);
    }

    public <T> T getObject(String key, Class<T> type) {
        LogUtils.d(TAG, "getObject(" + key + ", " + type.getSimpleName() + ")");
        return type.cast(mObjects.get(key));
    }
}
