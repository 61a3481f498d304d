package com.zeus.core.impl.utils;

import com.zeus.core.api.ZeusPlatform;
import com.zeus.log.api.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/** Replacement for Zeus's settings (stubs/): the properties file in the app's assets. */
public class ParamsUtils {

    private static final String TAG = "ParamsUtils";
    private static final String PARAMS_FILE = "zeus_params.properties";

    private static final Map<String, String> sTestValues = new HashMap<>();

    /**
     * Reads a setting from the file, through the platform's activity.
     */
    public static String getString(String key) {
        String value = sTestValues.get(key);
        if (value == null) {
            Properties params = new Properties();
            try (InputStream in = ZeusPlatform.getInstance().getActivity().getAssets().open(PARAMS_FILE)) {
                params.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(PARAMS_FILE, e);
            }
            value = params.getProperty(key);
        }
        LogUtils.d(TAG, "getString(" + key + ") = " + value);
        return value;
    }

    /**
     * For a test's own call only: answers the key with this value, or again from the file when
     * the value is null.
     */
    public static void setTestValue(String key, String value) {
        sTestValues.put(key, value);
    }
}
