/*
 * Turns a click on a rating comment view into a call to RatingPopupAdapter.onCommentClick. All
 * eight values are captured once at construction in final fields, and each click passes them
 * together with the clicked view. Nothing is recomputed per click, so a listener keeps the
 * position and comment it was built with.
 */
package app.gamedetail.rating;

import android.content.Context;
import android.view.View;

import com.gh.gamecenter.entity.RatingComment;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.gamedetail.rating.RatingReplyViewModel;

public final class RatingCommentClickListener implements View.OnClickListener {

    public final RatingPopupAdapter adapter;

    public final RatingReplyViewModel ratingPopup;

    public final String text;

    public final RatingComment comment;

    public final GameEntity game;

    public final Context context;

    public final int position;

    public final String type;

    public RatingCommentClickListener(RatingPopupAdapter adapter, RatingReplyViewModel ratingPopup,
                                      String text, RatingComment comment, GameEntity game,
                                      Context context, int position, String type) {
        this.adapter = adapter;
        this.ratingPopup = ratingPopup;
        this.text = text;
        this.comment = comment;
        this.game = game;
        this.context = context;
        this.position = position;
        this.type = type;
    }

    @Override
    public final void onClick(View it) {
        // Order here follows onCommentClick's parameter list, and the constructor takes the same
        // order, so adding a value means changing both together.
        RatingPopupAdapter.onCommentClick(adapter, ratingPopup, text, comment, game, context, position, type, it);
    }
}
