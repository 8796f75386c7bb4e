// Stand-in for the JVerification (JiGuang one-key login) SDK (not served by any registry): options of a login call;
// accepted and unused, as no login page is ever shown.
package cn.jiguang.verifysdk.api;

public class LoginSettings {

    public void setAutoFinish(boolean autoFinish) {
    }

    public void setTimeout(int timeoutMs) {
    }

    public void setAuthPageEventListener(AuthPageEventListener listener) {
    }
}
