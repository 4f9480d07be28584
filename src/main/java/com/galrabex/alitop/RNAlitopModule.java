/*
 * Exposes a mobile trade SDK's login and shopping pages to JavaScript as the native module
 * "RNAliTop". Every method answers through a JavaScript callback carrying a map. In that map, code
 * 0 means success, -1 means no foreground Activity, and any other value is the SDK's failure code,
 * sent with its msg. The module keeps no state of its own. Each call reads the SDK's login
 * singleton or the current Activity afresh, and the page methods build show parameters before
 * handing control and a result callback to AlibcTrade.show.
 */
package com.galrabex.alitop;

import android.app.Activity;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.trade.biz.context.AlibcResultType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;
import java.util.Map;

public class RNAlitopModule extends ReactContextBaseJavaModule {
    public RNAlitopModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName () {
        // JavaScript reaches this module under this name, for example through
        // NativeModules.RNAliTop.
        return "RNAliTop";
    }

    @ReactMethod
    public void isLogin(final Callback callback) {
        // The login state is reported as the integer 1 or 0 under "isLogin", not as a boolean, and
        // is read synchronously from the singleton.
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        WritableMap ret = Arguments.createMap();
        if (alibcLogin.isLogin()) {
            ret.putInt("isLogin", 1);
        } else {
            ret.putInt("isLogin", 0);
        }
        callback.invoke(ret);
    }

    @ReactMethod
    public void login(final Callback callback) {
        final AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // If no one is logged in, the SDK's login UI is shown and the answer comes later from the
        // SDK's callback. Otherwise the existing session is read at once. Both success paths build
        // the same map, so JavaScript sees identical fields either way.
        if (!alibcLogin.isLogin()) {
            alibcLogin.showLogin(new AlibcLoginCallback () {
                @Override
                public void onSuccess(int loginResult) {
                    //登录成功
                    Session session = alibcLogin.getSession();
                    // Session fields are copied as they are into the map. A missing field is
                    // passed to putString as null.
                    String nick = session.nick;
                    String avatarUrl = session.avatarUrl;
                    String openId = session.openId;
                    String openSid = session.openSid;
                    String topAccessToken = session.topAccessToken;
                    String topAuthCode = session.topAuthCode;

                    WritableMap ret = Arguments.createMap();
                    // Code 0 marks success. The failure path below reuses "code" for the SDK's own
                    // error code, so JavaScript tells the cases apart by this one key.
                    ret.putInt("code", 0);
                    ret.putString("nick", nick);
                    ret.putString("avatarUrl", avatarUrl);
                    ret.putString("openId", openId);
                    ret.putString("openSid", openSid);
                    ret.putString("topAccessToken", topAccessToken);
                    ret.putString("topAuthCode", topAuthCode);
                    callback.invoke(ret);
                }

                @Override
                public void onFailure(int code, String msg) {
                    //登录失败
                    WritableMap ret = Arguments.createMap();
                    // The SDK's code and message are forwarded unchanged.
                    ret.putInt("code", code);
                    ret.putString("msg", msg);
                    callback.invoke(ret);
                }
            });
        } else {
            //登录成功
            Session session = alibcLogin.getSession();
            String nick = session.nick;
            String avatarUrl = session.avatarUrl;
            String openId = session.openId;
            String openSid = session.openSid;
            String topAccessToken = session.topAccessToken;
            String topAuthCode = session.topAuthCode;

            WritableMap ret = Arguments.createMap();
            ret.putInt("code", 0);
            ret.putString("nick", nick);
            ret.putString("avatarUrl", avatarUrl);
            ret.putString("openId", openId);
            ret.putString("openSid", openSid);
            ret.putString("topAccessToken", topAccessToken);
            ret.putString("topAuthCode", topAuthCode);
            callback.invoke(ret);
        }
    }

    @ReactMethod
    public void showItemDetailPage(final String itemId, final int type, final Callback callback) {
        Activity activity = getCurrentActivity();
        // With no foreground Activity, the SDK has nothing to show the page on. The method reports
        // -1 and returns before any show parameters are built.
        if (activity == null) {
            WritableMap ret = Arguments.createMap();
            ret.putInt("code", -1);
            ret.putString("msg", "Activity doesn't exist");
            callback.invoke(ret);
            return;
        }
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        // The open type starts at Auto. type 1 switches it to Native and type 2 to H5, and any
        // other value keeps Auto. For example, type 2 skips the first test, matches the second,
        // and opens as H5.
        alibcShowParams.setOpenType(OpenType.Auto);
        if (type == 1) {
            alibcShowParams.setOpenType(OpenType.Native);
        } else if (type == 2) {
            alibcShowParams.setOpenType(OpenType.H5);
        }
        // This back URL is handed to the SDK as the address for returning to the app from the
        // opened page.
        alibcShowParams.setBackUrl("tbopenYOUR_APP_KEY");
        Map<String, String> param = new HashMap<String, String>();

        //显示商品详情页
        AlibcBasePage item = new AlibcDetailPage(itemId);
        // The result reaches JavaScript only through the AlibcTradeCallback below, not through a
        // return value.
        AlibcTrade.show(activity, item, alibcShowParams, null, param, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                WritableMap ret = Arguments.createMap();
                ret.putInt("code", 0);
                // Only two result types add a "type" key: cart gives "addCard" and payment gives
                // "paySuccess". Any other result type sends just code 0.
                if (tradeResult.resultType == AlibcResultType.TYPECART){
                    //加购成功
                    ret.putString("type", "addCard");
                }
                if (tradeResult.resultType == AlibcResultType.TYPEPAY) {
                    //支付成功
                    ret.putString("type", "paySuccess");
                }
                callback.invoke(ret);
            }
            @Override
            public void onFailure(int code, String msg) {
                WritableMap ret = Arguments.createMap();
                ret.putInt("code", code);
                ret.putString("msg", msg);
                callback.invoke(ret);
            }
        });
    }

    @ReactMethod
    public void myOrdersPage(int status, final Callback callback) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            WritableMap ret = Arguments.createMap();
            ret.putInt("code", -1);
            ret.putString("msg", "Activity doesn't exist");
            callback.invoke(ret);
            return;
        }
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Auto);
        // The later setOpenType call wins, so the orders page is set to H5. Unlike
        // showItemDetailPage, this method takes no type argument.
        alibcShowParams.setOpenType(OpenType.H5);
        alibcShowParams.setBackUrl("tbopenYOUR_APP_KEY");
        Map<String, String> param = new HashMap<String, String>();

        //显示订单页
        AlibcBasePage orderPage = new AlibcMyOrdersPage(status, false);
        AlibcTrade.show(activity, orderPage, alibcShowParams, null, param, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                WritableMap ret = Arguments.createMap();
                ret.putInt("code", 0);
                // Results map to "type" in the same way as in showItemDetailPage.
                if (tradeResult.resultType == AlibcResultType.TYPECART){
                    //加购成功
                    ret.putString("type", "addCard");
                }
                if (tradeResult.resultType == AlibcResultType.TYPEPAY) {
                    //支付成功
                    ret.putString("type", "paySuccess");
                }
                callback.invoke(ret);
            }
            @Override
            public void onFailure(int code, String msg) {
                WritableMap ret = Arguments.createMap();
                // The SDK's failure code and message are passed through as they are.
                ret.putInt("code", code);
                ret.putString("msg", msg);
                callback.invoke(ret);
            }
        });


    }
}
