/*
 * Turns a click on one comment card in the list bound by BravimexListViewHolder into a presenter
 * call and a tracking event. The adapter calls the boxed three-argument invoke, which unboxes the
 * position and forwards to the typed overload. That overload picks the action from the clicked
 * view's id. It then reports the card click with the game's name (empty when null), the game id
 * and a label naming the part of the card that was hit.
 */
package app.home.viewholder;

import android.view.View;

import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.BravimexCommentEntity;

import app.analytics.GameBbsTracker;
import app.presenter.CommentPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class BravimexItemClickHandler extends Lambda<Unit> implements Function3<View, Integer, BravimexCommentEntity, Unit> {
    public final BravimexListViewHolder holder;

    public BravimexItemClickHandler(BravimexListViewHolder bravimexListViewHolder) {
        // Arity 3 matches the view, position and comment arguments of Function3.
        super(3);
        this.holder = bravimexListViewHolder;
    }

    @Override
    public Unit invoke(View view, Integer position, BravimexCommentEntity bravimexCommentEntity) {
        // Unboxing with intValue throws NullPointerException if the adapter passes a null
        // position.
        invoke(view, position.intValue(), bravimexCommentEntity);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull View view, int position, @NotNull BravimexCommentEntity bravimexCommentEntity) {
        int id = view.getId();
        // Stays empty when the game has no name, so the tracker never receives null.
        String gameName = "";
        if (id == R.id.rating_block) {
            this.holder.getEventHelper().onCommentClicked(bravimexCommentEntity.getGame().getId(), bravimexCommentEntity.getComment().getId());
            String name = bravimexCommentEntity.getGame().getName();
            if (name != null) {
                gameName = name;
            }
            GameBbsTracker.trackHomeShareWallCardClick(gameName, bravimexCommentEntity.getGame().getId(), "评论内容");
        } else if (id == R.id.user_icon_container) {
            CommentPresenter eventHelper = this.holder.getEventHelper();
            String userId = bravimexCommentEntity.getComment().getUser().getId();
            // A missing user id is sent as an empty string rather than null.
            eventHelper.onUserFollowed(userId == null ? "" : userId);
            String name = bravimexCommentEntity.getGame().getName();
            if (name != null) {
                gameName = name;
            }
            GameBbsTracker.trackHomeShareWallCardClick(gameName, bravimexCommentEntity.getGame().getId(), "用户信息");
        } else {
            // Every other view id lands here, including clicks on the card itself. The game's
            // exposure event is the one attached in BravimexListViewHolder.bindBravimexList, or
            // whatever the game held before that posted task ran.
            this.holder.getEventHelper().onGameExposed(bravimexCommentEntity.getGame().getId(), bravimexCommentEntity.getGame().getName(), position, bravimexCommentEntity.getGame().getExposureEvent());
            String name = bravimexCommentEntity.getGame().getName();
            if (name != null) {
                gameName = name;
            }
            GameBbsTracker.trackHomeShareWallCardClick(gameName, bravimexCommentEntity.getGame().getId(), "游戏信息");
        }
    }
}
