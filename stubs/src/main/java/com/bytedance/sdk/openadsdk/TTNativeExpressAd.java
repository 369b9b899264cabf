/*
 * Stand-in for the ad SDK's interstitial (ad services are not rebuilt here). render() reports
 * success at the slot's accepted size; showing it reports that it was shown, then dismissed.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class TTNativeExpressAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdDismiss();

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final float mWidth;
    private final float mHeight;
    private AdInteractionListener mListener;

    TTNativeExpressAd(float width, float height) {
        mWidth = width;
        mHeight = height;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }

    public void render() {
        // Answers at once with a null view, unlike the ad SDK, which passes the rendered ad view.
        mListener.onRenderSuccess(null, mWidth, mHeight);
    }

    public void showInteractionExpressAd(Activity activity) {
        Log.i(TTAdNative.TAG, "interstitial shown and dismissed");
        mListener.onAdShow(null, 0);
        mListener.onAdDismiss();
    }

    public void destroy() {
        Log.i(TTAdNative.TAG, "interstitial destroyed");
    }
}
