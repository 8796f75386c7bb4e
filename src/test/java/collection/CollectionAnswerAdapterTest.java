/*
 * Builds a plain activity and an AnswerViewModel whose api field is a dynamic proxy. The proxy
 * logs each called method's name and answers with an empty body. The test calls the adapter's
 * onItemClick by reflection for an active, unread collected answer, then drains the main looper.
 * The only logged call must be readFavoriteAnswer, so the click marks the answer read and sends no
 * other API request.
 */
package collection;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import apiservice.ApiService2;

import com.gh.gamecenter.feature.entity.AnswerEntity;

import core.ApplicationDelegate;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CollectionAnswerAdapterTest {

    @Test
    public void openingAnUnreadCollectedAnswerMarksItReadAndKeepsIt() throws Exception {
        // HaloApp hands itself to ApplicationDelegate at start; the API client reads it.
        ApplicationDelegate.application = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AnswerViewModel viewModel = new AnswerViewModel(RuntimeEnvironment.getApplication());
        List<String> calls = new ArrayList<>();
        // The proxy returns Single.just for methods declared to return Single and Observable.just
        // for any other return type. It therefore suits only API methods that return one of these
        // two.
        viewModel.api = (ApiService2) Proxy.newProxyInstance(ApiService2.class.getClassLoader(), new Class<?>[]{ApiService2.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    // An empty body with no media type; the content of the answer plays no part in
                    // the check.
                    ResponseBody body = ResponseBody.create(null, "");
                    return method.getReturnType() == Single.class ? Single.just(body) : Observable.just(body);
                });
        CollectionAnswerAdapter adapter = new CollectionAnswerAdapter(activity, viewModel, null, "");
        AnswerEntity answer = new AnswerEntity();
        answer.setId("answer-1");
        answer.getQuestions().setId("question-1");
        // Active and unread: the state in which a click is expected to report the answer as read.
        answer.setActive(true);
        answer.setRead(false);
        adapter.getItems().add(answer);
        // A bound row hands its click here; binding it needs the image pipeline the app sets up at start.
        Method rowClick = CollectionAnswerAdapter.class.getDeclaredMethod("onItemClick", AnswerEntity.class, String.class, int.class, View.class);
        // getDeclaredMethod also finds non-public methods; setAccessible lets invoke reach one.
        rowClick.setAccessible(true);

        // Passes the answer, a source label, position 0 and a bare View, so no row needs binding.
        rowClick.invoke(adapter, answer, "我的收藏-回答列表", 0, new View(activity));
        // Runs work the click posted to the main looper, so calls is complete before the check.
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("readFavoriteAnswer"), calls);
    }
}
