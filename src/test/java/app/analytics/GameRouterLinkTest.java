/*
 * Tests the link router by calling its open methods on a bare Robolectric activity and reading
 * back the intent each call starts. Each check takes the next queued intent and compares its
 * target class, the page class stored under the wrapper's fragment-name key, and the extras that
 * carry the link's id, entrance or address. Calls and reads are paired in order, so every open
 * must be read before the next one. The last test passes a callback and expects it to run with no
 * intent queued.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import app.reload.ReloadFragment;
import app.subject.SubjectFragment;
import app.wrapper.TabWrapperFragment;

import com.fenrovio.assistant.accelerator.MyAssetsActivity;
import com.fenrovio.assistant.fragment.WebFragment;
import com.gh.common.filter.RegionSetting;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.SubjectData;
import com.gh.gamecenter.entity.SubjectRecommendEntity;
import com.gh.gamecenter.forum.detail.ForumDetailFragment;
import com.gh.gamecenter.gamedetail.GameDetailWrapperFragment;
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity;

import game.GameFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app's link router: a link's type names the page it opens (LinkFragmentFactory), hosted by
 * the toolbar wrapper screen with the link's id under the page's own key; a web address opens the
 * web page; a type the app does not know opens the reload page; a link without a type opens
 * nothing and tells the caller. A region notice's forum button opens the notice's forum.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameRouterLinkTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh activity whose
     * started-intent queue begins empty.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Robolectric hands out started intents in order and removes each one it returns, giving null
     * when none is left; each assertion block therefore reads the intent of the open call just
     * before it.
     */
    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aLinkOpensThePageItsTypeNames() {
        GameRouter.openLink(activity, "game", "g1", "A game", "banner");
        Intent game = next();
        assertEquals(ToolbarWrapperActivity.class.getName(), game.getComponent().getClassName());
        // The wrapper screen learns which page to host from this extra; the link's id travels
        // under the page's own key, here "game_id".
        assertEquals(GameDetailWrapperFragment.class.getName(), game.getStringExtra(LinkFragmentFactory.wrapperFragmentNameKey));
        assertEquals("g1", game.getStringExtra("game_id"));
        assertEquals("banner", game.getStringExtra("entrance"));

        // This overload takes an address in place of a type and id; the whole address, query
        // included, is passed unchanged under "url".
        GameRouter.openLink(activity, "https://localhost/event?id=3", "banner");
        Intent web = next();
        assertEquals(ToolbarWrapperActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(WebFragment.class.getName(), web.getStringExtra(LinkFragmentFactory.wrapperFragmentNameKey));
        assertEquals("https://localhost/event?id=3", web.getStringExtra("url"));

        // An unknown type still starts the wrapper screen, and only the hosted page class is
        // checked: it is the reload page.
        GameRouter.openLink(activity, "not_a_link_type", "x", "", "banner");
        assertEquals(ReloadFragment.class.getName(), next().getStringExtra(LinkFragmentFactory.wrapperFragmentNameKey));
    }

    @Test
    public void linkTypesWithAPageInTheAppOpenIt() {
        GameRouter.openLink(activity, "multi_tab_nav", "nav-1", "Home", "banner");
        Intent multiTab = next();
        assertEquals(TabWrapperFragment.class.getName(), multiTab.getStringExtra(LinkFragmentFactory.wrapperFragmentNameKey));
        assertEquals("nav-1", multiTab.getStringExtra("multi_tab_nav_id"));

        GameRouter.openLink(activity, "block", "block-1", "Games", "banner");
        Intent block = next();
        assertEquals(GameFragment.class.getName(), block.getStringExtra(LinkFragmentFactory.wrapperFragmentNameKey));
        // This type carries its id inside a parcelable under "blockData" rather than as a string
        // extra, so the check reads it back through the entity's link.
        assertEquals("block-1", block.<SubjectRecommendEntity>getParcelableExtra("blockData").getLink());

        GameRouter.openLink(activity, "qq_mini_game_column", "col-1", "QQ", "banner");
        Intent column = next();
        assertEquals(SubjectFragment.class.getName(), column.getStringExtra(LinkFragmentFactory.wrapperFragmentNameKey));
        // This column type is turned into subject data whose subject type is fixed by the link
        // type, not by the id passed.
        assertEquals(SubjectData.SubjectType.QQ_GAME, column.<SubjectData>getParcelableExtra("subject_data").getSubjectType());

        // With an empty id and title this type still opens its own activity directly, without the
        // toolbar wrapper.
        GameRouter.openLink(activity, "membership", "", "", "banner");
        assertEquals(MyAssetsActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void theSearchBarOpensSearchWithItsHintOrThePagesTopWord() {
        // The bar's hint here is the literal four-letter text "null", not a Java null, and the
        // search opens with the first argument as its hint; the custom page id "p1" is carried
        // along.
        GameRouter.openGameSearch(activity, "热门游戏", "null", "home", "bar", "游戏", "p1", "首页");
        Intent fallback = next();
        assertEquals("com.gh.gamecenter.SearchActivity", fallback.getComponent().getClassName());
        assertEquals("热门游戏", fallback.getStringExtra("hint"));
        assertEquals("p1", fallback.getStringExtra("custom_page_id"));

        // With a real bar hint the same call uses that hint instead of the first argument.
        GameRouter.openGameSearch(activity, "热门游戏", "光环", "home", "bar", "游戏", "p1", "首页");
        assertEquals("光环", next().getStringExtra("hint"));
    }

    @Test
    public void theRegionNoticeOpensItsForum() {
        // The notice's second field, "bbs-1", becomes the forum id the forum page is opened with.
        new RegionFilterAction(new RegionSetting.GameSpecialDownloadInfo("g1", "bbs-1", "", "notice"), activity, "banner").invoke();
        Intent forum = next();
        assertEquals(ForumDetailFragment.class.getName(), forum.getStringExtra(LinkFragmentFactory.wrapperFragmentNameKey));
        assertEquals("bbs-1", forum.getStringExtra("bbs_id"));
    }

    @Test
    public void aLinkWithoutTypeOpensNothing() {
        boolean[] unhandled = {false};
        // Gson builds the entity from JSON, so the link has an id but an empty type.
        LinkEntity link = new com.google.gson.Gson().fromJson("{\"link\":\"g1\",\"type\":\"\"}", LinkEntity.class);
        // The callback is a Kotlin function that must return Unit; the one-element array lets the
        // lambda record that it ran, since a captured local cannot be reassigned.
        GameRouter.openLink(activity, link, "", "", null, "", () -> {
            unhandled[0] = true;
            return kotlin.Unit.INSTANCE;
        }, "");

        assertTrue(unhandled[0]);
        // Null here means the call started no activity at all.
        assertNull(next());
    }
}
