/*
 * Loads and shows reward video, interstitial, full-screen video and banner ads through the ad
 * SDK's TTAdNative, then reports reward video events to the game. The public static methods post
 * to the UI thread and call the lazily built singleton, whose constructor initialises TTAdSdk and
 * creates the TTAdNative used for every load. Each loaded ad is kept in a field, and the matching
 * show method does nothing while that field is null, so each ad type needs a load that has
 * finished before it can be shown. Closing an interstitial or a full-screen video starts the next
 * load. Reward video callbacks reach the game as cc.Ttad._eventReceiver calls on the GL thread.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.uugame.uusushi.R;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Acts as its own RewardVideoAdListener. loadRewardVideoAd passes this, so reward load results
 * come back to onError, onRewardVideoAdLoad and onRewardVideoCached below.
 */
public class TtadHelper implements TTAdNative.RewardVideoAdListener {
    private FrameLayout mBannerContainer;

    /**
     * The interstitial that is currently loaded. It is set only from the first ad of a load
     * result, rendered by showInteractionAd, and destroyed and set back to null when dismissed.
     */
    private TTNativeExpressAd mTTAd;

    /**
     * Created once in the constructor and used for every ad request in this class.
     */
    private TTAdNative mTTAdNative;

    private static final String TAG = "TtadHelper";
    /**
     * The shared instance. It is created on first getInstance, which the static entry points call
     * on the UI thread.
     */
    private static TtadHelper mInstance = null;

    /**
     * The most recently loaded reward video. Showing it does not clear it, and only a later
     * successful load replaces it.
     */
    private TTRewardVideoAd mttRewardVideoAd = null;
    private  TTBannerAd mttBannerAd = null;
    private String mRewardedPlacementId = "";
    /**
     * The last interstitial code ID requested. It is kept so the dismiss handler can reload the
     * same slot.
     */
    private String mCodeId =null;
    /**
     * The most recently loaded full-screen video. A failed load leaves the previous value in
     * place.
     */
    private TTFullScreenVideoAd mttFullVideoAd = null;

    /**
     * Reads the app name from resources for the SDK config. The config must be built before
     * getAdManager is used, which the next two calls depend on.
     */
    TtadHelper() {
        Context ctx = SDKWrapper.getInstance().getContext();
        String appName = ctx.getResources().getString(R.string.app_name);
        // 必须初始化
        TTAdSdk.init(ctx,
                new TTAdConfig.Builder()
                        .appId("YOUR_PANGLE_APP_ID")
                        .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .appName(appName)
                        .titleBarTheme(1)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .debug(true) //测试阶段打开，可以通过日志排查问题
                        .directDownloadNetworkType(4, 5) //允许直接下载的网络状态集合
                        .supportMultiProcess(false)//是否支持多进程，true支持
                        .build());
        // One TTAdNative serves all ad formats, which is why it is created only once here.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(ctx);
        TTAdSdk.getAdManager().requestPermissionIfNecessary(ctx);
    }

    /**
     * The listener works on the field mTTAd, not on the parameter, so it assumes the field still
     * points at the ad being handled.
     */
    private void bindAdListener(TTNativeExpressAd ad){
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d(TAG,"被点击");
            }

            @Override
            public void onAdDismiss() {
                //关闭后销毁并重新加载插屏
                mTTAd.destroy();
                // Clearing the field makes showInteractionAd skip rendering until the reload below
                // delivers a new ad.
                mTTAd = null;
                // Goes through the static loader, which posts to the UI thread, with the code ID
                // saved by loadInteractionAd.
                loadInterAd(mCodeId);
            }

            @Override
            public void onAdShow(View view, int type) {

                Log.d(TAG,"广告展示");

            }

