package app.community.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.PersonalEntity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Following a user from the user's home page: the server's answer turns the shown profile to
 * followed and its fan count up by one (down again on unfollow), without loading the profile
 * again; a failed answer leaves the profile as it was and says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserProfileViewModelTest {

    @Test
    public void followAnswersMoveTheFanCount() {
        Application app = RuntimeEnvironment.getApplication();
        UserProfileViewModel model = new UserProfileViewModel(app, "u9");
        model.getPersonal().setValue(new Gson().fromJson("{\"_id\":\"u9\",\"name\":\"光环玩家\",\"count\":{\"fans\":10},\"me\":{}}", PersonalEntity.class));

        new UserProfileViewModel.FollowResponse(true, model).onResponse(null);
        ShadowLooper.idleMainLooper();
        assertEquals(11, model.getPersonal().getValue().getCount().getFans());
        assertTrue(model.getPersonal().getValue().getMe().isFollowing());
        assertEquals(app.getString(R.string.concern_success), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        new UserProfileViewModel.FollowResponse(false, model).onResponse(null);
        ShadowLooper.idleMainLooper();
        assertEquals(10, model.getPersonal().getValue().getCount().getFans());
        assertFalse(model.getPersonal().getValue().getMe().isFollowing());
        assertEquals(0, ShadowToast.shownToastCount());

        new UserProfileViewModel.FollowResponse(true, model).onFailure(null);
        ShadowLooper.idleMainLooper();
        assertEquals(10, model.getPersonal().getValue().getCount().getFans());
        assertEquals(app.getString(R.string.loading_failed_hint), ShadowToast.getTextOfLatestToast());
    }
}
