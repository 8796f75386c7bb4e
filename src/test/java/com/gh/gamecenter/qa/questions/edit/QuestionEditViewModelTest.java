package com.gh.gamecenter.qa.questions.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The question editor's checks before a post: the title is trimmed, and a title of at most 50
 * characters gets a closing "？".
 */
@RunWith(RobolectricTestRunner.class)
// Under the manifest's HaloApp (its API client backs the editor), as AppStartTest runs it.
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk"})
public class QuestionEditViewModelTest {

    @Test
    public void theTitleIsTrimmedBeforeTheQuestionMark() {
        QuestionEditViewModel viewModel = new QuestionEditViewModel(RuntimeEnvironment.getApplication());
        viewModel.setTitle("\t开局选哪个职业\n");
        viewModel.setContent("<p>正文有六个字</p>");
        viewModel.setCommunity(new CommunityEntity("f1", "论坛", null, null, null, null, null));

        assertTrue(viewModel.validate(false));
        assertEquals("开局选哪个职业？", viewModel.getTitle());
    }
}
