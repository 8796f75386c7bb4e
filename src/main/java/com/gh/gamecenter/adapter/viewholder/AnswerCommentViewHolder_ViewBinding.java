/*
 * Binds an answer comment's row by first running the base comment binding on the same view and
 * then assigning the quote container, quote author and quote content fields from their ids.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class AnswerCommentViewHolder_ViewBinding extends CommentViewHolder_ViewBinding {
  public AnswerCommentViewHolder_ViewBinding(AnswerCommentViewHolder target, View source) {
    // The base constructor binds every shared comment field first, including lookups of these same
    // three ids.
    super(target, source);

    target.quoteContainer = Utils.findRequiredViewAsType(source, R.id.comment_quote_container, "field 'quoteContainer'", ViewGroup.class);
    target.quoteAuthorTv = Utils.findRequiredViewAsType(source, R.id.comment_quote_author_tv, "field 'quoteAuthorTv'", TextView.class);
    target.quoteContentTv = Utils.findRequiredViewAsType(source, R.id.comment_quote_content_tv, "field 'quoteContentTv'", TextView.class);
  }
}
