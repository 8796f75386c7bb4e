/*
 * Binds a permission holding one titled detail and one detail with null title and intro twice into
 * the same holder. It checks that the detail container ends with exactly four text rows, each
 * title followed by its intro.
 */
package com.gh.gamecenter.gamedetail.dialog;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.feature.entity.Permission;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = android.app.Application.class)
public class GamePermissionAdapterTest {

    @Test
    public void eachDetailShowsItsTitleThenItsIntroAndARebindDoesNotPileThemUp() {
        Context context = RuntimeEnvironment.getApplication();
        // The second detail has a null title and intro, the empty case.
        Permission permission = new Permission("Location", new ArrayList<>(),
                List.of(new Permission.PermissionDetail("Precise location", "Finds servers near you"),
                        new Permission.PermissionDetail(null, null)));
        GamePermissionAdapter adapter = new GamePermissionAdapter(context, List.of(permission));
        GamePermissionAdapter.GamePermissionViewHolder holder = (GamePermissionAdapter.GamePermissionViewHolder)
                adapter.onCreateViewHolder(new FrameLayout(context), 0);

        adapter.onBindViewHolder(holder, 0);
        // Binding twice must clear the rows from the first bind, or the container would hold eight
        // rows instead of four.
        adapter.onBindViewHolder(holder, 0);

        assertEquals("Location", holder.getBinding().permissionNameTv.getText().toString());
        LinearLayout details = holder.getBinding().permissionDetailLl;
        // Two details, two rows each: title, then intro.
        assertEquals(4, details.getChildCount());
        assertEquals("Precise location", ((TextView) details.getChildAt(0)).getText().toString());
        assertEquals("Finds servers near you", ((TextView) details.getChildAt(1)).getText().toString());
        // a detail without title or intro still takes its two rows, shown empty
        assertEquals("", ((TextView) details.getChildAt(2)).getText().toString());
        assertEquals("", ((TextView) details.getChildAt(3)).getText().toString());
    }
}
