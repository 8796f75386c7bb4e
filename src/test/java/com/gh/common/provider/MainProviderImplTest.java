/*
 * Checks that MainProviderImpl.goToHome starts MainActivity and that the asked tab type,
 * community_home, is selected once the bottom tabs are applied to the shared
 * MainWrapperRepository. The tabs are parsed by Gson with a TypeToken for the generic list. The
 * expected index is the community_home entry's place in that list, not the default page.
 */
package com.gh.common.provider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.wrapper.MainWrapperRepository;

import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.entity.BottomTab;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// Under the manifest's HaloApp, as AppStartTest runs it.
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk"})
public class MainProviderImplTest {

    @Test
    public void goToHomeOpensTheMainPageOnTheAskedTab() {
        Application app = RuntimeEnvironment.getApplication();

        // goToHome is given the application as its context, so the started intent is read from the
        // application's record.
        new MainProviderImpl().goToHome(app, "community_home");

        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // the bottom tabs arrive as the main page loads them
        List<BottomTab> tabs = new Gson().fromJson("["
                + "{\"_id\":\"tab-home\",\"name\":\"Home\",\"is_default_page\":true,\"link\":{\"type\":\"custom_page\",\"link\":\"page-home\",\"text\":\"Home\"}},"
                + "{\"_id\":\"tab-community\",\"name\":\"Community\",\"link\":{\"type\":\"community_home\",\"link\":\"\",\"text\":\"Community\"}}]",
                new TypeToken<List<BottomTab>>() { }.getType());
        // The repository is a single instance from its companion, so applying the tabs there is
        // what the main page would see. Index 1, the community_home entry, wins over index 0,
        // which is marked as the default page.
        MainWrapperRepository repository = MainWrapperRepository.Companion.getInstance();
        repository.applyBottomTabs(tabs);
        assertEquals(1, repository.getSelectedBottomTabIndex());
    }
}
