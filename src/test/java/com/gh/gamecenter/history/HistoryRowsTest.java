package com.gh.gamecenter.history;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.gh.common.history.HistoryHelper;
import com.gh.gamecenter.entity.GamesCollectionDetailEntity;
import com.gh.gamecenter.entity.GamesCollectionEntity;
import com.gh.gamecenter.feature.entity.ArticleEntity;
import com.gh.gamecenter.qa.entity.ArticleDetailEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * What a history row keeps of the page the user left, for its tab to show: a post's body as one
 * line of plain text (no markup, inserted videos or runs of spaces), a collection's first three
 * games and its author with blanks for what the server left out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryRowsTest {

    @Test
    public void postRowKeepsItsBodyAsPlainText() {
        ArticleDetailEntity post = new Gson().fromJson("{\"_id\":\"a1\",\"title\":\"心得\",\"content\":\"<p>第一段</p>"
                + "<div class=\\\"insert-video-container\\\"><video src=\\\"v.mp4\\\"></video></div><p>第二   段</p>\","
                + "\"community\":{\"_id\":\"f1\",\"name\":\"论坛\"}}", ArticleDetailEntity.class);
        ArticleEntity row = HistoryHelper.INSTANCE.toArticleEntity(post);
        assertEquals("a1", row.getId());
        assertEquals("第一段 第二 段", row.getBrief());
        assertEquals("community_article", row.getType());
        assertEquals(0, row.getSections().size());
    }

    @Test
    public void collectionRowKeepsThreeGamesAndBlanksForAMissingAuthorName() {
        GamesCollectionDetailEntity collection = new Gson().fromJson("{\"_id\":\"c1\",\"title\":\"周末必玩\",\"user\":{\"_id\":\"u1\"},"
                + "\"games\":[{\"_id\":\"g1\"},{\"_id\":\"g2\"},{\"_id\":\"g3\"},{\"_id\":\"g4\"},{\"_id\":\"g5\"}]}", GamesCollectionDetailEntity.class);
        GamesCollectionEntity row = HistoryHelper.INSTANCE.toGamesCollectionEntity(collection);
        List<String> games = new ArrayList<>();
        row.getGames().forEach(game -> games.add(game.getId()));
        assertEquals(List.of("g1", "g2", "g3"), games);
        assertEquals("u1", row.getUser().getId());
        assertEquals("", row.getUser().getName());
    }
}
