// Stand-in for the JVerification (JiGuang one-key login) SDK (not served by any registry): the look of the login page.
// No page is ever shown, so the builder accepts every setting and keeps none.
package cn.jiguang.verifysdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.List;

public class JVerifyUIConfig {

    private JVerifyUIConfig() {
    }

    public interface LoginActionListener {
        void onClicked(Context context, Activity activity, List<PrivacyBean> privacyList, Object loginCallback);
    }

    public interface CustomViewListener {
        void onClicked(Context context, View view);
    }

    public static class Builder {

        public Builder setStatusBarTransparent(boolean value) { return this; }
        public Builder setStatusBarDarkMode(boolean value) { return this; }
        public Builder setVirtualButtonHidden(boolean value) { return this; }
        public Builder setNavHidden(boolean value) { return this; }
        public Builder setLogoHidden(boolean value) { return this; }
        public Builder setNumberSize(int value) { return this; }
        public Builder setNumberTextBold(boolean value) { return this; }
        public Builder setNumberColor(int value) { return this; }
        public Builder setNumberFieldOffsetBottomY(int value) { return this; }
        public Builder setSloganTextColor(int value) { return this; }
        public Builder setSloganTextSize(int value) { return this; }
        public Builder setSloganOffsetY(int value) { return this; }
        public Builder setSloganBottomOffsetY(int value) { return this; }
        public Builder setLogBtnImgPath(String value) { return this; }
        public Builder setLogBtnText(String value) { return this; }
        public Builder setLogBtnTextColor(int value) { return this; }
        public Builder setLogBtnTextSize(int value) { return this; }
        public Builder setLogBtnTextBold(boolean value) { return this; }
        public Builder setLogBtnWidth(int value) { return this; }
        public Builder setLogBtnHeight(int value) { return this; }
        public Builder setLogBtnOffsetY(int value) { return this; }
        public Builder setLogBtnBottomOffsetY(int value) { return this; }
        public Builder setPrivacyCheckDialogLogBtnImgPath(String value) { return this; }
        public Builder setCheckedImgPath(String value) { return this; }
        public Builder setUncheckedImgPath(String value) { return this; }
        public Builder setPrivacyCheckboxSize(int value) { return this; }
        public Builder setPrivacyTextSize(int value) { return this; }
        public Builder setPrivacyState(boolean value) { return this; }
        public Builder setPrivacyUnderlineText(boolean value) { return this; }
        public Builder setPrivacyWithBookTitleMark(boolean value) { return this; }
        public Builder setPrivacyOffsetY(int value) { return this; }
        public Builder setPrivacyMarginL(int value) { return this; }
        public Builder setPrivacyMarginR(int value) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return this; }
        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> value) { return this; }
        public Builder setDimAmount(float value) { return this; }
        public Builder setLoginActionListener(LoginActionListener listener) { return this; }
        public Builder addBottomView(View view, CustomViewListener listener) { return this; }

        /**
         * build gives an empty config, and setCustomUIWithConfig ignores it here, whereas the real
         * JVerification SDK uses these settings to lay out its one-key login page; a change to any
         * setter's argument therefore shows nothing in this build.
         */
        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}
