/*
 * Binds one ServerEntity with a name and a time into GameDetailNewsServerAdapter through a
 * hand-built row, then checks the name and time texts. The expected time is formatted in the test
 * with the default locale and kk:mm, so it follows whatever time zone the run uses.
 */
package com.gh.gamecenter.gamedetail;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.ServerEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/** The game detail's new-server rows: each shows its server name and opening time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GameDetailNewsServerAdapterTest {

    @Test
    public void serverWithoutTagShowsItsTime() {
        Context context = RuntimeEnvironment.getApplication();
        ServerEntity server = new ServerEntity();
        // Only a name and a time are set. The time is in milliseconds, since the expected text
        // below passes it to SimpleDateFormat.format directly.
        server.setServer("一服");
        server.setTime(1700000000000L);
        ArrayList<ServerEntity> servers = new ArrayList<>();
        servers.add(server);
        GameDetailNewsServerAdapter adapter = new GameDetailNewsServerAdapter(context, servers);

        // A row holding the views the holder looks up.
        FrameLayout row = new FrameLayout(context);
        TextView name = new TextView(context);
        name.setId(R.id.newsserver_item_name);
        row.addView(name);
        ImageView point = new ImageView(context);
        point.setId(R.id.newsserver_item_point);
        row.addView(point);
        TextView time = new TextView(context);
        time.setId(R.id.newsserver_item_time);
        row.addView(time);
        // The holder is made on the row directly instead of through the adapter, so the row must
        // carry each id the holder looks up.
        GameDetailNewsServerItemViewHolder holder = new GameDetailNewsServerItemViewHolder(row);
        adapter.onBindViewHolder(holder, 0);

        assertEquals("一服", name.getText().toString());
        // kk counts hours from 1 to 24, so a time at midnight shows as 24:mm, not 00:mm.
        assertEquals(new SimpleDateFormat("kk:mm", Locale.getDefault()).format(1700000000000L), time.getText().toString());
    }
}
