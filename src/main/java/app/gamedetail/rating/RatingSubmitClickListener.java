/*
 * Forwards a click to RatingCommentItemViewHolder.dispatchTopRightClick, passing the eleven
 * captured values followed by the clicked view. The values are bound once in the constructor, so
 * every click sends the same ids, content, position, type, source and callback. The view holder
 * and list view model travel with them, so the handler can reach both the row and its host from a
 * single listener.
 */
package app.gamedetail.rating;

import android.view.View;

import com.gh.gamecenter.entity.RatingComment;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.gamedetail.rating.RatingListViewModel;

import kotlin.jvm.functions.Function0;

public final class RatingSubmitClickListener implements View.OnClickListener {

    public final String gameId;

    public final String userId;

    public final String content;

    public final GameEntity game;

    public final RatingComment comment;

    public final RatingCommentItemViewHolder dialog;

    public final RatingListViewModel ratingHost;

    public final int position;

    public final String type;

    public final String source;

    /**
     * Raw Kotlin Function0, a no-argument function whose return type is not checked at this call
     * site; it is passed on to the handler unchanged.
     */
    public final Function0 callback;

    public RatingSubmitClickListener(String gameId, String userId, String content, GameEntity game,
                                     RatingComment comment, RatingCommentItemViewHolder dialog,
                                     RatingListViewModel ratingHost, int position, String type,
                                     String source, Function0 callback) {
        this.gameId = gameId;
        this.userId = userId;
        this.content = content;
        this.game = game;
        this.comment = comment;
        this.dialog = dialog;
        this.ratingHost = ratingHost;
        this.position = position;
        this.type = type;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final void onClick(View it) {
        RatingCommentItemViewHolder.dispatchTopRightClick(gameId, userId, content, game, comment, dialog,
                ratingHost, position, type, source, callback, it);
    }
}
