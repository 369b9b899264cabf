/*
 * Replacement for the second analytics SDK's page-collection setting (the SDK can't be had
 * here): it keeps the mode it is given.
 */
package com.c.a;

public class c_2 {
    public enum b { AUTO }

    static b pageCollectionMode;

    public static void a(b mode) {
        pageCollectionMode = mode;
    }
}
