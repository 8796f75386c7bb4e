package app.bridge;

import android.content.Context;

import app.analytics.LoginChecker;
import services.LoginGate;

import za0.m2_2;

@s60.j_2
public final class ActionRouter implements LoginGate {
    public static final void runCallback(yb0.a_2 callback) {
        callback.invoke();
    }

    @Override
    public void requireLogin(@sj0.l_2 Context context, @sj0.l_2 String entrance, @sj0.m_2 final yb0.a_2<m2_2> callback) {
        zb0.l0_2.p(context, "context");
        zb0.l0_2.p(entrance, "entrance");
        // A null callback is passed on as null rather than wrapped, so checkLogin receives no
        // callback.
        LoginChecker.checkLogin(context, entrance, callback != null ? (() -> runCallback(callback)) : null);
    }
}
