/*
 * Drives RangersHelper's static calls and reads back the JSON lines the AppLog stub writes under
 * the tag AppLog. lastEvent parses the newest line. assertRecorded compares a line's event name,
 * then its parameters key by key against an expected object, and requires the same key count so
 * that extra keys fail too.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class RangersHelperTest extends BridgeTest {
    /**
     * Throws IndexOutOfBoundsException if nothing was logged, since it reads index size - 1.
     */
    private static JSONObject lastEvent() throws JSONException {
        List<String> lines = log("AppLog");
        return new JSONObject(lines.get(lines.size() - 1));
    }

    /**
     * Expected params may be written with unquoted keys and values such as {method:phone}, which
     * org.json's parser accepts; bare true and 5 parse as Boolean and Integer, matching what the
     * recorded line parses back to.
     */
    private static void assertRecorded(String line, String event, String params) throws JSONException {
        JSONObject recorded = new JSONObject(line);
        assertEquals(event, recorded.getString("event"));
        JSONObject expected = new JSONObject(params);
        JSONObject actual = recorded.getJSONObject("params");
        // Passing the whole line as the message puts the recorded event into any failure report.
        assertEquals(line, expected.length(), actual.length());
        for (Iterator<String> keys = expected.keys(); keys.hasNext(); ) {
            String key = keys.next();
            assertEquals(line, expected.get(key), actual.get(key));
        }
    }

    @Test
    public void customEventIsRecordedWithTheObjectsFields() throws JSONException {
        RangersHelper.onEvent("level_up", "{\"level\":3}");

        JSONObject event = lastEvent();
        assertRecorded(event.toString(), "level_up", "{\"level\":3}");
        // The app id comes from the config the AppLog stub was given during setup; the stub copies
        // it into every line.
        assertEquals("YOUR_APPLOG_APP_ID", event.getString("app_id"));
    }

    @Test
    public void customEventWithInvalidJsonIsRecordedWithoutParameters() throws JSONException {
        RangersHelper.onEvent("broken", "not json");

        JSONObject event = lastEvent();
        assertEquals("broken", event.getString("event"));
        // The stub writes JSONObject.NULL when it gets no params object, so invalid JSON has to
        // reach it as null rather than as an empty object.
        assertTrue(event.isNull("params"));
    }

    @Test
    public void predefinedGameEventsRecordEveryArgumentUnderItsName() throws JSONException {
        RangersHelper.onEventRegister("phone", true);
        RangersHelper.onEventLogin("wechat", false);
        RangersHelper.onEventAccessAccount("guest", true);
        RangersHelper.onEventAccessPaymentChannel("alipay", false);
        RangersHelper.onEventAddCart("c1", "skin", "Red", 5, true);
        RangersHelper.onEventAddToFavorite("c2", "hat", "Blue", 7, false);
        RangersHelper.onEventCheckOut("c3", "pack", "Big", 30, true, "CNY", "gem", false, 4);
        RangersHelper.onEventCreateGameRole("chef");
        RangersHelper.onEventPurchase("c4", "coin", "Bag", 6, "CNY", "wxpay", 1, true);
        RangersHelper.onEventQuest("q1", "First", "main", 2, false, "x");
        RangersHelper.onEventUpdateLevel(9);
        RangersHelper.onEventViewContent("c5", "news", "Hello");

        List<String> lines = log("AppLog");
        // One line per call, in call order. A count of exactly 12 also shows that launching the
        // activity logged nothing under AppLog, and the index ties each call to its own line.
        assertEquals(12, lines.size());
        assertRecorded(lines.get(0), "register", "{method:phone,is_success:true}");
        assertRecorded(lines.get(1), "login", "{method:wechat,is_success:false}");
        assertRecorded(lines.get(2), "access_account", "{account_type:guest,is_success:true}");
        assertRecorded(lines.get(3), "access_payment_channel", "{payment_channel:alipay,is_success:false}");
        assertRecorded(lines.get(4), "add_cart",
                "{content_id:c1,content_type:skin,content_name:Red,currency_amount:5,is_in_site:true}");
        assertRecorded(lines.get(5), "add_to_favorite",
                "{content_id:c2,content_type:hat,content_name:Blue,currency_amount:7,is_in_site:false}");
        assertRecorded(lines.get(6), "check_out", "{content_id:c3,content_type:pack,content_name:Big,"
                + "currency_amount:30,is_success:true,currency_type:CNY,consumption_type:gem,is_in_site:false,"
                + "currency_amount_in_usd:4}");
        assertRecorded(lines.get(7), "create_game_role", "{game_role:chef}");
        assertRecorded(lines.get(8), "purchase", "{content_id:c4,content_type:coin,content_name:Bag,"
                + "currency_amount:6,currency_type:CNY,payment_channel:wxpay,currency_amount_in_usd:1,is_success:true}");
        assertRecorded(lines.get(9), "quest",
                "{quest_id:q1,quest_name:First,quest_type:main,quest_level:2,is_success:false,extra_param:x}");
        assertRecorded(lines.get(10), "update_level", "{level:9}");
        assertRecorded(lines.get(11), "view_content", "{content_id:c5,content_type:news,content_name:Hello}");
    }

    @Test
    public void eventsAfterSetUserUniqueIdCarryThatId() throws JSONException {
        RangersHelper.setUserUniqueID("player-7");
        RangersHelper.onEvent("after", "{}");

        // The stub keeps the last id in a static field that BridgeTest does not clear, so events
        // logged later in the same run may still carry player-7.
        assertEquals("player-7", lastEvent().getString("user_unique_id"));
    }
}
