/*
 * Walks the module from RNAlitopPackage through one scripted session under Robolectric. It picks
 * the module named RNAliTop, calls its bridge methods by reflection, and plays the user by setting
 * the login singleton's session and firing the callbacks that the SDK classes kept. The order
 * matters: the login callback exists only after a signed-out login call, and the trade callback
 * only after a page has opened with an Activity resumed.
 */
package com.galrabex.alitop;

import android.app.Activity;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.context.*;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.facebook.react.bridge.*;
import com.facebook.react.uimanager.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.lang.reflect.Method;
import java.util.Arrays;

/** The start: plays React Native's part and the user's. An example, not a test: it prints each answer. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /**
     * Stays null if the package has no module named RNAliTop, and call then throws a
     * NullPointerException.
     */
    private NativeModule module;

    /** Calls a @ReactMethod by name, as the bridge does. */
    private void call(String method, Object... args) throws Exception {
        for (Method candidate : module.getClass().getMethods()) {
            if (candidate.getName().equals(method) && candidate.isAnnotationPresent(ReactMethod.class)) {
                // copyOf pads the array with one null slot at the end for the callback, so args
                // must match the method's parameters that come before it.
                Object[] withCallback = Arrays.copyOf(args, args.length + 1);
                withCallback[args.length] = (Callback) answer -> System.out.println(method + " -> " + answer[0]);
                candidate.invoke(module, withCallback);
            }
        }
    }

    @Test
    public void run() throws Exception {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        RNAlitopPackage reactPackage = new RNAlitopPackage();
        for (NativeModule candidate : reactPackage.createNativeModules(context)) {
            if (candidate.getName().equals("RNAliTop")) {
                module = candidate;
            }
        }

        call("isLogin");
        call("login");
        System.out.println("user signs in");
        Session session = new Session();
        session.nick = "tester";
        session.avatarUrl = "tester.png";
        session.openId = "o1";
        session.openSid = "s1";
        session.topAccessToken = "t1";
        session.topAuthCode = "a1";
        AlibcLogin.getInstance().session = session;
        // Answers the callback kept by the signed-out login call above; the module then reports
        // the session just set.
        AlibcLogin.getInstance().loginCallback.onSuccess(0);
        call("isLogin");
        call("login");

        // No Activity has been resumed on this new context yet, so this answers code -1 and opens
        // nothing.
        call("showItemDetailPage", "560123456789", 1);
        context.onHostResume(Robolectric.buildActivity(Activity.class).setup().get());
        call("showItemDetailPage", "560123456789", 1);
        System.out.println("SDK opens item " + ((AlibcDetailPage) AlibcTrade.page).itemId + " as "
                + AlibcTrade.showParams.openType + "; user adds it to the cart");
        AlibcTradeResult cart = new AlibcTradeResult();
        cart.resultType = AlibcResultType.TYPECART;
        AlibcTrade.callback.onTradeSuccess(cart);

        call("myOrdersPage", 1);
        System.out.println("SDK opens my orders as " + AlibcTrade.showParams.openType + "; user leaves");
        AlibcTrade.callback.onFailure(-2, "user left");

        for (ViewManager manager : reactPackage.createViewManagers(context)) {
            System.out.println("view manager " + manager.getName() + " creates "
                    + manager.createView(new ThemedReactContext(context, context)).getClass().getName());
        }
    }
}
