/*
 * Checks that StickyLiveData does not hand the value it was built with to an observer added later.
 * The observer is registered while the lifecycle is CREATED and becomes active at STARTED, before
 * the new value is set.
 */
package app.livedata;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A new observer gets only the values set after it started observing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StickyLiveDataTest {

    private LifecycleRegistry lifecycle;

    @Test
    public void aNewObserverDoesNotGetTheValueSetBeforeIt() {
        // The lambda reads the field only when called, so the owner can exist before the registry
        // that needs it in its constructor.
        LifecycleOwner owner = () -> lifecycle;
        lifecycle = new LifecycleRegistry(owner);
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        StickyLiveData<String> data = new StickyLiveData<>("old");
        List<String> received = new ArrayList<>();

        data.observe(owner, received::add);
        // Becoming active is when LiveData would normally deliver its current value, yet "old"
        // must not arrive here.
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        data.setValue("new");

        assertEquals(List.of("new"), received);
    }
}
