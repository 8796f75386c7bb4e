package app.login;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * What the login page tells the user when the server refuses a code request (LoginPageTest shows
 * the rate limit in the detail): another detail as the server's own message, a known code as its
 * text and an unknown code as its number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaptchaErrorTest {

    @Test
    public void refusalsShowTheirMessages() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        CaptchaRequester.showDetailError(context, new JSONObject("{\"detail\":{\"sub_code\":\"isv.MOBILE_NUMBER_ILLEGAL\",\"sub_msg\":\"号码格式错误\"}}"));
        assertEquals("号码格式错误", ShadowToast.getTextOfLatestToast());

        CaptchaRequester.showErrorCode(context, 403801);
        assertEquals("获取验证码太频繁，请稍后再试", ShadowToast.getTextOfLatestToast());
        CaptchaRequester.showErrorCode(context, 123456);
        assertEquals("123456", ShadowToast.getTextOfLatestToast());
    }
}
