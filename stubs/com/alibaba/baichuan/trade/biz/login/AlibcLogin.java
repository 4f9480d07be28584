// Stand-in for the trade SDK.
package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.core.model.Session;

/** Shows no screen: whoever plays the user sets the session and answers the kept callback. */
public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public Session session;
    public AlibcLoginCallback loginCallback;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return session != null;
    }

    public Session getSession() {
        return session;
    }

    public void showLogin(AlibcLoginCallback callback) {
        loginCallback = callback;
    }
}
