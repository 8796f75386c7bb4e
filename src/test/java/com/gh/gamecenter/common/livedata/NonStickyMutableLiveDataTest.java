/*
 * Checks that NonStickyMutableLiveData does not replay a value set before an observer was added;
 * the observer receives only later values. A minimal lifecycle owner starts in CREATED, so the
 * observer is inactive when it registers and becomes active when the owner moves to RESUMED.
 */
package com.gh.gamecenter.common.livedata;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = android.app.Application.class)
public class NonStickyMutableLiveDataTest {

    /**
     * Lifecycle owner whose state the test sets by hand through its registry.
     */
    private static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            registry.setCurrentState(Lifecycle.State.CREATED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void lateObserverGetsOnlyLaterValues() {
        NonStickyMutableLiveData<String> liveData = new NonStickyMutableLiveData<>();
        liveData.setValue("before");
        List<String> seen = new ArrayList<>();
        Observer<String> observer = seen::add;

        Owner owner = new Owner();
        liveData.observe(owner, observer);
        // Moving to RESUMED makes the observer active. An ordinary MutableLiveData would deliver
        // "before" at this point.
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        liveData.setValue("after");

        // Exactly one value means "before" was never delivered.
        assertEquals(1, seen.size());
        assertEquals("after", seen.get(0));
    }
}
