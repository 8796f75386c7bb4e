/*
 * Checks how the Response base class and its variants route results and errors to their callbacks.
 * A Recorder subclass keeps what onResponse, onFailure and onApiFailure receive. The tests call
 * onError and onNext directly, the way a subscriber is called, and then inspect those lists.
 * Further tests cover JSONObjectResponse parsing a body, FeedbackResponse handling an error body
 * that is not JSON, and BiResponse choosing between a result and an error.
 */
package com.gh.gamecenter.common.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = android.app.Application.class)
public class ResponseTest {

    /** Records what the subscriber hands to each callback. */
    private static class Recorder<T> extends Response<T> {
        /**
         * Values passed to onResponse, in call order.
         */
        final List<Object> responses = new ArrayList<>();
        final List<HttpException> failures = new ArrayList<>();
        /**
         * ApiResponse wrappers passed to onApiFailure; each holds either the HttpException or the
         * other throwable.
         */
        final List<ApiResponse<T>> apiFailures = new ArrayList<>();

        @Override
        public void onResponse(T t) {
            responses.add(t);
        }

        @Override
        public void onFailure(HttpException excep) {
            failures.add(excep);
        }

        @Override
        public void onApiFailure(ApiResponse<T> response) {
            apiFailures.add(response);
        }
    }

    @Test
    public void httpErrorReachesOnFailureAndTheWrapper() {
        Recorder<String> recorder = new Recorder<>();
        // A 404 with a JSON body, wrapped in retrofit's HttpException the way a failed HTTP call
        // reports it.
        HttpException http = new HttpException(retrofit2.Response.error(404,
                ResponseBody.create("{}", MediaType.get("application/json"))));

        recorder.onError(http);

        assertEquals(1, recorder.failures.size());
        assertSame(http, recorder.failures.get(0));
        // The wrapper carries the HttpException and no separate throwable.
        assertSame(http, recorder.apiFailures.get(0).getHttpException());
        assertNull(recorder.apiFailures.get(0).getThrowable());
        assertTrue(recorder.responses.isEmpty());
    }

    @Test
    public void otherErrorsGiveNullToOnFailureAndTheThrowableToTheWrapper() {
        Recorder<String> recorder = new Recorder<>();
        IllegalStateException error = new IllegalStateException("offline");

        // An error that is not an HttpException goes down the same two failure callbacks, but it
        // is placed differently in each.
        recorder.onError(error);

        assertEquals(1, recorder.failures.size());
        // onFailure still runs once, with null, because there is no HTTP exception to pass.
        assertNull(recorder.failures.get(0));
        assertSame(error, recorder.apiFailures.get(0).getThrowable());
        assertNull(recorder.apiFailures.get(0).getHttpException());
    }

    @Test
    public void nullElementErrorCountsAsAnEmptyResult() {
        Recorder<String> recorder = new Recorder<>();

        // Only the NullPointerException whose message is "Null is not a valid element" becomes
        // onResponse(null); one with any other message takes the failure path.
        recorder.onError(new NullPointerException("Null is not a valid element"));
        recorder.onError(new NullPointerException("other"));

        assertEquals(1, recorder.responses.size());
        assertNull(recorder.responses.get(0));
        // only the second NullPointerException is a failure
        assertEquals(1, recorder.failures.size());
        assertEquals(1, recorder.apiFailures.size());
    }

    @Test
    public void exceptionInOnResponseIsSwallowedByOnNext() {
        // onResponse records the item and then throws.
        Recorder<String> recorder = new Recorder<String>() {
            @Override
            public void onResponse(String s) {
                super.onResponse(s);
                throw new IllegalArgumentException("bad item");
            }
        };

        // onNext must not let the exception escape, or the test fails here, and the exception
        // reaches neither onFailure nor onApiFailure.
        recorder.onNext("item");

        assertEquals(1, recorder.responses.size());
        assertTrue(recorder.failures.isEmpty());
        assertTrue(recorder.apiFailures.isEmpty());
    }

    @Test
    public void jsonObjectResponseParsesTheBodyOrReportsTheParseError() {
        List<JSONObject> parsed = new ArrayList<>();
        List<ApiResponse<ResponseBody>> failed = new ArrayList<>();
        // Only onResponse and onApiFailure are overridden, so parsing the body's text into a
        // JSONObject is done by JSONObjectResponse itself.
        JSONObjectResponse response = new JSONObjectResponse() {
            @Override
            public void onResponse(JSONObject json) {
                parsed.add(json);
            }

            @Override
            public void onApiFailure(ApiResponse<ResponseBody> apiResponse) {
                failed.add(apiResponse);
            }
        };
        MediaType json = MediaType.get("application/json");

        // A valid JSON object reaches onResponse. "not json" fails to parse, and its JSONException
        // reaches onApiFailure as the wrapper's throwable.
        response.onNext(ResponseBody.create("{\"status\":\"ok\"}", json));
        response.onNext(ResponseBody.create("not json", json));

        assertEquals(1, parsed.size());
        assertEquals("ok", parsed.get(0).optString("status"));
        assertEquals(1, failed.size());
        assertTrue(failed.get(0).getThrowable() instanceof org.json.JSONException);
    }

    @Test
    public void feedbackErrorWithABodyThatIsNotJsonEndsWithoutAnException() {
        // FeedbackResponse is used as it is, with no callbacks overridden.
        app.gamedetail.FeedbackResponse feedback = new app.gamedetail.FeedbackResponse();
        HttpException http = new HttpException(retrofit2.Response.error(502,
                ResponseBody.create("<html>Bad Gateway</html>", MediaType.get("text/html"))));

        // The test makes no assertions; it passes as long as onError returns without throwing on
        // an HTML 502 body.
        feedback.onError(http);
    }

    @Test
    public void biResponsePrefersTheResultAndPassesOnlyExceptions() throws Exception {
        List<Object> events = new ArrayList<>();
        // accept receives a result and an error together and decides which callback, if any, runs.
        BiResponse<String> response = new BiResponse<String>() {
            @Override
            public void onSuccess(String data) {
                events.add("success:" + data);
            }

            @Override
            public void onFailure(Exception exception) {
                events.add(exception);
            }
        };
        IllegalStateException error = new IllegalStateException();

        // A non-null result wins even when an error is present, and a null result with an
        // Exception calls onFailure. A null result with an AssertionError, which is an Error and
        // not an Exception, gives no callback, and two nulls give none either.
        response.accept("data", error);
        response.accept(null, error);
        response.accept(null, new AssertionError());
        response.accept(null, null);

        // Only the first two calls produce events.
        assertEquals(2, events.size());
        assertEquals("success:data", events.get(0));
        assertSame(error, events.get(1));
    }
}
