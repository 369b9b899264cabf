/*
 * Replacement for the AppLog analytics SDK (its server can't be had here). Recording an event
 * writes it to the log as one JSON line under the tag "AppLog", in place of the upload: the
 * event's name, its parameters, the user unique id in force and the config's app id.
 */
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {
    private static boolean sdkLog;
    private static e config;
    private static String userUniqueId;

    /** Whether the SDK prints its own log. */
    public static void a(boolean enabled) {
        sdkLog = enabled;
    }

    public static void a(Context context, e initConfig) {
        config = initConfig;
    }

    public static void a(String id) {
        userUniqueId = id;
    }

    public static void a(String event, JSONObject params) {
        JSONObject line = new JSONObject();
        try {
            line.put("event", event);
            line.put("params", params == null ? JSONObject.NULL : params);
            line.put("user_unique_id", userUniqueId == null ? JSONObject.NULL : userUniqueId);
            line.put("app_id", config.appId);
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
        Log.i("AppLog", line.toString());
    }
}
