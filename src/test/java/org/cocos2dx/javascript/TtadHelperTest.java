/*
 * Drives TtadHelper's reward, interstitial, full-screen and banner paths against the ad stubs.
 * toGame builds the script lines TtadHelper should emit under JsBridge, each calling
 * cc.Ttad._eventReceiver with an empty second argument. adLog picks the stubs' TTAdSdk lines of
 * one kind. Every load or show is followed by idle, because the stubbed loader answers on the main
 * looper.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class TtadHelperTest extends BridgeTest {
    private static List<String> toGame(String... events) {
        return Arrays.stream(events).map(event -> "cc.Ttad._eventReceiver('" + event + "','')")
                .collect(Collectors.toList());
    }

    private static List<String> adLog(String kind) {
        return log("TTAdSdk").stream().filter(line -> line.startsWith(kind)).collect(Collectors.toList());
    }

    @Test
    public void rewardVideoEventsReachTheGameInOrder() {
        // Showing before any load must send nothing to the game, as the first assertion checks.
        TtadHelper.showRewardAd();
        idle();
        assertEquals(toGame(), log("JsBridge"));

        // Once the load's answer has run in idle, the ad is held and the next show yields the
        // whole sequence from load to close.
        TtadHelper.loadRewardAd("reward-slot", 1, "extra");
        idle();
        TtadHelper.showRewardAd();
        idle();

        assertEquals(toGame("onRewardVideoAdLoad", "onRewardVideoCached", "onAdShow", "onVideoComplete",
                "onRewardVerify", "onAdClose"), log("JsBridge"));
    }

    @Test
    public void failedRewardLoadOrVerificationIsNotReportedAsSuccess() throws Exception {
        // An empty code id makes the stubbed loader call onError, which reaches the game as
        // onError.
        TtadHelper.loadRewardAd("", 1, "extra");
        idle();
        assertEquals(toGame("onError"), log("JsBridge"));

        TtadHelper.loadRewardAd("reward-slot", 1, "extra");
        idle();
        // Reflection takes the listener TtadHelper registered on its held reward ad, so the test
        // can feed it a failed verification directly.
        Field ad = TtadHelper.class.getDeclaredField("mttRewardVideoAd");
        Field listener = TTRewardVideoAd.class.getDeclaredField("mListener");
        ad.setAccessible(true);
        listener.setAccessible(true);
        ((TTRewardVideoAd.RewardAdInteractionListener) listener.get(ad.get(TtadHelper.getInstance())))
                .onRewardVerify(false, 0, "reward");
        idle();
        // The failed verification adds nothing after onRewardVideoCached, and the earlier load
        // error stays the only error line.
        assertEquals(toGame("onError", "onRewardVideoAdLoad", "onRewardVideoCached"), log("JsBridge"));
    }

    @Test
    public void interstitialIsRenderedShownDestroyedAndReloaded() {
        TtadHelper.loadInterAd("inter-slot");
        idle();
        TtadHelper.showInteractionAds();
        idle();

        // The single line from the app side's render listener shows that the interstitial was
        // rendered exactly once before it was shown.
        assertEquals(Arrays.asList("render suc:"), log("ExpressView"));
        // The second loaded line shows that after the dismissal the old ad is destroyed and a new
        // one is requested for the same slot; its answer arrives in the same idle because work
        // posted while the looper drains also runs.
        assertEquals(Arrays.asList("interstitial loaded for inter-slot", "interstitial shown and dismissed",
                "interstitial destroyed", "interstitial loaded for inter-slot"), adLog("interstitial"));
    }

    @Test
    public void interstitialWithoutCodeIdEndsInErrorAndIsNotShown() {
        TtadHelper.loadInterAd("");
        idle();
        TtadHelper.showInteractionAds();
        idle();

        // The failure shows only in TtadHelper's own log, as a line starting with the prefix
        // checked here; nothing is rendered, so the show has no ad to display.
        assertTrue(log("TtadHelper").stream().anyMatch(line -> line.startsWith("插屏加载出错")));
        assertEquals(Arrays.asList(), log("ExpressView"));
    }

    @Test
    public void fullScreenVideoIsShownClosedAndReloaded() {
        TtadHelper.loadFullScreenVideoAd();
        idle();
        TtadHelper.showFullScreenVideoAd();
        idle();

        // loadFullScreenVideoAd takes no argument, so the code id is fixed inside TtadHelper;
        // after the close, a reload for the same id follows.
        assertEquals(Arrays.asList("full-screen video loaded for YOUR_FULLSCREEN_CODE_ID",
                "full-screen video shown and watched to the end",
                "full-screen video loaded for YOUR_FULLSCREEN_CODE_ID"), adLog("full-screen"));
    }

    @Test
    public void bannerStandsOverTheGameViewFromTheStart() {
        // The content frame holds the game view first and the banner second, so the banner is
        // drawn on top; the stub banner takes its layout params from the slot's accepted image
        // size.
        FrameLayout content = activity.findViewById(android.R.id.content);

        assertEquals(2, content.getChildCount());
        TextView banner = (TextView) content.getChildAt(1);
        assertEquals("Ad", banner.getText().toString());
        assertEquals(300, banner.getLayoutParams().height);
    }
}
