/*
 * Prints one sample run to standard output and asserts nothing: it routes Robolectric's log there,
 * launches AppActivity, then makes analytics, Umeng and ad calls the way the game scripts would.
 * The reward ad is loaded and the looper drained before showRewardAd, because the stubbed loader
 * answers only when posted work runs. Without that first idle, the show finds no ad and sends
 * nothing.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part of a start: launches AppActivity and makes a few of the calls the game's
 * scripts make, printing the log. Not part of the test run: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();

        RangersHelper.setUserUniqueID("player-1");
        RangersHelper.onEventLogin("phone", true);
        RangersHelper.onEvent("level_up", "{\"level\":3}");
        UmengHelper.startLevel("1-1");
        UmengHelper.pay(6, 60, 1);
        TtadHelper.loadRewardAd("YOUR_REWARD_CODE_ID", 1, "");
        shadowOf(Looper.getMainLooper()).idle();
        TtadHelper.showRewardAd();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
