/*
 * Stand-in for the ad SDK's loader (ad services are not rebuilt here). A load answers its
 * listener later on the main looper, as a network load would: with one stand-in ad when the slot
 * has a code id, with onError when it has none. Each answer is logged under the tag "TTAdSdk".
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    interface ErrorListener {
        void onError(int code, String message);
    }

    static final String TAG = "TTAdSdk";
    static final int ERROR_NO_CODE_ID = 40004;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        mContext = context;
    }

    public void loadBannerAd(AdSlot slot, BannerAdListener listener) {
        answer("banner", slot, listener::onError,
                () -> listener.onBannerAdLoad(new TTBannerAd(mContext, slot.imageWidth, slot.imageHeight)));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        answer("full-screen video", slot, listener::onError, () -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        });
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        answer("interstitial", slot, listener::onError, () -> listener.onNativeExpressAdLoad(
                Collections.singletonList(new TTNativeExpressAd(slot.expressWidth, slot.expressHeight))));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        answer("reward video", slot, listener::onError, () -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd());
            listener.onRewardVideoCached();
        });
    }

    private void answer(String kind, AdSlot slot, ErrorListener error, Runnable load) {
        mHandler.post(() -> {
            // In this stub only an empty or missing code id fails, unlike the ad SDK, where a load
            // with a valid code id can still fail, for example when no ad is served.
            if (slot.codeId == null || slot.codeId.isEmpty()) {
                Log.i(TAG, kind + " load failed: no code id");
                error.onError(ERROR_NO_CODE_ID, "code id is empty");
            } else {
                Log.i(TAG, kind + " loaded for " + slot.codeId);
                load.run();
            }
        });
    }
}
