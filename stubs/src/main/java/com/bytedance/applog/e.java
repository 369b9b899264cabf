/*
 * Replacement for the AppLog analytics SDK's config (the SDK and its server can't be had here):
 * it holds the app id and channel it is built with and the two settings RangersHelper makes.
 */
package com.bytedance.applog;

public class e {
    final String appId;
    final String channel;
    /** The number RangersHelper sets with a(0); kept as given. */
    int option;
    /** Whether channel packages are checked. */
    boolean channelCheck;

    public e(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void a(int option) {
        this.option = option;
    }

    public void a(boolean channelCheck) {
        this.channelCheck = channelCheck;
    }
}
