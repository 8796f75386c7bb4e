/*
 * Builds a content card holding a two-entry server calendar and binds one row of
 * GameDetailContentCardContentAdapter under Robolectric. It then checks the row text for a server
 * card and for a card of another type. The bind helper creates the adapter and a holder, binds one
 * position, and reads back the holder's item view as text.
 */
package com.gh.gamecenter.gamedetail;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.feature.entity.GameDetailServer;
import com.gh.gamecenter.feature.entity.ServerCalendarEntity;
import com.gh.gamecenter.gamedetail.entity.ContentCardEntity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = android.app.Application.class)
public class GameDetailContentCardContentAdapterTest {

    /**
     * Builds a calendar entry from a time and a type; the first assertion shows the row text
     * ending with that type.
     */
    private static ServerCalendarEntity calendar(long time, String type) {
        ServerCalendarEntity entity = new ServerCalendarEntity();
        entity.setTime(time);
        entity.setType(type);
        return entity;
    }

    /**
     * Each call makes a fresh adapter from the application context, with the third argument passed
     * as false. The cast of itemView to TextView holds only while the adapter's row view is a bare
     * TextView.
     */
    private static String bind(ContentCardEntity card, int position) {
        Context context = RuntimeEnvironment.getApplication();
        GameDetailContentCardContentAdapter adapter = new GameDetailContentCardContentAdapter(context, card, false);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, position);
        return ((TextView) holder.itemView).getText().toString();
    }

    @Test
    public void aServerCardShowsTheCalendarEntryAtThePositionWrappedAround() {
        ArrayList<ServerCalendarEntity> entries = new ArrayList<>();
        entries.add(calendar(1577930400L, "first"));
        ServerCalendarEntity second = calendar(1578016800L, "second");
        entries.add(second);
        ContentCardEntity card = new ContentCardEntity();
        card.setType("func_server");
        card.setServer(new GameDetailServer("", 2, true, entries, ""));

        // position 3 of an endless list over two entries is the second entry; a past day shows
        // month-day and time
        assertEquals(second.formatTime("MM-dd HH:mm") + " second", bind(card, 3));

        // The same card and position under a type other than func_server bind an empty text, so
        // the row's content depends on the card type as well as the server data.
        card.setType("func_archive");
        assertEquals("", bind(card, 3));
    }
}
