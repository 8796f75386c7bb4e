package com.gh.gamecenter.qa.article.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowMMKV;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The article editor's checks before a post: a title of at least six characters (line breaks
 * don't count), a body of 6 to 10000 characters without its markup, a chosen forum; the first
 * failing check is the one the user is told about. At most five tags, and the chosen ones go
 * with the post.
 */
@RunWith(RobolectricTestRunner.class)
// Under the manifest's HaloApp (its API client backs the editor), as AppStartTest runs it.
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk"})
public class ArticleEditViewModelTest {

    private static String latestToast() {
        ShadowLooper.shadowMainLooper().idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void formChecksStopAtTheFirstFailure() {
        ArticleEditViewModel viewModel = new ArticleEditViewModel(RuntimeEnvironment.getApplication());

        viewModel.setTitle("");
        assertFalse(viewModel.validateForm(false));
        assertEquals("标题不能为空", latestToast());

        viewModel.setTitle("一二三\n四五");
        viewModel.setContent("<p>正文有六个字</p>");
        assertFalse(viewModel.validateForm(false));
        assertEquals("标题至少6个字", latestToast());
        assertEquals("一二三四五", viewModel.getTitle());

        viewModel.setTitle("一二三\n四五六");
        viewModel.setContent("<p>五个字正文</p>");
        assertFalse(viewModel.validateForm(false));
        assertEquals("正文至少6个字", latestToast());

        viewModel.setContent("<p>正文有六个字</p>");
        assertFalse(viewModel.canPublish());
        assertFalse(viewModel.validateForm(false));
        assertEquals("请选择论坛", latestToast());
        ShadowLooper.shadowMainLooper().idle();
        assertEquals(Boolean.TRUE, viewModel.communityError.getValue());

        viewModel.setCommunity(new CommunityEntity("f1", "论坛", null, null, null, null, null));
        assertTrue(viewModel.canPublish());
        assertTrue(viewModel.validateForm(false));
    }

    @Test
    public void aSixthTagIsRefusedAndAPresentTagIsRemoved() {
        ArticleEditViewModel viewModel = new ArticleEditViewModel(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 5; i++) assertTrue(viewModel.toggleTag("t" + i));

        assertFalse(viewModel.toggleTag("t5"));
        assertFalse(viewModel.toggleTag("t0"));
        assertTrue(viewModel.toggleTag("t5"));
    }

    @Test
    public void theChosenTagsAreSent() throws Exception {
        ArticleEditViewModel viewModel = new ArticleEditViewModel(RuntimeEnvironment.getApplication());
        viewModel.toggleTag("攻略");
        viewModel.toggleTag("新手");

        JSONArray tags = viewModel.buildRequestJson().getJSONArray("tags");
        assertEquals(2, tags.length());
        assertEquals("攻略", tags.getString(0));
        assertEquals("新手", tags.getString(1));
    }
}
