// Stand-in for the JVerification (JiGuang one-key login) SDK (not served by any registry): events of the login page.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {

    public abstract void onEvent(int cmd, String message);
}
