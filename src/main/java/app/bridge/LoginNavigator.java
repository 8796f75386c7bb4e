package app.bridge;

import android.content.Context;

import app.analytics.ErrorHelper;
import app.bridge2.ErrorHandler;

@s60.j_2
public final class LoginNavigator implements ErrorHandler {
    @Override
    public void showError(@sj0.l_2 Context context, @sj0.m_2 String json, boolean flag) {
        zb0.l0_2.p(context, "context");
        // Only context, json and flag are supplied, and the remaining arguments are left null.
        ErrorHelper.handleErrorJson(context, json, flag);
    }

    @Override
    public void handleError(@sj0.l_2 Context context, @sj0.m_2 vj0.h_2 exception, @sj0.l_2 String loginTagChinese, boolean flag) {
        zb0.l0_2.p(context, "context");
        zb0.l0_2.p(loginTagChinese, "loginTagChinese");
        // exception may be null and is forwarded as is.
        ErrorHelper.handleLoginError(context, exception, loginTagChinese, flag);
    }
}
