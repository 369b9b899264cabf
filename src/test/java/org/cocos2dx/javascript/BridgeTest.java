/*
 * Base for the bridge tests. Before each test it clears the three helpers' singletons by
 * reflection, launches AppActivity and drains the main looper, so the banner load and other posted
 * work have finished before a test body runs. idle and log let subclasses run posted callbacks and
 * read the messages logged under one tag, in the order they were written.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Launches AppActivity as the program starts, with the helpers' singletons not yet built. */
@RunWith(RobolectricTestRunner.class)
public abstract class BridgeTest {
    protected AppActivity activity;

    @Before
    public void launch() throws Exception {
        // The singletons live as long as the class loader, which Robolectric keeps between tests.
        for (Class<?> helper : new Class<?>[] {RangersHelper.class, TtadHelper.class, UmengHelper.class}) {
            // Each helper must keep a static field named mInstance, or getDeclaredField throws
            // NoSuchFieldException and every test fails in setup.
            Field instance = helper.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
