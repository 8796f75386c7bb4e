/*
 * Binds a subject whose game list is empty into the vertical slide row and reads the span count of
 * the grid that the binding sets up. The span count must be one rather than zero, and a
 * GridLayoutManager does not accept fewer than one span.
 */
package com.gh.gamecenter.game.vertical;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;

import com.gh.gamecenter.databinding.GameVerticalSlideItemBinding;
import com.gh.gamecenter.entity.SubjectEntity;

import java.util.ArrayList;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The sliding game list row of a subject: its grid has as many rows as games, at least one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VerticalSlideViewHolderTest {

    @Test
    public void subjectWithNoGamesBindsOneRow() {
        GameVerticalSlideItemBinding binding = GameVerticalSlideItemBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        SubjectEntity subject = new SubjectEntity();
        subject.setData(new ArrayList<>());

        // The click callback is a Kotlin function type, so the lambda returns Unit.INSTANCE; the
        // last argument is false.
        new VerticalSlideViewHolder(binding).bindVerticalSlide(subject, (position, game) -> Unit.INSTANCE, false);

        // The cast fails with ClassCastException if the binding leaves any other layout manager on
        // the list.
        assertEquals(1, ((GridLayoutManager) binding.recyclerView.getLayoutManager()).getSpanCount());
    }
}
