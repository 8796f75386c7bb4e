package com.gh.gamecenter.qa.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.comment2.CommentType;

import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The comment box keeps what the user typed as a draft: a comment on the answer under the answer's
 * id, a reply under the id of the comment it answers, so neither overwrites the other; emptying
 * the box drops that draft, and a sent comment clears only its own.
 */
@RunWith(RobolectricTestRunner.class)
// Under the manifest's HaloApp (its database holds the drafts), as AppStartTest runs it.
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk"})
public class CommentDraftTest {

    @Test
    public void draftsAreKeptPerAnswerAndPerRepliedComment() {
        NewCommentViewModel viewModel = new NewCommentViewModel(RuntimeEnvironment.getApplication(),
                "a1", "", "", "", "", "", "", "", CommentType.ANSWER, false);
        CommentEntity replied = new Gson().fromJson("{\"_id\":\"c1\"}", CommentEntity.class);

        viewModel.saveDraft(null, "先练剑士");
        viewModel.saveDraft(replied, "同意");
        assertEquals("先练剑士", viewModel.getDraft(null).getDraft());
        assertEquals("同意", viewModel.getDraft(replied).getDraft());

        viewModel.saveDraft(null, "先练剑士再转职");
        assertEquals("先练剑士再转职", viewModel.getDraft(null).getDraft());

        viewModel.clearDraft(null);
        assertNull(viewModel.getDraft(null));
        assertEquals("同意", viewModel.getDraft(replied).getDraft());

        viewModel.saveDraft(replied, "");
        assertNull(viewModel.getDraft(replied));
    }
}
