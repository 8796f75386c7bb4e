package com.gh.gamecenter.databinding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import org.robolectric.RuntimeEnvironment;

import com.gh.gamecenter.common.view.InterceptRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = Application.class)
public class GameGalleryListBindingTest {

    @Test
    public void inflatesTheGalleryLayoutWithItsOwnRecyclerView() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        GameGalleryListBinding binding = GameGalleryListBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, true);

        assertSame(binding.getRoot(), parent.getChildAt(0));
        assertSame(binding.root, binding.container);
        assertTrue(binding.galleryRv instanceof InterceptRecyclerView);
        binding.galleryRv.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }
}
