/*
 * Checks, in one test, several pieces of the home tab against a mock server that answers only
 * app/data_union, with one bottom tab whose custom page holds one game. It first polls until the
 * CustomPageFragment exists and its game_list shows that game. It then reuses the fragment, its
 * view model and its list to build view holders directly through LegacyHomeAdapterDelegate,
 * NavigationHolder and CustomGameHorizontalSlideAdapter. It binds them to Gson-made entities and
 * asserts on their views and on the Intents they start. Holders built outside a live list do not
 * lay out their inner RecyclerViews, so layOut measures and lays them out before any child is
 * read. find and findText search depth-first through fragments and views.
 */
package com.gh.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.LinkFragmentFactory;
import app.home.custom.NavigationHolder;
import app.discover.CustomPageFragment;
import app.exposure.page.LegacyHomeAdapterDelegate;
import app.exposure.page.LegacyHomeItemData;
import app.gamecollection2.HomeGameCollectionRefreshViewHolder;
import app.home.viewholder.GameHorizontalViewHolder;
import app.presenter.SpecialTopicPresenter;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.databinding.ItemGameNavigationCustomBinding;
import com.gh.gamecenter.databinding.RecyclerNavigationCustomBinding;
import com.gh.gamecenter.entity.GameListCollection;
import com.gh.gamecenter.entity.GameNavigationEntity;
import com.gh.gamecenter.entity.HomeGameCollectionEntity;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.gamecollection.square.GameCollectionSquareFragment;
import com.gh.gamecenter.home.gamecollection.slide.GameCollectionSlideViewHolder;
import com.gh.gamecenter.home.custom.CustomPageViewModel;
import com.gh.gamecenter.home.custom.adapter.CustomGameHorizontalSlideAdapter;

import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import collection.GameCollectionItemData;
import game.horizontal.GameHorizontalListViewHolder;
import home.custom.CustomSubjectItem;
import home.custom.PositionHolder;
import viewholder.GameHeadHolder;

