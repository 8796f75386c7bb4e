/*
 * Exercises GameDetailViewModel and its comparators without a game id. The tests sort sections by
 * their per-state order, filter them through buildDataList, and sort BigEvent items by time.
 * Sections are built from JSON with Gson, so each test states only the fields it needs. The view
 * model's download state, changed through updateDownloadState, decides which order field the
 * comparator reads.
 */
package com.gh.gamecenter.gamedetail;

import static org.junit.Assert.assertEquals;

import com.gh.gamecenter.feature.entity.BigEvent;
import com.gh.gamecenter.gamedetail.entity.GameDetailData;
import com.google.gson.Gson;

import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowMMKV;

import kotlin.collections.CollectionsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The game detail page orders its sections by the server's per-state order (before download, or
 * updatable once the download area offered an update), keeps only the sections that have something
 * to show, places custom columns by their neighbours, and shows its big events newest first.
 */
@RunWith(RobolectricTestRunner.class)
// Under the manifest's HaloApp (its account and API stores back the view model), as AppStartTest runs it.
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk"})
public class GameDetailSectionOrderTest {

    // Maps sections to their type strings; each element must be a GameDetailData, or the cast
    // throws.
    private static List<String> types(List<?> list) {
        List<String> types = new ArrayList<>();
        for (Object data : list) types.add(((GameDetailData) data).getType());
        return types;
    }

    @Test
    public void sectionsFollowTheOrderOfTheDownloadState() {
        Gson gson = new Gson();
        // Three sections whose orders differ by state: before_download ranks c, a, b as 1, 2, 3,
        // and updatable ranks b, c, a as 1, 2, 3.
        List<GameDetailData> sections = Arrays.asList(
                gson.fromJson("{\"type\":\"a\",\"order\":{\"before_download\":2,\"installed\":1,\"updatable\":3}}", GameDetailData.class),
                gson.fromJson("{\"type\":\"b\",\"order\":{\"before_download\":3,\"installed\":2,\"updatable\":1}}", GameDetailData.class),
                gson.fromJson("{\"type\":\"c\",\"order\":{\"before_download\":1,\"installed\":3,\"updatable\":2}}", GameDetailData.class));
        // No game id: the view model loads nothing.
        GameDetailViewModel viewModel = new GameDetailViewModel(RuntimeEnvironment.getApplication(), null, null, null);

        // The default state reads before_download: c=1, a=2, b=3.
        assertEquals(Arrays.asList("c", "a", "b"), types(CollectionsKt.sortedWith(sections, new GameDetailOrderComparator(viewModel))));

        // After updateDownloadState(true) the comparator reads updatable: b=1, c=2, a=3. The
        // installed values are never used in this test.
        viewModel.updateDownloadState(true);
        assertEquals(Arrays.asList("b", "c", "a"), types(CollectionsKt.sortedWith(sections, new GameDetailOrderComparator(viewModel))));
    }

    @Test
    public void emptySectionsAreDroppedAndCustomColumnsPlacedByNeighbours() {
        Gson gson = new Gson();
        List<GameDetailData> sections = new ArrayList<>();
        // In order: an info with empty name and des, an info with a name, a server with an empty
        // calendar, two adjacent custom columns, a gap with no link data, and a lone custom
        // column.
        for (String json : new String[]{
                "{\"type\":\"info\",\"link_info\":{\"name\":\"\",\"des\":\"\"}}",
                "{\"type\":\"info\",\"link_info\":{\"name\":\"版本\",\"des\":\"\"}}",
                "{\"type\":\"server\",\"link_server\":{\"calendar\":[]}}",
                "{\"type\":\"a\",\"link_custom_column\":{\"name\":\"a\"}}",
                "{\"type\":\"b\",\"link_custom_column\":{\"name\":\"b\"}}",
                "{\"type\":\"gap\"}",
                "{\"type\":\"c\",\"link_custom_column\":{\"name\":\"c\"}}"}) {
            sections.add(gson.fromJson(json, GameDetailData.class));
        }
        GameDetailViewModel viewModel = new GameDetailViewModel(RuntimeEnvironment.getApplication(), null, null, null);

        List<GameDetailData> shown = viewModel.buildDataList(sections);

        // The empty info and the server with no calendar entries are dropped, while the gap stays
        // even though it has no link data.
        assertEquals(Arrays.asList("info", "a", "b", "gap", "c"), types(shown));
        assertEquals("版本", shown.get(0).getLinkInfo().getName());
        // Adjacent columns a and b get positions 0 and 1, and only b is marked last. Column c
        // stands alone after the gap, so it gets position -1 and is last.
        assertEquals(0, shown.get(1).getLinkCustomColumn().getPosition());
        assertEquals(false, shown.get(1).getLinkCustomColumn().isLast());
        assertEquals(1, shown.get(2).getLinkCustomColumn().getPosition());
        assertEquals(true, shown.get(2).getLinkCustomColumn().isLast());
        assertEquals(-1, shown.get(4).getLinkCustomColumn().getPosition());
        assertEquals(true, shown.get(4).getLinkCustomColumn().isLast());
    }

    @Test
    public void bigEventsNewestFirst() {
        // Times are 100, 300 and 200. Setting isImportant on c does not move it ahead of b.
        List<BigEvent> events = Arrays.asList(new BigEvent(100L, "a", null, false), new BigEvent(300L, "b", null, false), new BigEvent(200L, "c", null, true));

        List<?> sorted = CollectionsKt.sortedWith(events, new BigEventDescComparator());

        // Descending by time: 300 (b), then 200 (c), then 100 (a).
        assertEquals("b", ((BigEvent) sorted.get(0)).getContent());
        assertEquals("c", ((BigEvent) sorted.get(1)).getContent());
        assertEquals("a", ((BigEvent) sorted.get(2)).getContent());
    }
}
