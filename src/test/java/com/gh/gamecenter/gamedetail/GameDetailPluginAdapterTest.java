/*
 * Checks GameDetailPluginAdapter's item count for the same two tags, with and without tips. Tips
 * with a title and content add one row; an empty TipsEntity with the third argument false adds
 * none.
 */
package com.gh.gamecenter.gamedetail;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.gh.gamecenter.entity.TagEntity;
import com.gh.gamecenter.entity.TipsEntity;
import com.gh.gamecenter.entity.TitleEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The game detail plugin grid: a tips row first when the tips have content, then one row per plugin tag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GameDetailPluginAdapterTest {

    @Test
    public void tipsWithContentAddOneRowBeforeTheTags() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<TagEntity> tags = new ArrayList<>(Arrays.asList(new TagEntity("官方版", "无插件", "", "#1383EB", ""), new TagEntity("B", "b", "", "#000000", "")));

        TipsEntity tips = new TipsEntity("", new TitleEntity("提示", "#FA7921"), "含插件");
        // Two tag rows plus one tips row gives 3.
        assertEquals(3, new GameDetailPluginAdapter(tags, tips, true, context).getItemCount());
        // The same two tags with a default TipsEntity and false give 2, the tag rows only.
        assertEquals(2, new GameDetailPluginAdapter(tags, new TipsEntity(), false, context).getItemCount());
    }
}
