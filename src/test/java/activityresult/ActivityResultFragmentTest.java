/*
 * Checks that a result passed to ActivityResultFragment.onActivityResult reaches only the launch
 * that owns its request code, for both the observable and the callback launch styles. Each test
 * attaches a new fragment to a Robolectric activity and makes two launches so their request codes
 * differ. It then delivers code 1001, which the assertions expect to belong to the second launch.
 */
package activityresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = android.app.Application.class)
public class ActivityResultFragmentTest {

    /**
     * commitNow attaches the fragment before returning, so the launches that follow already have a
     * host activity to start from.
     */
    private ActivityResultFragment attachedFragment(FragmentActivity activity) {
        ActivityResultFragment fragment = new ActivityResultFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "result").commitNow();
        return fragment;
    }

    @Test
    public void resultOfEachLaunchReachesItsOwnSubscriberOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityResultFragment fragment = attachedFragment(activity);

        TestObserver<ActivityResult> first = fragment.startForResult(new Intent("first")).test();
        TestObserver<ActivityResult> second = fragment.startForResult(new Intent("second")).test();
        assertEquals("second", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        Intent data = new Intent("picked");
        // 1001 answers the second launch only, so the first launch's subscriber must stay silent.
        fragment.onActivityResult(1001, Activity.RESULT_OK, data);
        // a code is delivered at most once
        fragment.onActivityResult(1001, Activity.RESULT_CANCELED, null);

        // The first launch holds another code, so it gets no value and stays open.
        first.assertNoValues().assertNotComplete();
        second.assertValueCount(1).assertComplete();
        assertEquals(Activity.RESULT_OK, second.values().get(0).getResultCode());
        assertEquals("picked", second.values().get(0).getData().getAction());
    }

    @Test
    public void callbackLaunchSharesTheCounterWithObservableLaunches() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityResultFragment fragment = attachedFragment(activity);
        int[] got = {0};
        // Starts non-null, so the assertNull below proves the callback really wrote the null data.
        Intent[] gotData = {new Intent()};

        fragment.startForResult(new Intent("a")).test();
        fragment.startWithCallback(new Intent("b"), (resultCode, data) -> {
            got[0] = resultCode;
            gotData[0] = data;
        });
        // The callback launch comes after one observable launch, so it holds 1001 only if both
        // styles draw codes from one counter.
        fragment.onActivityResult(1001, Activity.RESULT_CANCELED, null);

        assertEquals(Activity.RESULT_CANCELED, got[0]);
        assertNull(gotData[0]);
    }
}
