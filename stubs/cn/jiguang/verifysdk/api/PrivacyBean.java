// Stand-in for the JVerification (JiGuang one-key login) SDK (not served by any registry): a privacy link shown on the
// login page (name, url, separator).
package cn.jiguang.verifysdk.api;

public class PrivacyBean {

    public PrivacyBean(String name, String url, String separator) {
    }
}
