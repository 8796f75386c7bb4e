/*
 * Turns a tap on a comment row into a call to the view holder's static dispatchCommentAreaClick,
 * passing along the view model, holder, comment and context strings captured when the listener was
 * built.
 */
package app.article.detail2;

import android.view.View;

import com.gh.gamecenter.feature.entity.CommentEntity;

/**
 * Every argument is fixed at construction in final fields, so each click replays the same comment
 * and context; a rebound row needs a new listener.
 */
public final class CommentClickListener implements View.OnClickListener {
    public final BaseCommentViewModel host;
    public final BaseCommentAdapter.CommentItemViewHolder handler;
    public final CommentEntity comment;
    public final String parentId;
    public final String tag;
    public final String source;

    public CommentClickListener(BaseCommentViewModel host,
                                BaseCommentAdapter.CommentItemViewHolder handler,
                                CommentEntity comment,
                                String parentId,
                                String tag,
                                String source) {
        this.host = host;
        this.handler = handler;
        this.comment = comment;
        this.parentId = parentId;
        this.tag = tag;
        this.source = source;
    }

    @Override
    public final void onClick(View view) {
        // Adds the clicked view as the last argument, letting the shared handler tell which child
        // view inside the comment area was tapped.
        BaseCommentAdapter.CommentItemViewHolder.dispatchCommentAreaClick
                (host,
                        handler,
                        comment,
                        parentId,
                        tag,
                        source,
                        view);
    }
}
