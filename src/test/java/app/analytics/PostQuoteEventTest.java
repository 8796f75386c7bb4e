/*
 * Tests that the post events read the quote counts from the shared counts object when they are
 * turned into JSON. The submit event is created with an empty counts object that is filled
 * afterwards, so the values in the built JSON can only come from reading the object at build time.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import com.gh.gamecenter.entity.QuoteCountEntity;

import json.JsonBuilder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The post events report the counts the editor holds when the event is built, not when it was made.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PostQuoteEventTest {

    @Test
    public void postEventsReportTheEditorsCurrentQuoteCounts() throws Exception {
        QuoteCountEntity quote = new QuoteCountEntity();
        // The counts are all unset when the event takes the object; setting them afterwards is
        // what the test relies on.
        PostSubmitEvent submit = new PostSubmitEvent("post_submit", "bbs-1", "game_bbs", "", quote);
        quote.setTextCount(120);
        quote.setImageCount(3);
        quote.setVideoCount(1);
        quote.setArticleCount(2);

        // Text, image and video counts come out under the edit_text_num, edit_img_num and
        // edit_video_ref_num keys.
        JSONObject sent = JsonBuilder.build(submit);
        assertEquals(120, sent.getInt("edit_text_num"));
        assertEquals(3, sent.getInt("edit_img_num"));
        assertEquals(1, sent.getInt("edit_video_ref_num"));

        // The edit event shares the same counts object; its article count of 2 appears under
        // edit_content_ref_num.
        JSONObject edit = JsonBuilder.build(new PostEditQuoteBuilder("post_edit", "bbs-1", "game_bbs", "", true, quote));
        assertEquals(3, edit.getInt("edit_img_num"));
        assertEquals(2, edit.getInt("edit_content_ref_num"));
    }
}
