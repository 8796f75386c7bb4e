/*
 * Runs three widgets in a Robolectric app. LimitHeightLinearLayout is measured under a height
 * above and a height below its limit. FixedLinearLayoutManager is laid out over an adapter whose
 * every bind throws. LifecycleView is detached from its parent to show that ViewModels from its
 * provider get cleared, both on a first detach and after a detach and reattach.
 */
package com.lg.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.lg.cloud.view.LifecycleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = Application.class)
public class LgWidgetRulesTest {

    /**
     * It records onCleared in a public flag so a test can see the clear. It is public static with
     * an implicit no-arg constructor so the provider can create it from the class alone.
     */
    public static class CountingViewModel extends ViewModel {
        public boolean cleared;

        @Override
        protected void onCleared() {
            cleared = true;
        }
    }

    @Test
    public void limitHeightLayoutCapsItsHeightAtTheLimit() {
        LimitHeightLinearLayout layout = new LimitHeightLinearLayout(RuntimeEnvironment.getApplication());
        layout.setLimitHeight(480);

        // An exact 800 is above the 480 limit, so the measured height drops to 480.
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        assertEquals(480, layout.getMeasuredHeight());

        // An exact 200 is below the limit and is kept, so the limit only caps and never raises a
        // height.
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        assertEquals(200, layout.getMeasuredHeight());
    }

    @Test
    public void fixedLinearLayoutManagerDropsExceptionsThrownWhileLayingOut() {
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        recyclerView.setLayoutManager(new FixedLinearLayoutManager(RuntimeEnvironment.getApplication()));
        // Each of the 3 rows throws when bound, so any layout pass that binds a row meets an
        // exception.
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                throw new IllegalStateException("broken row " + position);
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });

        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        // The test passes only if layout() returns without the bind exception escaping. A child
        // count of 0 then shows no row was kept.
        recyclerView.layout(0, 0, 300, 300);

        assertEquals(0, recyclerView.getChildCount());
    }

    @Test
    public void lifecycleViewClearsItsViewModelsWhenDetached() {
        // A set-up activity gives the root a window, so adding the view attaches it and removing
        // it detaches it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        LifecycleView view = new LifecycleView(activity);
        root.addView(view);
        // The ViewModel is created while the view is attached, so the removal below is what must
        // clear it.
        CountingViewModel viewModel = view.getViewModelProvider().get(CountingViewModel.class);

        root.removeView(view);

        assertTrue(viewModel.cleared);
    }

    @Test
    public void lifecycleViewClearsViewModelsAgainAfterBeingReattached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        LifecycleView view = new LifecycleView(activity);
        root.addView(view);
        // After one detach and reattach, the ViewModel is fetched only after the reattach. This
        // checks that a second detach still clears what the provider holds.
        root.removeView(view);
        root.addView(view);
        CountingViewModel viewModel = view.getViewModelProvider().get(CountingViewModel.class);

        root.removeView(view);

        assertTrue(viewModel.cleared);
    }
}
