/* Stand-in for the ad SDK's entry point (ad services are not rebuilt here). */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager adManager = new TTAdManager();

    /** The stand-in needs no setup: its loads and ads work without it. */
    public static void init(Context context, TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
