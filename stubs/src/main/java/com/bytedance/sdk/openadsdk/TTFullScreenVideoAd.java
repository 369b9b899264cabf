/*
 * Stand-in for the ad SDK's full-screen video (ad services are not rebuilt here). Showing it
 * reports what a viewer who watches to the end and closes it would cause.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener mListener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        mListener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        Log.i(TTAdNative.TAG, "full-screen video shown and watched to the end");
        // The callbacks run inside this call, unlike the ad SDK, which reports them during
        // playback.
        mListener.onAdShow();
        mListener.onVideoComplete();
        mListener.onAdClose();
    }
}
