/*
 * Stand-in for the ad SDK's banner (ad services are not rebuilt here). Its view is a plain
 * placeholder: one solid colour with the word "Ad", sized from the slot's accepted image size.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTBannerAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);
    }

    private final TextView mView;
    private AdInteractionListener mListener;

    TTBannerAd(Context context, int width, int height) {
        mView = new TextView(context);
        mView.setText("Ad");
        mView.setTextColor(Color.WHITE);
        mView.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA8));
        mView.setGravity(Gravity.CENTER);
        mView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    public View getBannerView() {
        return mView;
    }

    /** The stand-in has a single ad, so there is nothing to rotate. */
    public void setSlideIntervalTime(int intervalMillis) {
    }

    /**
     * The listener is kept but never called in this stub, unlike the ad SDK, which reports shows
     * and clicks through it.
     */
    public void setBannerInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }
}
