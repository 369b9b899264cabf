/*
 * Checks UmengHelper's reports and its three JSON helpers. Each report arrives in the log under
 * GameAgent as the event name followed by its arguments printed as a list, so the expected strings
 * pin down argument order and type.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.umeng.commonsdk.UMConfigure;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class UmengHelperTest extends BridgeTest {
    @Test
    public void customEventsRecordTheirConvertedJson() {
        UmengHelper.onEvent("share", "wechat");
        UmengHelper.onEventObject("shop", "{\"item\":{\"id\":7}}");
        UmengHelper.onEventObject("gift", "{\"a\":{\"b\":1}}", 5);
        UmengHelper.onEventObject("blank", " ");
        UmengHelper.setFirstLaunchEvent("[{\"a\":1}]");

        // With two arguments, onEventObject turns nested objects into maps, printed {id=7}; with a
        // number added, nested values stay JSON text. A blank string gives an empty map, and
        // setFirstLaunchEvent passes its array text through unchanged.
        assertEquals(Arrays.asList("share [wechat]", "shop [{item={id=7}}]", "gift [{a={\"b\":1}}, 5]", "blank [{}]",
                "first_launch [[{\"a\":1}]]"), log("GameAgent"));
    }

    @Test
    public void playerReportsAreRecorded() {
        UmengHelper.onProfileSignIn("wx", "u1");
        UmengHelper.onProfileSignOff();
        UmengHelper.setPlayerLevel(7);

        assertEquals(Arrays.asList("profile_sign_in [wx, u1]", "profile_sign_off []", "player_level [7]"),
                log("GameAgent"));
    }

    @Test
    public void levelReportsAreRecorded() {
        UmengHelper.startLevel("1-1");
        UmengHelper.finishLevel("1-2");
        UmengHelper.failLevel("1-3");

        assertEquals(Arrays.asList("start_level [1-1]", "finish_level [1-2]", "fail_level [1-3]"), log("GameAgent"));
    }

    @Test
    public void economyReportsKeepTheirValuesInPlace() {
        UmengHelper.pay(6, 60, 1);
        UmengHelper.buy("sword", 2, 30);
        UmengHelper.use("potion", 3, 5);
        UmengHelper.bonus(10, 4);
        UmengHelper.exchange(1.5, "bank", 15, 8, "gold");

        // Amounts come out as doubles, for example 6 as 6.0 and 15 as 15.0, while counts and
        // sources stay ints, so a parameter moved to another place would print differently.
        assertEquals(Arrays.asList("pay [6.0, 60.0, 1]", "buy [sword, 2, 30.0]", "use [potion, 3, 5.0]",
                "bonus [10.0, 4]", "exchange [1.5, bank, 15.0, 8, gold]"), log("GameAgent"));
    }

    @Test
    public void logSettingReachesTheSdk() {
        // The SDK doesn't tell whether it encrypts, so only the log switch can be seen.
        UmengHelper.setUMLogEnabled(true);
        assertTrue(UMConfigure.isDebugLog());
        UmengHelper.setUMLogEnabled(false);
        assertFalse(UMConfigure.isDebugLog());
    }

    @Test
    public void jsonToMapTurnsArraysIntoIndexKeyedMapsAndGivesNullOnMalformedJson() {
        Map<String, Object> nested = new HashMap<>();
        nested.put("0", "1");
        nested.put("1", Map.of("a", "2"));

        // Array elements get the keys "0", "1" and so on in order, leaves come back as strings (1
        // becomes "1"), and nested arrays and objects become maps recursively.
        assertEquals(nested, UmengHelper.getInstance().jsonToMap("[1,{\"a\":2}]"));
        assertEquals(Map.of("o", Map.of("0", "x")), UmengHelper.getInstance().jsonToMap("{\"o\":[\"x\"]}"));
        // Truncated JSON yields null rather than an exception.
        assertNull(UmengHelper.getInstance().jsonToMap("{\"a\":"));
    }

    @Test
    public void jsonToListKeepsObjectsBeforeANonObjectAndGivesNullForNonArrays() {
        // Scanning stops at the first element that is not an object: 5 ends the list, so {"b":2}
        // after it is dropped, and kept objects are returned as JSON text.
        assertEquals(Arrays.asList("{\"a\":1}"), UmengHelper.jsonToList("[{\"a\":1},5,{\"b\":2}]"));
        assertNull(UmengHelper.jsonToList("{\"a\":1}"));
    }

    @Test
    public void jsonStrToMapKeepsNestedValuesAsTextAndGivesNullForNonObjects() {
        // Only top-level keys are split: the nested object stays as its JSON text and the number 2
        // becomes "2"; an array input gives null.
        assertEquals(Map.of("a", "{\"b\":1}", "c", "2"), UmengHelper.jsonStrToMap("{\"a\":{\"b\":1},\"c\":2}"));
        assertNull(UmengHelper.jsonStrToMap("[1]"));
    }
}
