/*
 * Checks, one behaviour per test, what the module built by RNAlitopPackage answers through its
 * callback and what it hands to the SDK classes. JUnit gives each test new instance fields, so the
 * context, the module and the collected answers start fresh, but the AlibcLogin singleton and
 * AlibcTrade's static fields carry over between tests. Answers are compared with Map.of values,
 * which works because WritableMap is a LinkedHashMap here and map equality ignores order.
 */
package com.galrabex.alitop;

import android.app.Activity;
import android.webkit.WebView;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.*;
import com.alibaba.baichuan.trade.biz.context.*;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.facebook.react.bridge.*;
import com.facebook.react.uimanager.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class RNAlitopTest {
    /**
     * The login answer for the session that signIn sets: code 0 plus every session field under its
     * own name.
     */
    private static final Map<String, Object> SESSION_ANSWER = Map.of("code", 0, "nick", "n", "avatarUrl", "a",
            "openId", "oi", "openSid", "os", "topAccessToken", "ta", "topAuthCode", "tc");

    private final ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    private final RNAlitopPackage reactPackage = new RNAlitopPackage();
    /**
     * get(0) assumes the package returns exactly one module, which the first test checks.
     */
    private final RNAlitopModule module = (RNAlitopModule) reactPackage.createNativeModules(context).get(0);
    private final AlibcLogin login = AlibcLogin.getInstance();
    private final List<Object> answers = new ArrayList<>();
    private final Callback callback = args -> answers.add(args[0]);

    /**
     * Clears the session, login callback and page left by an earlier test, and resumes a fresh
     * Activity so that pages open unless a test removes it. AlibcTrade's showParams and callback
     * are not cleared, so every test writes them before reading them.
     */
    @Before
    public void resetStandIns() {
        login.session = null;
        login.loginCallback = null;
        AlibcTrade.page = null;
        context.onHostResume(Robolectric.buildActivity(Activity.class).setup().get());
    }

    private void signIn() {
        login.session = new Session();
        login.session.nick = "n";
        login.session.avatarUrl = "a";
        login.session.openId = "oi";
        login.session.openSid = "os";
        login.session.topAccessToken = "ta";
        login.session.topAuthCode = "tc";
    }

    @Test
    public void packageRegistersTheModuleAndOneViewManager() {
        List<NativeModule> modules = reactPackage.createNativeModules(context);
        assertEquals(1, modules.size());
        assertEquals("RNAliTop", modules.get(0).getName());
        List<ViewManager> managers = reactPackage.createViewManagers(context);
        // Asserts that a second call returns the same manager object, not a new one.
        assertSame(managers.get(0), reactPackage.createViewManagers(context).get(0));
        assertTrue(managers.get(0).createView(new ThemedReactContext(context, context)) instanceof WebView);
        assertTrue(reactPackage.createJSModules().isEmpty());
    }

    @Test
    public void isLoginAnswersOneOnlyWithASession() {
        module.isLogin(callback);
        signIn();
        module.isLogin(callback);
        assertEquals(List.of(Map.of("isLogin", 0), Map.of("isLogin", 1)), answers);
    }

    @Test
    public void loginAnswersTheSessionAtOnceOrWhatTheLoginScreenReports() {
        module.login(callback);
        // While signed out, login answers nothing yet and only leaves its callback on the
        // singleton.
        assertTrue(answers.isEmpty());
        signIn();
        login.loginCallback.onSuccess(0);
        // Cleared so the next assertion shows that a signed-in login answers at once without
        // keeping a new callback.
        login.loginCallback = null;
        module.login(callback);
        assertNull(login.loginCallback);
        login.session = null;
        module.login(callback);
        login.loginCallback.onFailure(10004, "cancelled");
        assertEquals(List.of(SESSION_ANSWER, SESSION_ANSWER, Map.of("code", 10004, "msg", "cancelled")), answers);
    }

    @Test
    public void pagesWithoutAnActivityAnswerMinusOneAndOpenNothing() {
        context.onHostResume(null);
        module.showItemDetailPage("42", 1, callback);
        module.myOrdersPage(1, callback);
        Map<String, Object> noActivity = Map.of("code", -1, "msg", "Activity doesn't exist");
        assertEquals(List.of(noActivity, noActivity), answers);
        assertNull(AlibcTrade.page);
    }

    @Test
    public void pagesOpenWithTheirOpenTypeAndArguments() {
        // Item-page types 0 to 3 map to Auto, Native, H5 and then Auto again; each call replaces
        // AlibcTrade.page.
        OpenType[] openTypes = {OpenType.Auto, OpenType.Native, OpenType.H5, OpenType.Auto};
        for (int type = 0; type < openTypes.length; type++) {
            module.showItemDetailPage("42", type, callback);
            assertEquals(openTypes[type], AlibcTrade.showParams.openType);
            assertEquals("42", ((AlibcDetailPage) AlibcTrade.page).itemId);
        }
        // With 3 the orders page opens as H5 with status 3 and allOrder false, whereas 3 gives
        // Auto on the item page.
        module.myOrdersPage(3, callback);
        assertEquals(OpenType.H5, AlibcTrade.showParams.openType);
        AlibcMyOrdersPage orders = (AlibcMyOrdersPage) AlibcTrade.page;
        assertEquals(3, orders.status);
        assertFalse(orders.allOrder);
    }

    @Test
    public void pagesAnswerTradeResultsAndFailures() {
        // Both pages must map results the same way. answers is cleared for each page, and the page
        // is reopened before each result so that AlibcTrade.callback is always the one just
        // stored.
        for (Runnable page : List.<Runnable>of(() -> module.showItemDetailPage("42", 1, callback),
                () -> module.myOrdersPage(0, callback))) {
            answers.clear();
            // TYPECART answers type addCard, TYPEPAY answers paySuccess, and a null type answers
            // code 0 alone.
            for (AlibcResultType resultType : new AlibcResultType[] {AlibcResultType.TYPECART, AlibcResultType.TYPEPAY, null}) {
                page.run();
                AlibcTradeResult result = new AlibcTradeResult();
                result.resultType = resultType;
                AlibcTrade.callback.onTradeSuccess(result);
            }
            page.run();
            AlibcTrade.callback.onFailure(7, "failed");
            assertEquals(List.of(Map.of("code", 0, "type", "addCard"), Map.of("code", 0, "type", "paySuccess"),
                    Map.of("code", 0), Map.of("code", 7, "msg", "failed")), answers);
        }
    }
}
