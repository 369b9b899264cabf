/*
 * Sends game analytics calls to the SDK classes a_2 and b_2. Each static onEvent… or
 * setUserUniqueID method casts the SDKWrapper context to Cocos2dxActivity and posts a runnable to
 * the UI thread, so the caller returns before anything is recorded. Inside that runnable the
 * method gets the shared instance and calls its matching onREvent… or setRUserUniqueID method.
 * Each of those passes its arguments straight to one static a_2 or b_2 method. The first
 * getInstance call builds the instance, and its constructor passes a config and the context to
 * a_2.a, so SDKWrapper must already hold an Activity context.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import com.bytedance.applog.a_2;
import com.bytedance.applog.b_2;
import com.bytedance.applog.e;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class RangersHelper {
    private static final String TAG = "RangersHelper";
    /**
     * The single instance used by every static wrapper. It stays null until the first getInstance
     * call, and the wrappers only make that call from inside their UI-thread runnables.
     */
    private static RangersHelper mInstance = null;

    /**
     * Runs once, on the first getInstance call. The e config gets its settings before it is passed
     * to a_2.a with the context, so any further setting has to go before that last call.
     */
    RangersHelper(){
        Context ctx = SDKWrapper.getInstance().getContext();
        e config = new e("YOUR_APPLOG_APP_ID", "jrtt");
        config.a(0);
        config.a(true); // 是否开启渠道包检测功能
        a_2.a(false); // 是否打印sdk相关日志
        a_2.a(ctx, config);
    }

    /**
     * Creates the instance lazily and without locking. Whichever call comes first pays for the
     * constructor's SDK setup.
     */
    public static RangersHelper getInstance(){

        if (mInstance == null)
            mInstance = new RangersHelper();

        return mInstance;
    }

    /**
     * Posts to the GL thread and evaluates a JavaScript call that puts both strings inside single
     * quotes. For example, ("done", "") evaluates cc.Ttad._eventReceiver('done','').
     */
    private void handlerMessageToGame(final String eventName, final String eventData){
        Cocos2dxActivity ctx = (Cocos2dxActivity)SDKWrapper.getInstance().getContext();
        ctx.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.Ttad._eventReceiver('"+eventName+"','"+eventData+"')");
            }
        });
    }

    /**
     * Free-form event with a JSON string payload. The cast throws ClassCastException if the
     * SDKWrapper context is not a Cocos2dxActivity. The arguments are captured as finals, so the
     * runnable uses them unchanged when it runs later.
     */
    public static void onEvent(final String eventName, final String params){
        Cocos2dxActivity ctx = (Cocos2dxActivity)SDKWrapper.getInstance().getContext();
        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onEvent----");
                RangersHelper.getInstance().onREvent(eventName, params);
            }
        });
    }

    //记录账号登录事件
    public static void onEventAccessAccount(final String account_type, final boolean is_success){
        // Like every wrapper below, it only changes threads. The actual call happens in the
        // instance method with the same name plus an R.
        Cocos2dxActivity ctx = (Cocos2dxActivity)SDKWrapper.getInstance().getContext();
        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onEventAccessAccount----");
                RangersHelper.getInstance().onREventAccessAccount(account_type , is_success);
            }
        });
    }

    //记录账号充值通道事件
    public static void onEventAccessPaymentChannel(final String payment_channel, final boolean is_success){
        Cocos2dxActivity ctx = (Cocos2dxActivity)SDKWrapper.getInstance().getContext();
        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onEventAccessPaymentChannel----");
                RangersHelper.getInstance().onREventAccessPaymentChannel(payment_channel , is_success);
            }
        });
    }

    //记录添加购物车事件
    public static void onEventAddCart(final String content_id, final String content_type,   final String content_name, final int currency_amount, final boolean is_in_site){
        // The argument order matches onREventAddCart exactly, which passes it on to b_2.b.
        Cocos2dxActivity ctx = (Cocos2dxActivity)SDKWrapper.getInstance().getContext();
        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onEventAddCart----");
                RangersHelper.getInstance().onREventAddCart(content_id , content_type , content_name ,  currency_amount ,  is_in_site);
            }
        });
    }

    //记录添加收藏事件
    public static void onEventAddToFavorite(final String content_id, final String content_type,   final String content_name, final int currency_amount, final boolean is_in_site){
        // Same parameter list as onEventAddCart, but it ends in b_2.a instead of b_2.b. Only the
        // method name called decides which event is sent.
        Cocos2dxActivity ctx = (Cocos2dxActivity)SDKWrapper.getInstance().getContext();
        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onEventAddToFavorite----");
                RangersHelper.getInstance().onREventAddToFavorite(content_id , content_type , content_name ,  currency_amount ,  is_in_site);
            }
        });
    }

    //记录结账事件
    public static void onEventCheckOut(final String content_id, final String content_type,  final String content_name, final int currency_amount, final boolean is_success,  final String currency_type, final String consumption_type,  final boolean is_in_site ,  final int currency_amount_in_usd){
        // Nine positional arguments pass through in the same order down to b_2.a. Any change in
        // order here must also be made in onREventCheckOut.
        Cocos2dxActivity ctx = (Cocos2dxActivity)SDKWrapper.getInstance().getContext();
        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onEventCheckOut----");
                RangersHelper.getInstance().onREventCheckOut(content_id , content_type , content_name ,  currency_amount, is_success  ,  currency_type, consumption_type  ,  is_in_site  ,  currency_amount_in_usd);
            }
        });
    }

    //记录创建游戏角色事件
    public static void onEventCreateGameRole(final String game_role){
        Cocos2dxActivity ctx = (Cocos2dxActivity)SDKWrapper.getInstance().getContext();
        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onEventCreateGameRole----");
                RangersHelper.getInstance().onREventCreateGameRole(game_role);
            }
        });
    }

    //记录登录事件
    public static void onEventLogin(final String method, final boolean is_success){
        Cocos2dxActivity ctx = (Cocos2dxActivity)SDKWrapper.getInstance().getContext();
        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onEventLogin----");
                RangersHelper.getInstance().onREventLogin(method,is_success);
            }
        });
    }

    //记录购买支付事件
    public static void onEventPurchase(final String content_id, final String content_type, final String content_name , final int currency_amount , final String currency_type , final String payment_channel, final int currency_amount_in_usd, final boolean is_success){
        // Here currency_amount_in_usd comes before is_success. onREventPurchase swaps those two
        // when it calls b_2.a.
        Cocos2dxActivity ctx = (Cocos2dxActivity)SDKWrapper.getInstance().getContext();
        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onEventPurchase----");
                RangersHelper.getInstance().onREventPurchase(content_id , content_type ,content_name,
                        currency_amount , currency_type , payment_channel, currency_amount_in_usd,is_success);
            }
        });
    }

    //记录任务事件
    public static void onEventQuest(final String quest_id, final String quest_name, final String quest_type, final int quest_level, final boolean is_success, final String extra_param){
        // extra_param goes through as an opaque string. No JSON parsing happens on this path,
        // unlike onEvent.
        Cocos2dxActivity ctx = (Cocos2dxActivity)SDKWrapper.getInstance().getContext();
        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onEventQuest----");
                RangersHelper.getInstance().onREventQuest(quest_id, quest_name,  quest_type, quest_level , is_success, extra_param);
            }
        });

    }

    //记录注册事件
    public static void onEventRegister(final String method, final boolean is_success){
        Cocos2dxActivity ctx = (Cocos2dxActivity)SDKWrapper.getInstance().getContext();
        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onEventRegister----");
                RangersHelper.getInstance().onREventRegister(method,is_success);
            }
        });
    }

    //记录游戏升级事件
    public static void onEventUpdateLevel(final int level){
        Cocos2dxActivity ctx = (Cocos2dxActivity)SDKWrapper.getInstance().getContext();
        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onEventUpdateLevel----");
                RangersHelper.getInstance().onREventUpdateLevel(level);
            }
        });
    }

    //记录查看内容事件
    public static void onEventViewContent(final String content_id,  final String content_type, final String content_name){
        Cocos2dxActivity ctx = (Cocos2dxActivity)SDKWrapper.getInstance().getContext();
        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onEventViewContent----");
                RangersHelper.getInstance().onREventViewContent(content_id, content_type, content_name);
            }
        });
    }

    //自定义访问唯一标识
    public static void setUserUniqueID(final String  user_unique_id){
        // Passes the ID to a_2.a(String) on the UI thread, like the event wrappers.
        Cocos2dxActivity ctx = (Cocos2dxActivity)SDKWrapper.getInstance().getContext();
        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "setUserUniqueID----");
                RangersHelper.getInstance().setRUserUniqueID(user_unique_id);
            }
        });
    }

    /**
     * Turns params into a JSONObject before passing it on. For example, "{\"lv\":3}" becomes an
     * object holding lv=3. A string that does not parse, such as "abc", only prints a stack trace,
     * and jsonP stays null.
     */
    public void onREvent(String eventName, String params){


        JSONObject jsonP = null;
        try {
            jsonP = new JSONObject(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event is still sent when parsing failed, but with a null payload.
        a_2.a(eventName,jsonP);
    }

    /**
     * Login, register, account access and payment channel all take (String, boolean). Only the b_2
     * method name separates them: c here, b for login, a for register and d for payment channel.
     */
    public void onREventAccessAccount(String account_type, boolean is_success){
        b_2.c( account_type,  is_success);
    }

    public void onREventAccessPaymentChannel(String payment_channel, boolean is_success){
        b_2.d( payment_channel,  is_success);
    }

    /**
     * Goes to b_2.b, while onREventAddToFavorite, with the identical parameter list, goes to
     * b_2.a.
     */
    public void onREventAddCart( String content_id, String content_type,  String content_name,  int currency_amount,  boolean is_in_site){
        b_2.b( content_id, content_type,   content_name,  currency_amount,  is_in_site);
    }

    public void onREventAddToFavorite( String content_id, String content_type,  String content_name,  int currency_amount,  boolean is_in_site){
        b_2.a( content_id, content_type,  content_name,  currency_amount,  is_in_site);
    }

    public void onREventCheckOut( String content_id, String content_type, String content_name,  int currency_amount,  boolean is_success,  String currency_type,
                                  String consumption_type,   boolean is_in_site,  int currency_amount_in_usd){
        // Same order as received, with is_success fifth and currency_amount_in_usd last.
        b_2.a( content_id,  content_type, content_name,   currency_amount,  is_success,  currency_type,
                consumption_type,    is_in_site,  currency_amount_in_usd);
    }

    public void onREventCreateGameRole( String game_role){
        b_2.a( game_role);
    }

    public void onREventLogin( String method,  boolean is_success){
        b_2.b(  method,  is_success);
    }

    public void onREventPurchase( String content_id,  String content_type,  String content_name,  int currency_amount,  String currency_type,
                                  String payment_channel,  int currency_amount_in_usd,  boolean is_success){
        // The call passes is_success before currency_amount_in_usd, the reverse of this method's
        // own parameter order. With 500 and true received last, b_2.a gets true and then 500.
        b_2.a(  content_id,  content_type,  content_name,  currency_amount,  currency_type,
                payment_channel,  is_success,  currency_amount_in_usd);
    }

    public void onREventQuest( String quest_id,  String quest_name,  String quest_type,  int quest_level,  boolean is_success,  String extra_param){
        // One-to-one pass-through of all six quest arguments.
        b_2.a(  quest_id,  quest_name,  quest_type,  quest_level,  is_success,  extra_param);
    }

    public void onREventRegister( String method,  boolean is_success){
        // Register uses b_2.a(String, boolean). Login uses b_2.b with the same types.
        b_2.a(  method,  is_success);
    }

    public void onREventUpdateLevel( int level){
        // The level int is passed unchanged to b_2.a(int).
        b_2.a( level);
    }

    public void onREventViewContent( String content_id,  String content_type,  String content_name){
        // Three strings go to b_2.a. This is the only three-string overload used in this class.
        b_2.a( content_id,  content_type, content_name);
    }

    public void setRUserUniqueID(String user_unique_id){
        // This is the a_2.a(String) overload, separate from a_2.a(boolean) and a_2.a(Context, e)
        // in the constructor.
        a_2.a(user_unique_id);
    }

}