            @Override
            public void onRenderFail(View view, String message, int code) {

                Log.e("ExpressView","render fail:");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //渲染成功后展示插屏
                Log.e("ExpressView","render suc:" );
                Context ctx = SDKWrapper.getInstance().getContext();
                // Display happens only here, once rendering succeeds. showInteractionAd only
                // starts the render, and if the render fails the failure is logged and nothing is
                // shown.
                mTTAd.showInteractionExpressAd((Activity) ctx);
            }
        });
    }

    /**
     * Lazy creation without locking. The first call runs SDK initialisation.
     */
    public static TtadHelper getInstance(){

        if (mInstance == null)
            mInstance = new TtadHelper();

        return mInstance;
    }


    /**
     * The orientation and mediaExtra values pass unchanged into the AdSlot built in
     * loadRewardVideoAd.
     */
    public static void loadRewardAd(final String codeId, final int orientation, final String mediaExtra){
        Cocos2dxActivity ctx = (Cocos2dxActivity)SDKWrapper.getInstance().getContext();
        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "loadRewardAd----");
                TtadHelper.getInstance().loadRewardVideoAd(codeId, orientation, mediaExtra);
            }
        });
    }

    /**
     * Load errors are ignored. A null ad or a null banner view also ends the load silently.
     */
    public void loadBannerAd(String codeID){
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeID)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(600, 300)
                .build();

        mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onBannerAdLoad(TTBannerAd ad) {
                if (ad == null) {
                    return;
                }

                //获取广告view
                View bannerView = ad.getBannerView();
                if (bannerView == null) {
                    return;
                }

                //设置广告轮播时间
                ad.setSlideIntervalTime(30 * 1000);

                Activity ctx = (Activity)SDKWrapper.getInstance().getContext();
                FrameLayout contentView = ctx.findViewById(android.R.id.content);
                // Each successful load adds its banner view on top of the activity's content
                // frame, and nothing in this class removes it.
                contentView.addView(bannerView);
                ad.setBannerInteractionListener(new TTBannerAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }
                });
            }
        });
    }

    /**
     * Uses a fixed code ID and orientation 1, so game callers cannot pick the slot. The result is
     * only logged or stored and is never reported to the game.
     */
    public void loadFullVideoAd(){
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_FULLSCREEN_CODE_ID") //广告代码位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)  //设置横竖视频
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot,new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "load fullVideoAd fail,code:"+code+"message:"+message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Replaces any earlier ad before showFullVideoAd can use it.
                mttFullVideoAd = ad;

                mttFullVideoAd.setFullScreenVideoAdInteractionListener(
                    new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener()
                    {
                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdVideoBarClick() {

                        }

                        @Override
                        public void onAdClose() {
                            // Closing or skipping starts the next load through the static method,
                            // so a new ad is usually ready for the next show.
                            loadFullScreenVideoAd();
                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onSkippedVideo() {
                            loadFullScreenVideoAd();
                        }
                    }
                );
            }

            @Override
            public void onFullScreenVideoCached() {

            }
        });
    }

    public void loadInteractionAd(String codeId){
        // Saved before the request so the dismiss handler can reload this slot even if this load
        // fails.
        mCodeId = codeId;
        //request ad
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(360,720) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(600,900)
                .build();

        // The size 360x720 is in dp for the express view. The 600x900 image size is passed
        // separately.
        mTTAdNative.loadInteractionExpressAd(adSlot,new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "插屏加载出错 Code:" + code + "message"+ message);
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result returns early and leaves any previous mTTAd untouched.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is kept, matching the setAdCount(1) request.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
            }
        });
    }

    /**
     * Results come back through this class's listener methods, not through a callback local to
     * this method.
     */
    public void loadRewardVideoAd(String codeId, int orientation, String mediaExtra){
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(1080, 1920)
                .setMediaExtra(mediaExtra)
                .setOrientation(orientation)
                .build();
        //请求广告，结果回调到本类
        mTTAdNative.loadRewardVideoAd(adSlot, this);
    }

    /**
     * Runs on the GL thread, where Cocos2dxJavascriptJavaBridge.evalString is called. For example,
     * ("onAdShow", "") evaluates cc.Ttad._eventReceiver('onAdShow','').
     */
    private void handlerMessageToGame(final String eventName, final String eventData){
        Cocos2dxActivity ctx = (Cocos2dxActivity)SDKWrapper.getInstance().getContext();
        ctx.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.Ttad._eventReceiver('"+eventName+"','"+eventData+"')");
            }
        });
    }


    /**
     * Called by the game and by the dismiss handler alike. It logs the code ID before changing
     * threads.
     */
    public static void loadInterAd(final String codeId){
        Log.d(TAG, "展示插屏广告"+codeId);
        Cocos2dxActivity ctx = (Cocos2dxActivity)SDKWrapper.getInstance().getContext();

            ctx.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "loadInterAd----");

                    TtadHelper.getInstance().loadInteractionAd(codeId);//竖插页
                }
            });
    }

    /**
     * Also used by the full-screen close and skip handlers to reload.
     */
    public static void loadFullScreenVideoAd(){
        Log.d(TAG, "加载全屏广告");
        Cocos2dxActivity ctx = (Cocos2dxActivity)SDKWrapper.getInstance().getContext();
        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "loadFullVideoAd----");
                TtadHelper.getInstance().loadFullVideoAd();
            }
        });
    }


    /**
     * Shows only an ad that has already loaded. With nothing loaded, the call reaches
     * showFullVideoAd and does nothing.
     */
    public static void showFullScreenVideoAd(){
        Log.d(TAG, "展示全屏广告");
        Cocos2dxActivity ctx = (Cocos2dxActivity)SDKWrapper.getInstance().getContext();
        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "showFullVideoAd----");
                TtadHelper.getInstance().showFullVideoAd();
            }
        });
    }

    /**
     * Starts a render of the loaded interstitial. The ad appears in onRenderSuccess.
     */
    public static void showInteractionAds(){

        Cocos2dxActivity ctx = (Cocos2dxActivity)SDKWrapper.getInstance().getContext();
        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "showInteractionAd----");
                TtadHelper.getInstance().showInteractionAd();
            }
        });
    }

    /**
     * Needs an earlier loadRewardAd whose load succeeded, or nothing is shown.
     */
    public static void showRewardAd(){
        Cocos2dxActivity ctx = (Cocos2dxActivity)SDKWrapper.getInstance().getContext();
        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "showRewardAd----");
                TtadHelper.getInstance().showRewardVideoAd();
            }
        });
    }

    /**
     * The log line runs whether or not there was an ad to render.
     */
    public void showInteractionAd(){

        if(mTTAd != null){
            mTTAd.render();
        }

        Log.d(TAG,"播放插屏");
    }


    //激励视频回调
    @Override
    public void onError(int code, String message) {
        // The error code and message stay in Java. The game only receives the event name.
        TtadHelper.getInstance().handlerMessageToGame("onError", "");
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // The game hears of the load before the listeners are attached below.
        TtadHelper.getInstance().handlerMessageToGame("onRewardVideoAdLoad", "");

        // Replaces any earlier reward ad. Its listeners are attached before showRewardVideoAd can
        // show it.
        mttRewardVideoAd = ad;

        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                TtadHelper.getInstance().handlerMessageToGame("onAdShow", "");

            }

            @Override
            public void onAdVideoBarClick() {
                TtadHelper.getInstance().handlerMessageToGame("onAdVideoBarClick", "");

            }

            @Override
            public void onAdClose() {
                TtadHelper.getInstance().handlerMessageToGame("onAdClose", "");

            }

            @Override
            public void onVideoComplete() {
                TtadHelper.getInstance().handlerMessageToGame("onVideoComplete", "");

            }

            @Override
            public void onVideoError() {
                TtadHelper.getInstance().handlerMessageToGame("onVideoError", "");

            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                // Only a verified reward reaches the game, as the bare event name. rewardAmount and
                // rewardName stay on the Java side.
                if (rewardVerify) {
                    TtadHelper.getInstance().handlerMessageToGame("onRewardVerify", "");
                }

            }

            @Override
            public void onSkippedVideo() {
                TtadHelper.getInstance().handlerMessageToGame("onSkippedVideo", "");

            }
        });

        // Download progress, file names and byte counts are not passed on. Each state reaches the
        // game only as an event name with empty data.
        mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

                TtadHelper.getInstance().handlerMessageToGame("onIdle", "");

            }

            @Override
            public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
                TtadHelper.getInstance().handlerMessageToGame("onDownloadActive", "");

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
                TtadHelper.getInstance().handlerMessageToGame("onDownloadPaused", "");

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
                TtadHelper.getInstance().handlerMessageToGame("onDownloadFailed", "");

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                TtadHelper.getInstance().handlerMessageToGame("onDownloadFinished", "");

            }

            @Override
            public void onInstalled(String fileName, String appName) {

                TtadHelper.getInstance().handlerMessageToGame("onInstalled", "");

            }
        });
    }

    @Override
    public void onRewardVideoCached() {

        // Signals that the video is cached locally, which comes separately from the earlier load
        // callback.
        TtadHelper.getInstance().handlerMessageToGame("onRewardVideoCached", "");

    }

    /**
     * The field is not cleared after showing. It changes only when the reload started by close or
     * skip succeeds.
     */
    public void showFullVideoAd(){

        //在合适的时机弹出广告
        if(mttFullVideoAd != null){
            Context ctx = SDKWrapper.getInstance().getContext();
            mttFullVideoAd.showFullScreenVideoAd((Activity)ctx);
        }

    }

    /**
     * Nothing in this class reloads a reward video, so showing a new one needs another
     * loadRewardAd call.
     */
    public void showRewardVideoAd(){

        //在获取到广告后展示
        if (mttRewardVideoAd != null ) {
            //该方法直接展示广告
            Context ctx = SDKWrapper.getInstance().getContext();
            // Shows the ad over the activity held by SDKWrapper, so that context must be an
            // Activity.
            mttRewardVideoAd.showRewardVideoAd((Activity)ctx);
        }
    }
}
