/*
 * Checks BlockAdapter.setBlocks when two lists are set back to back: a three-block list and then a
 * one-block list are handed over before any comparison is waited on, and once all settles the
 * adapter's blocks must equal the last list. settle waits for an empty task on ListExecutors'
 * comparator executor, then idles the main looper so whatever the comparison posts back is
 * applied.
 */
package com.gh.gamecenter.toolbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.gh.gamecenter.common.entity.ToolBoxEntity;
import com.gh.gamecenter.entity.ToolBoxBlockEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import app.paging.ListExecutors;
import app.toolbox.BlockAdapter;
import app.toolbox.ToolBoxViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The toolbox's block list keeps the list set last, even when an earlier, longer list is still
 * being compared in the background.
 */
@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = Application.class)
public class ToolBoxBlockListTest {

    private static ToolBoxBlockEntity block(String id, String name) {
        // Each block carries an empty tool list; only the id and name differ between blocks.
        return new ToolBoxBlockEntity(id, name, 0, new ArrayList<ToolBoxEntity>(), false);
    }

    private static void settle() throws Exception {
        ListExecutors.getComparatorExecutor().submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aShorterListSetWhileALongerOneIsComparedStaysShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BlockAdapter adapter = new BlockAdapter(app, new ToolBoxViewModel(app));
        // The first list is settled so the two calls that follow are compared against a known
        // list.
        adapter.setBlocks(Arrays.asList(block("b1", "攻略"), block("b2", "工具")));
        settle();

        adapter.setBlocks(Arrays.asList(block("b1", "攻略"), block("b2", "工具"), block("b3", "地图")));
        // Set at once without settling, so the three-block comparison may still be in progress on
        // the executor.
        adapter.setBlocks(Collections.singletonList(block("b4", "计算器")));
        settle();

        // Only the last list set may remain; the longer one set before it must not replace it when
        // its comparison ends.
        assertEquals(Collections.singletonList(block("b4", "计算器")), adapter.blocks);
    }
}
