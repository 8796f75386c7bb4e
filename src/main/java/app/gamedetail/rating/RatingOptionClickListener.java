/*
 * Forwards a click on a popup option to RatingPopupAdapter.onOptionClick. The option value, game,
 * comment, adapter, view model, type and context are fixed at construction, so each click reports
 * the same option, with the clicked view appended as the last argument. Field and argument order
 * match the handler's parameters, so changing either means changing the constructor, the fields
 * and the call together.
 */
package app.gamedetail.rating;

import android.content.Context;
import android.view.View;

import com.gh.gamecenter.entity.RatingComment;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.gamedetail.rating.RatingReplyViewModel;

public final class RatingOptionClickListener implements View.OnClickListener {

    public final String value;

    public final GameEntity game;

    public final RatingComment comment;

    public final RatingPopupAdapter adapter;

    public final RatingReplyViewModel ratingPopup;

    public final String type;

    public final Context context;

    public RatingOptionClickListener(String value, GameEntity game, RatingComment comment,
                                     RatingPopupAdapter adapter, RatingReplyViewModel ratingPopup,
                                     String type, Context context) {
        this.value = value;
        this.game = game;
        this.comment = comment;
        this.adapter = adapter;
        this.ratingPopup = ratingPopup;
        this.type = type;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        RatingPopupAdapter.onOptionClick(value, game, comment, adapter, ratingPopup, type, context, view);
    }
}
