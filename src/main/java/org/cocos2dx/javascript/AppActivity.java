/*
 * Entry point of the host app: onCreate lets the engine set itself up first, then stores the
 * activity in SDKWrapper, and only after that requests the banner ad.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity. It hands itself to SDKWrapper, which the bridge classes read their
 * context from, then puts the banner over the game view.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKWrapper.getInstance().init(this);
        TtadHelper.getInstance().loadBannerAd("YOUR_BANNER_CODE_ID");
    }
}
