/*
 * Replacement for the second analytics SDK's setup (the SDK and its server can't be had here):
 * it keeps what it is given, and com.c.a.b.a_2 writes the two switches into each record.
 */
package com.c.b;

import android.content.Context;

public class a_2 {
    static Context context;
    static int deviceType;
    static String pushSecret;
    /** Whether the SDK prints its own log. */
    public static boolean logEnabled;
    /** Whether uploads are encrypted. */
    public static boolean encryptEnabled;

    public static void a(Context ctx, int type, String secret) {
        context = ctx;
        deviceType = type;
        pushSecret = secret;
    }

    public static void a(boolean enabled) {
        logEnabled = enabled;
    }

    public static void b(boolean enabled) {
        encryptEnabled = enabled;
    }
}
