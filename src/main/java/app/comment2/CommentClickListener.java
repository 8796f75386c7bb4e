/*
 * Holds the six values a click needs and forwards them, with the clicked view, to
 * StairsCommentViewHolder.handleLikeClick. This lets a plain listener object stand in for a
 * capturing lambda. The constructor sets all fields and they are final.
 */
package app.comment2;

import android.content.Context;
import android.view.View;

import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.qa.comment.NewCommentViewModel;

import kotlin.jvm.internal.Ref;

public final class CommentClickListener implements View.OnClickListener
{
    public final StairsCommentViewHolder host;
    public final Context context;
    public final CommentEntity entity;
    public final Ref.BooleanRef longClickFlag;
    public final StairsCommentViewHolder parent;
    public final NewCommentViewModel viewModel;

    public CommentClickListener(StairsCommentViewHolder host, Context context, CommentEntity entity, Ref.BooleanRef longClickFlag, StairsCommentViewHolder parent, NewCommentViewModel viewModel)
    {
        this.host = host;
        this.context = context;
        this.entity = entity;
        this.longClickFlag = longClickFlag;
        this.parent = parent;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view)
    {
        // The shared flag reference lets handleLikeClick see and change state shared with other
        // listeners on the same row.
        StairsCommentViewHolder.handleLikeClick(host, context, entity, longClickFlag, parent, viewModel, view);
    }
}
