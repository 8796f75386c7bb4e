// Stand-in for the China Telecom account SDK used by one-key login (not served by any registry): the
// operator of the SIM is unknown here, so getOperatorType() is empty.
package cn.com.chinatelecom.account.api;

public final class CtAuth {

    private static final CtAuth INSTANCE = new CtAuth();

    private CtAuth() {
    }

    public static CtAuth getInstance() {
        return INSTANCE;
    }

    public String getOperatorType() {
        return "";
    }
}
