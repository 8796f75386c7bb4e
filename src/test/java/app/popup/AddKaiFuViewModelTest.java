package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;

import com.gh.gamecenter.feature.entity.ServerCalendarEntity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding server rows to a game's server table: the next row's name counts up only the last number
 * of the row above, and rows that only share a time with one row and a name with another are not
 * taken for repeats.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AddKaiFuViewModelTest {

    @Test
    public void nextServerNameCountsUpOnlyTheLastNumber() {
        AddKaiFuViewModel model = new AddKaiFuViewModel(RuntimeEnvironment.getApplication());
        model.initWithEntity(null, new ArrayList<>(), "g1");
        model.getServerEntities().get(0).setFirstName("双线");
        model.getServerEntities().get(0).setServerName("1区1服");

        model.fillMissingServerName();

        assertEquals("1区2服", model.getServerEntities().get(1).getServerName().toString());
    }

    @Test
    public void rowsSharingOnlyTimeOrNameAreNoRepeats() {
        AddKaiFuViewModel model = new AddKaiFuViewModel(RuntimeEnvironment.getApplication());
        model.initWithEntity(null, new ArrayList<>(), "g1");
        ArrayList<ServerCalendarEntity> rows = model.getServerEntities();
        fill(rows.get(1), 1700000000L, "双线", "1服");
        fill(rows.get(2), 1700000000L, "电信", "1服");
        fill(rows.get(3), 1700003600L, "双线", "1服");
        // A finishing page gets no confirm dialog, so only the checks before it run.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.finish();

        model.submit(activity);

        for (int i = 1; i <= 3; i++) {
            assertEquals(0, rows.get(i).getDataMark());
        }
        assertNotEquals("内容重复，请检查修改", ShadowToast.getTextOfLatestToast());
    }

    private static void fill(ServerCalendarEntity row, long time, String firstName, String serverName) {
        row.setTime(time);
        row.setFirstName(firstName);
        row.setServerName(serverName);
    }
}
