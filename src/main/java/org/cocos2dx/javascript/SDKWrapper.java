/*
 * Process-wide holder of one Context. The instance is created lazily on the first getInstance and
 * filled by init, so getContext returns null until init has run.
 */
package org.cocos2dx.javascript;

import android.content.Context;

/**
 * Holds the running activity for the bridge classes, which read it with getContext().
 * AppActivity hands itself over in onCreate, before any bridge call can arrive.
 */
public class SDKWrapper {
    private static SDKWrapper mInstance = null;
    private Context mContext;

    public static SDKWrapper getInstance() {
        if (mInstance == null)
            mInstance = new SDKWrapper();

        return mInstance;
    }

    /**
     * Each call replaces the stored context, so after a relaunch the newest activity is the one
     * handed out.
     */
    public void init(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
