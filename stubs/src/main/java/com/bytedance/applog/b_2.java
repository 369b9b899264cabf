/*
 * Replacement for the AppLog analytics SDK's predefined game events (its server can't be had
 * here). Each overload puts its arguments into the event's parameters, under the names that
 * RangersHelper gives them, and records the event through a_2.
 */
package com.bytedance.applog;

import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {
    public static void a(String method, boolean is_success) {
        record("register", "method", method, "is_success", is_success);
    }

    public static void b(String method, boolean is_success) {
        record("login", "method", method, "is_success", is_success);
    }

    public static void c(String account_type, boolean is_success) {
        record("access_account", "account_type", account_type, "is_success", is_success);
    }

    public static void d(String payment_channel, boolean is_success) {
        record("access_payment_channel", "payment_channel", payment_channel, "is_success", is_success);
    }

    public static void b(String content_id, String content_type, String content_name, int currency_amount,
                         boolean is_in_site) {
        record("add_cart", "content_id", content_id, "content_type", content_type, "content_name", content_name,
                "currency_amount", currency_amount, "is_in_site", is_in_site);
    }

    public static void a(String content_id, String content_type, String content_name, int currency_amount,
                         boolean is_in_site) {
        record("add_to_favorite", "content_id", content_id, "content_type", content_type, "content_name", content_name,
                "currency_amount", currency_amount, "is_in_site", is_in_site);
    }

    public static void a(String content_id, String content_type, String content_name, int currency_amount,
                         boolean is_success, String currency_type, String consumption_type, boolean is_in_site,
                         int currency_amount_in_usd) {
        record("check_out", "content_id", content_id, "content_type", content_type, "content_name", content_name,
                "currency_amount", currency_amount, "is_success", is_success, "currency_type", currency_type,
                "consumption_type", consumption_type, "is_in_site", is_in_site,
                "currency_amount_in_usd", currency_amount_in_usd);
    }

    public static void a(String game_role) {
        record("create_game_role", "game_role", game_role);
    }

    public static void a(String content_id, String content_type, String content_name, int currency_amount,
                         String currency_type, String payment_channel, boolean is_success, int currency_amount_in_usd) {
        record("purchase", "content_id", content_id, "content_type", content_type, "content_name", content_name,
                "currency_amount", currency_amount, "currency_type", currency_type, "payment_channel", payment_channel,
                "is_success", is_success, "currency_amount_in_usd", currency_amount_in_usd);
    }

    public static void a(String quest_id, String quest_name, String quest_type, int quest_level, boolean is_success,
                         String extra_param) {
        record("quest", "quest_id", quest_id, "quest_name", quest_name, "quest_type", quest_type,
                "quest_level", quest_level, "is_success", is_success, "extra_param", extra_param);
    }

    public static void a(int level) {
        record("update_level", "level", level);
    }

    public static void a(String content_id, String content_type, String content_name) {
        record("view_content", "content_id", content_id, "content_type", content_type, "content_name", content_name);
    }

    /** namesAndValues alternates each parameter's name with its value. */
    private static void record(String event, Object... namesAndValues) {
        JSONObject params = new JSONObject();
        try {
            for (int i = 0; i < namesAndValues.length; i += 2) {
                params.put((String) namesAndValues[i], namesAndValues[i + 1]);
            }
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
        a_2.a(event, params);
    }
}
