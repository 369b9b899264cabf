/*
 * Bridges game-side analytics calls to native code on Android. Each public static method posts a
 * Runnable to the UI thread of the activity held by SDKWrapper, and that Runnable hands the
 * arguments to com.c.a.b.a_2 or to UMConfigure. A lazily created singleton configures UMConfigure
 * and MobclickAgent in its constructor. Only the two onEventObject overloads and
 * setFirstLaunchEvent create that singleton. The JSON helpers turn event payload strings into the
 * Map or List those calls take.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UmengHelper {
    /**
     * Stays null until the first getInstance call, so the SDK setup in the constructor runs at
     * most once per process.
     */
    private static UmengHelper mInstance = null;
    /**
     * SDKWrapper must already hold a context here. Encryption is forced on, so a
     * setUMEncryptEnabled(false) made before the singleton exists is undone once the constructor
     * runs.
     */
    UmengHelper() {
        UMConfigure.init(SDKWrapper.getInstance().getContext(), UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setEncryptEnabled(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
    /**
     * Creates the instance on first use. Callers that only need the constructor's side effect can
     * call this and discard the result.
     */
    public static UmengHelper getInstance() {
        if(mInstance == null) {
            mInstance = new UmengHelper();
        }
        return mInstance;
    }

    /**
     * Each wrapper casts the SDKWrapper context to Cocos2dxActivity, which throws
     * ClassCastException for any other context. When called off the UI thread, runOnUiThread
     * queues the Runnable and returns at once, so the arguments are captured by the anonymous
     * class.
     */
    public static void onEvent(String eventId, String label) {
        ((Cocos2dxActivity) SDKWrapper.getInstance().getContext()).runOnUiThread(new Runnable() {
            public void run() {
                com.c.a.b.a_2.a(SDKWrapper.getInstance().getContext(), eventId, label);
            }
        });
    }

    public static void onProfileSignIn(String account, String uid) {
        ((Cocos2dxActivity) SDKWrapper.getInstance().getContext()).runOnUiThread(new Runnable() {
            public void run() {
                com.c.a.b.a_2.a(account, uid);
            }
        });

    }

    public static void onProfileSignOff() {
        ((Cocos2dxActivity) SDKWrapper.getInstance().getContext()).runOnUiThread(new Runnable() {
            public void run() {
                com.c.a.b.a_2.b();
            }
        });
    }

    public static void startLevel(String level) {
        ((Cocos2dxActivity) SDKWrapper.getInstance().getContext()).runOnUiThread(new Runnable() {
            public void run() {
                com.c.a.b.a_2.a(level);
            }
        });
    }

    public static void finishLevel(String level) {
        ((Cocos2dxActivity) SDKWrapper.getInstance().getContext()).runOnUiThread(new Runnable() {
            public void run() {
                com.c.a.b.a_2.b(level);
            }
        });
    }

    public static void failLevel(String level) {
        ((Cocos2dxActivity) SDKWrapper.getInstance().getContext()).runOnUiThread(new Runnable() {
            public void run() {
                com.c.a.b.a_2.c(level);
            }
        });
    }

    public static void pay(double money, double coin, int source) {
        ((Cocos2dxActivity) SDKWrapper.getInstance().getContext()).runOnUiThread(new Runnable() {
            public void run() {
                com.c.a.b.a_2.a(money, coin, source);
            }
        });
    }

    public static void buy(String item, int amount, double price) {
        ((Cocos2dxActivity) SDKWrapper.getInstance().getContext()).runOnUiThread(new Runnable() {
            public void run() {
                com.c.a.b.a_2.a(item, amount, price);
            }
        });
    }

    public static void use(String item, int amount, double price) {
        ((Cocos2dxActivity) SDKWrapper.getInstance().getContext()).runOnUiThread(new Runnable() {
            public void run() {
                com.c.a.b.a_2.b(item, amount, price);
            }
        });
    }

    public static void bonus(double coin, int source) {
        //奖励
        ((Cocos2dxActivity) SDKWrapper.getInstance().getContext()).runOnUiThread(new Runnable() {
            public void run() {
                com.c.a.b.a_2.a(coin, source);
            }
        });
    }

    public static void onEventObject(String eventId, String json) {
        ((Cocos2dxActivity) SDKWrapper.getInstance().getContext()).runOnUiThread(new Runnable() {
            public void run() {
                Context c = SDKWrapper.getInstance().getContext();
                // Nested objects and arrays arrive as nested maps. A malformed payload yields
                // null, which is passed on unchanged.
                Map<String, Object> map = UmengHelper.getInstance().jsonToMap(json);
                com.c.a.b.a_2.a(c, eventId, map);
            }
        });
    }

    public static void onEventObject(String eventId, String json, int value) {
        ((Cocos2dxActivity) SDKWrapper.getInstance().getContext()).runOnUiThread(new Runnable() {
            public void run() {
                Context c = SDKWrapper.getInstance().getContext();
                // The result is discarded. The only effect is to create the singleton, and so run
                // the SDK setup, before the first event of this kind.
                UmengHelper.getInstance();
                // Unlike jsonToMap, values here stay flat strings, and a nested object is passed
                // as its JSON text.
                Map<String, String> stringMap = UmengHelper.jsonStrToMap(json);
                com.c.a.b.a_2.a(c, eventId, stringMap, value);
            }
        });
    }

    public static void setPlayerLevel(int level) {
        ((Cocos2dxActivity) SDKWrapper.getInstance().getContext()).runOnUiThread(new Runnable() {
            public void run() {
                com.c.a.b.a_2.a(level);
            }
        });
    }

    public static void setUMEncryptEnabled(boolean enabled) {
        ((Cocos2dxActivity) SDKWrapper.getInstance().getContext()).runOnUiThread(new Runnable() {
            public void run() {
                // A later call with true or false overrides whatever the constructor set.
                UMConfigure.setEncryptEnabled(enabled);
            }
        });
    }

    public static void setUMLogEnabled(boolean enabled) {
        ((Cocos2dxActivity) SDKWrapper.getInstance().getContext()).runOnUiThread(new Runnable() {
            public void run() {
                UMConfigure.setLogEnabled(enabled);
            }
        });
    }

    public static void setFirstLaunchEvent(String json) {
        ((Cocos2dxActivity) SDKWrapper.getInstance().getContext()).runOnUiThread(new Runnable() {
            public void run() {
                Context c = SDKWrapper.getInstance().getContext();
                // The value may be null or a partial list, as described at jsonToList, and is
                // forwarded as is.
                List<String> stringList = UmengHelper.getInstance().jsonToList(json);
                com.c.a.b.a_2.a(c, stringList);
            }
        });
    }


    public static void exchange(double cash, String source, double coin, int amount, String item){
        ((Cocos2dxActivity) SDKWrapper.getInstance().getContext()).runOnUiThread(new Runnable() {
            public void run() {
                com.c.a.b.a_2.a(cash, source, coin, amount, item);
            }
        });
    }

    Map<String, Object> jsonToMap(String jsonStr) {
        // Null input throws here, and is not caught below, since only JSONException is handled. An
        // empty or blank string is no JSON and gives an empty map.
        jsonStr = jsonStr.trim();
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            // Only the first non-blank character selects array or object parsing. Any other
            // leading character logs an error and returns the empty map.
            if (jsonStr.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(jsonStr);
                for (int i=0; i<jsonArray.length(); i++) {
                    Object object = jsonArray.get(i);
                    if (object instanceof JSONArray || object instanceof JSONObject) {
                        // Array elements are keyed by their index as a string. For example,
                        // "[1,{\"a\":2}]" gives {"0":"1","1":{"a":"2"}}.
                        paramsMap.put(""+i, jsonToMap(object.toString().trim()));
                    } else {
                        paramsMap.put(""+i, jsonArray.getString(i));
                    }
                }
            } else if (jsonStr.startsWith("{")) {
                JSONObject obj = new JSONObject(jsonStr);
                Iterator<String> keys = obj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object object = obj.get(key);
                    if (object instanceof JSONArray || object instanceof JSONObject) {
                        paramsMap.put(key, jsonToMap(object.toString().trim()));
                    } else {
                        // Scalars are stored as their string form, so a JSON null becomes the text
                        // "null".
                        paramsMap.put(key, object.toString().trim());
                    }
                }
            } else {
                Log.e("异常", "json2Map: 字符串格式错误");
            }
        } catch (JSONException je) {
            Log.e("异常", "json2Map: ", je);
            // A parse failure anywhere, even in a nested call, discards everything collected so
            // far for this level.
            paramsMap = null;
        }
        return paramsMap;
    }

    /**
     * Expects a JSON array whose every element is an object. Each object is kept as its JSON text.
     */
    public static List<String> jsonToList(String jsonStr){
        List<String> paramsList = null;
        try {
            JSONArray jsonArray = new JSONArray(jsonStr);
            // The list exists before the loop, so a failure partway through still returns the
            // elements added so far. For example, "[{\"a\":1},5]" gives a one-element list,
            // because casting 5 to JSONObject throws.
            paramsList = new ArrayList<>();
            for (int i = 0; i<jsonArray.length(); i++){
                paramsList.add(((JSONObject) jsonArray.get(i)).toString());
            }
        } catch (Exception e) {
            // Any exception, including a parse error or a bad cast, is only printed. A parse error
            // leaves the result null.
            e.printStackTrace();
        }
        return paramsList;
    }

    public static Map<String, String> jsonStrToMap(String jsonStr){
        try{
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator<String> keys = jsonObject.keys();
            Map<String, String> map = new HashMap<String, String>();
            while (keys.hasNext()) {
                String key = keys.next();
                // Each value is converted with toString, so numbers and booleans become text and
                // nested containers become their JSON text.
                map.put(key, jsonObject.get(key).toString());
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException, so callers get null rather than an empty map.
        return null;
    }
}
