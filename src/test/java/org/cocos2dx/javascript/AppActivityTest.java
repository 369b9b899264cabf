/*
 * Checks that launching AppActivity leaves that very activity, not another context, as the one
 * SDKWrapper hands out.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class AppActivityTest extends BridgeTest {
    @Test
    public void launchedActivityIsTheContextSdkWrapperGivesOut() {
        assertSame(activity, SDKWrapper.getInstance().getContext());
    }
}
