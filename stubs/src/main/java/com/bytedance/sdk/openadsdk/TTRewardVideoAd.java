/*
 * Stand-in for the ad SDK's reward video (ad services are not rebuilt here). Showing it reports
 * what a viewer who watches to the end and closes it would cause. It is no app download, so a
 * download listener is only kept.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private RewardAdInteractionListener mListener;
    private TTAppDownloadListener mDownloadListener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        mDownloadListener = listener;
    }

    /**
     * Every callback runs before this method returns, in a fixed order, whereas the SDK calls them
     * later as the ad plays and the viewer acts.
     */
    public void showRewardVideoAd(Activity activity) {
        Log.i(TTAdNative.TAG, "reward video shown and watched to the end");
        mListener.onAdShow();
        mListener.onVideoComplete();
        mListener.onRewardVerify(true, 1, "reward");
        mListener.onAdClose();
    }
}