/**
 * The home tab is the custom page the server gives with the bottom tabs, and lists that page's game;
 * a user tapped on it opens that user's home; the classic home list's 游戏单广场 button opens the
 * game collection square for its collection; a navigation entry whose guide has no color shows
 * its guide; a tapped red-hint navigation entry without an update time drops its hint; a full-width
 * game column whose first game is a header lists the games after it; a sliding topic with downloads
 * on shows each game's download button; a game collection without games binds in the refresh grid
 * and rebinds in the slide card.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "HomePageTest"})
public class HomePageTest {
    // Must match the name given in DATA_UNION, since the first check searches the drawn list for
    // this exact text.
    private static final String GAME_NAME = "Harbor of Lanterns";

    // The bottom tabs with the custom page of the default tab, as app/data_union answers them.
    private static final String DATA_UNION = "{"
            + "\"bottom_tab\":[{\"_id\":\"tab-home\",\"name\":\"Home\",\"is_default_page\":true,"
            + "\"link\":{\"type\":\"custom_page\",\"link\":\"page-home\",\"text\":\"Home\"}}],"
            + "\"custom_page\":{\"_id\":\"page-home\",\"title\":\"Home\",\"page_switch\":{},"
            + "\"link_custom_page\":[{\"link\":{\"type\":\"game\",\"link\":\"game-1\"},"
            + "\"link_game\":{\"_id\":\"game-1\",\"name\":\"" + GAME_NAME + "\",\"brief\":\"A quiet harbour town\",\"apk\":[]}}]}}";

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void homeTabListsTheGameTheServerGives() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any other request gets 404.
                if (request.getRequestUrl().encodedPath().equals("/app/data_union")) {
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody(DATA_UNION);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // A one-slot array lets the polling lambda hand back the found view.
        TextView[] shown = new TextView[1];
        // The fragment, its view and its list may not exist yet, so each poll looks them all up
        // again until the game's text is found or 15 s pass.
        AppRun.waitUntil(15000, () -> {
            CustomPageFragment home = find(main.getSupportFragmentManager(), CustomPageFragment.class);
            if (home != null && home.getView() != null) {
                // findText ignores visibility, so whether the row is shown is asserted separately
                // below.
                shown[0] = findText(home.requireView().findViewById(R.id.game_list), GAME_NAME);
            }
            return shown[0] != null;
        });
        assertTrue("the home page lists " + GAME_NAME, shown[0] != null && shown[0].isShown());

        CustomPageFragment home = find(main.getSupportFragmentManager(), CustomPageFragment.class);
        // A provider keyed to the fragment returns the model already stored for it, if any, rather
        // than a fresh one.
        CustomPageViewModel model = new ViewModelProvider(home).get(CustomPageViewModel.class);
        // The model's first item stands for the tapped row; the user id u1 passed here must come
        // back as the user_id extra.
        model.onUserClick(model.getItems().getValue().get(0), "u1");
        Intent user = shadowOf(main).getNextStartedActivity();
        assertEquals("com.gh.gamecenter.personalhome.UserHomeActivity", user.getComponent().getClassName());
        assertEquals("u1", user.getStringExtra("user_id"));

        RecyclerView list = home.requireView().findViewById(R.id.game_list);
        // Built on the live list's adapter with an empty item list; view type 0 must yield a
        // GameHeadHolder, or the cast fails.
        LegacyHomeAdapterDelegate legacy = new LegacyHomeAdapterDelegate(main, (RecyclerView.Adapter) list.getAdapter(), new ArrayList<>(), false, LegacyHomeAdapterDelegate.Mode.NEW_HOME);
        GameHeadHolder head = (GameHeadHolder) legacy.onCreateViewHolder(list, 0);
        LegacyHomeItemData row = new LegacyHomeItemData();
        // The action game_list_square is what the test expects to label the head's more button
        // 游戏单广场; its id and name must reappear as the collection_id and collectionName extras.
        row.columnHead = new Gson().fromJson("{\"_id\":\"gl-9\",\"name\":\"精选合集\",\"action\":\"game_list_square\"}", SubjectEntity.class);
        legacy.onBindViewHolder(head, row, 0, null);
        assertEquals("游戏单广场", head.binding.headMore.getText().toString());
        head.binding.headMore.performClick();
        Intent square = shadowOf(main).getNextStartedActivity();
        // The square opens through a wrapper activity, which names the fragment to show under
        // wrapperFragmentNameKey.
        assertEquals(GameCollectionSquareFragment.class.getName(), square.getStringExtra(LinkFragmentFactory.wrapperFragmentNameKey));
        assertEquals("gl-9", square.getStringExtra("collection_id"));
        assertEquals("精选合集", square.getStringExtra("collectionName"));

        RecyclerNavigationCustomBinding grid = RecyclerNavigationCustomBinding.inflate(LayoutInflater.from(main));
        // A listener that does nothing, since this grid is never tapped.
        NavigationHolder navigation = new NavigationHolder(grid, (link, text, event) -> { });
        // The guide has text but no color field, which is the case this step covers.
        GameNavigationEntity entry = new Gson().fromJson("{\"_id\":\"nav-1\",\"entry_name\":\"开服表\",\"guide\":{\"text\":\"新\"}}", GameNavigationEntity.class);
        navigation.bind(Collections.singletonList(entry), null);
        // Width exactly 1080 and height at most 1920; a RecyclerView that was never measured and
        // laid out has no children for findText to search.
        grid.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.recyclerView.layout(0, 0, 1080, grid.recyclerView.getMeasuredHeight());
        assertTrue("the navigation entry shows its guide", findText(grid.recyclerView, "新") != null);

        // The tap stores "null|1" for an entry without a time; the row's rebind reads it back.
        RecyclerNavigationCustomBinding hinted = RecyclerNavigationCustomBinding.inflate(LayoutInflater.from(main));
        // The entry has its hint on and no update time.
        new NavigationHolder(hinted, (link, text, event) -> { }).bind(Collections.singletonList(new Gson().fromJson(
                "{\"_id\":\"nav-2\",\"entry_name\":\"礼包\",\"hint\":true,\"link_type\":{\"type\":\"game\",\"link\":\"game-9\"}}",
                GameNavigationEntity.class)), null);
        layOut(hinted.recyclerView);
        // The first child is the only row, since the grid was given one entry.
        ItemGameNavigationCustomBinding hintRow = ItemGameNavigationCustomBinding.bind(hinted.recyclerView.getChildAt(0));
        assertEquals(View.VISIBLE, hintRow.redHintIv.getVisibility());
        hintRow.getRoot().performClick();
        layOut(hinted.recyclerView);
        assertEquals("the tapped entry drops its red hint", View.GONE,
                ItemGameNavigationCustomBinding.bind(hinted.recyclerView.getChildAt(0)).redHintIv.getVisibility());

        CustomGameHorizontalSlideAdapter slide = new CustomGameHorizontalSlideAdapter(main, new SpecialTopicPresenter(model));
        slide.setData(new CustomSubjectItem(new LinkEntity(), new Gson().fromJson("{\"_id\":\"s-2\",\"name\":\"下载专题\",\"show_download\":true,"
                + "\"data\":[{\"_id\":\"g-3\",\"name\":\"Tide Keeper\",\"assign_remark\":{},\"apk\":[]}]}", SubjectEntity.class), new PositionHolder(0), 0, 0, ""));
        GameHorizontalViewHolder cell = slide.onCreateViewHolder(list, 0);
        slide.onBindViewHolder(cell, 0);
        assertEquals("a subject with downloads on shows the download button", View.VISIBLE,
                cell.binding.simpleGameContainer.downloadButton.getVisibility());

        // View type 19 must yield the horizontal list holder.
        GameHorizontalListViewHolder column = (GameHorizontalListViewHolder) legacy.onCreateViewHolder(list, 19);
        LegacyHomeItemData columnRow = new LegacyHomeItemData();
        // The first game, whose remark matches its name, is the column's header; the other two are
        // plain games.
        columnRow.horizontalSubject = new Gson().fromJson("{\"_id\":\"s-1\",\"name\":\"新游\",\"is_secondary_style\":true,\"data\":["
                + "{\"_id\":\"g-0\",\"name\":\"本周新游\",\"remark\":\"本周新游\",\"assign_remark\":{},\"apk\":[]},"
                + "{\"_id\":\"g-1\",\"name\":\"Tide Keeper\",\"assign_remark\":{},\"apk\":[]},"
                + "{\"_id\":\"g-2\",\"name\":\"Salt Roads\",\"assign_remark\":{},\"apk\":[]}]}", SubjectEntity.class);
        legacy.onBindViewHolder(column, columnRow, 0, null);
        layOut(column.getBinding().recyclerView);
        // 2 = the 3 games in data minus the header g-0.
        assertEquals("the column lists the two games after its header", 2, column.getBinding().recyclerView.getChildCount());
        assertTrue(findText(column.getBinding().recyclerView, "Tide Keeper") != null && findText(column.getBinding().recyclerView, "Salt Roads") != null);

        // A game collection without games binds in the refresh grid, and the slide card rebinds it.
        LegacyHomeItemData collectionRow = new LegacyHomeItemData();
        // A collection with style refresh and one item whose entity has only an id and a title, so
        // no games.
        collectionRow.collection = new GameListCollection("gc-1", "游戏单合集", "refresh", Collections.singletonList(new GameCollectionItemData(
                new Gson().fromJson("{\"_id\":\"c-1\",\"title\":\"空的游戏单\"}", HomeGameCollectionEntity.class), null, -1)));
        // View type 43 must yield the refresh holder for the refresh style.
        HomeGameCollectionRefreshViewHolder refresh = (HomeGameCollectionRefreshViewHolder) legacy.onCreateViewHolder(list, 43);
        legacy.onBindViewHolder(refresh, collectionRow, 0, null);
        assertEquals("空的游戏单", refresh.getBinding().titleTv.getText().toString());
        // The same row is reused with its style changed before the slide-card holder (view type
        // 41) is created and bound.
        collectionRow.collection.setStyle("x-slide-card");
        GameCollectionSlideViewHolder slideCard = (GameCollectionSlideViewHolder) legacy.onCreateViewHolder(list, 41);
        legacy.onBindViewHolder(slideCard, collectionRow, 0, null);
        layOut(slideCard.getBinding().recyclerView);
        // The second bind runs against a list that is already laid out; the card must still show
        // exactly one child afterwards.
        legacy.onBindViewHolder(slideCard, collectionRow, 0, null);
        assertEquals(1, slideCard.getBinding().recyclerView.getChildCount());
    }

    // Uses the same size as the navigation grid: exactly 1080 wide, at most 1920 tall, laid out at
    // its measured height.
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    // Returns the first fragment of the given type in the manager's list order, descending into a
    // fragment's child manager only when that fragment is added; returns null when none matches.
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    // Finds the first TextView, depth-first, whose text equals the given text exactly; unlike the
    // DrawnRows search, it ignores visibility and height.
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
