/*
 * Looks up the three text views of a question row by id and assigns them to the view holder's
 * fields; unbind nulls them again.
 */
package com.gh.gamecenter.ask;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class AskQuestionsNewViewHolder_ViewBinding implements Unbinder {
  private AskQuestionsNewViewHolder target;

  @UiThread
  public AskQuestionsNewViewHolder_ViewBinding(AskQuestionsNewViewHolder target, View source) {
    this.target = target;

    // Each lookup also checks that the view is a TextView and throws, naming the field, when the
    // id is missing or the type differs.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.ask_questions_item_title, "field 'mTitle'", TextView.class);
    target.mAnswerCount = Utils.findRequiredViewAsType(source, R.id.ask_questions_item_answer_count, "field 'mAnswerCount'", TextView.class);
    target.mCommunitName = Utils.findRequiredViewAsType(source, R.id.ask_questions_item_community_name, "field 'mCommunitName'", TextView.class);
  }

  @Override
  public void unbind() {
    AskQuestionsNewViewHolder target = this.target;
    // Unbinding twice throws because the target reference is cleared the first time; there are no
    // listeners to remove here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mAnswerCount = null;
    target.mCommunitName = null;
  }
}
