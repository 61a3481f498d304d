package com.unity3d.player;

import android.util.Log;

/** Stand-in for the Unity engine (not rebuilt): a message to a game object is only logged. */
public class UnityPlayer {

    public static void UnitySendMessage(String object, String method, String value) {
        // This only logs, unlike Unity, which delivers the message to the named game object's
        // method.
        Log.i("UnityPlayer", "UnitySendMessage(" + object + ", " + method + ", " + value + ")");
    }
}
