/*
 * Replacement for the Umeng SDK's game agent, which no registry serves (its server can't be had
 * here either). Each call is recorded as one event, written to the log as one line under the tag
 * "GameAgent" in place of the upload: the report's name and every argument but the context
 * (maps and lists as they are, null too).
 */
package com.c.a.b;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class a_2 {
    public static void a(Context context, String eventId, String label) {
        record(eventId, label);
    }

    public static void a(Context context, String eventId, Map<String, Object> map) {
        record(eventId, map);
    }

    public static void a(Context context, String eventId, Map<String, String> map, int value) {
        record(eventId, map, value);
    }

    public static void a(Context context, List<String> events) {
        record("first_launch", events);
    }

    public static void a(String account, String uid) {
        record("profile_sign_in", account, uid);
    }

    public static void b() {
        record("profile_sign_off");
    }

    public static void a(int level) {
        record("player_level", level);
    }

    public static void a(String level) {
        record("start_level", level);
    }

    public static void b(String level) {
        record("finish_level", level);
    }

    public static void c(String level) {
        record("fail_level", level);
    }

    public static void a(double money, double coin, int source) {
        record("pay", money, coin, source);
    }

    public static void a(String item, int amount, double price) {
        record("buy", item, amount, price);
    }

    public static void b(String item, int amount, double price) {
        record("use", item, amount, price);
    }

    public static void a(double coin, int source) {
        record("bonus", coin, source);
    }

    public static void a(double cash, String source, double coin, int amount, String item) {
        record("exchange", cash, source, coin, amount, item);
    }

    private static void record(String name, Object... args) {
        Log.i("GameAgent", name + " " + Arrays.asList(args));
    }
}
