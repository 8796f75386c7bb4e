/*
 * Checks which toast AskErrorResponseUtils.showErrorMessage shows for Retrofit HttpExceptions
 * built from a status and a JSON body with a code field. Known codes show their own message, while
 * an unknown code under a handled status falls back to the network error message. Other statuses,
 * bodies that are not JSON and a null error show nothing.
 */
package com.gh.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = android.app.Application.class)
public class AskErrorResponseUtilsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds the error as Retrofit does for a failed call: an HttpException over an error Response
     * whose body is the given JSON text.
     */
    private static HttpException error(int status, String body) {
        return new HttpException(Response.error(status,
                ResponseBody.create(body, MediaType.get("application/json"))));
    }

    private String toastFor(int status, String body) {
        // Reset first, so a null result means this call showed no toast. The main looper is idled
        // in case the toast is posted rather than shown at once.
        ShadowToast.reset();
        AskErrorResponseUtils.showErrorMessage(app, error(status, body));
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void knownCodesShowTheirMessageAndUnknownOnesTheNetworkError() {
        assertEquals("已经被邀请了", toastFor(403, "{\"code\":403002}"));
        assertEquals("缺少参数", toastFor(400, "{\"code\":400004}"));
        // Status 403 is handled but code 403999 is not known, so the generic network error is
        // shown.
        assertEquals("网络错误", toastFor(403, "{\"code\":403999}"));
        assertEquals("请求的资源不存在", toastFor(404, "{\"code\":404001}"));
    }

    @Test
    public void otherStatusesAndUnreadableBodiesStaySilent() {
        assertNull(toastFor(401, "{\"code\":401001}"));
        // A 400-range code under status 500 still shows nothing, so the status alone can silence
        // the message.
        assertNull(toastFor(500, "{\"code\":400001}"));
        assertNull(toastFor(400, "not json"));
        ShadowToast.reset();
        AskErrorResponseUtils.showErrorMessage(app, null);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
