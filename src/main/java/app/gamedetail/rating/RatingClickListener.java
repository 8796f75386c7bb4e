/*
 * Turns a click on a rating item view into a call to RatingAdapter.onChildClick. The constructor
 * captures the values the handler needs, and each click passes them on with the clicked view added
 * last, so every click on one instance reuses the same comment, position and ids.
 */
package app.gamedetail.rating;

import android.view.View;

import com.gh.gamecenter.entity.RatingComment;
import com.gh.gamecenter.gamedetail.rating.RatingAdapter;

import kotlin.jvm.internal.Ref;

public final class RatingClickListener implements View.OnClickListener {

    /**
     * Kotlin's mutable boolean holder, shared by reference, so a write to its element made through
     * one holder is seen by every other holder of it.
     */
    public final Ref.BooleanRef callback;

    public final RatingAdapter dialog;

    public final RatingComment comment;

    public final int position;

    public final String contentId;

    public final String tag;

    public final String source;

    public RatingClickListener(Ref.BooleanRef callback, RatingAdapter dialog, RatingComment comment, int position, String contentId, String tag, String source) {
        this.callback = callback;
        this.dialog = dialog;
        this.comment = comment;
        this.position = position;
        this.contentId = contentId;
        this.tag = tag;
        this.source = source;
    }

    @Override
    public final void onClick(View it) {
        RatingAdapter.onChildClick(callback, dialog, comment, position, contentId, tag, source, it);
    }
}
