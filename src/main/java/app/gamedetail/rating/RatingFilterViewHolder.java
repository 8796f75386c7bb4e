/*
 * Binds a rating list item and shows a filter popup anchored to a TextView. showFilterPopup picks
 * the option labels by type, switches the view's end drawable to the top arrow and builds one row
 * per option, colouring the current option with the theme colour. It then shows the popup at zero
 * offsets. Choosing a row dismisses the popup and hands that row's label to the caller's callback.
 * Any dismissal puts the bottom arrow back.
 */
package app.gamedetail.rating;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.RatingItemBinding;

import org.jetbrains.annotations.NotNull;

import app.crash.ItemViewHolder;
import app.tracking.ExtensionsKt;
import app.ui.widget.DrawablePopupWindow;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RatingFilterViewHolder extends ItemViewHolder<Object> {

    /**
     * Type codes that showFilterPopup accepts; any other value makes it throw
     * IllegalArgumentException.
     */
    public static final int SORT_TYPE = 101;
    public static final int STAR_TYPE = 102;
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final RatingItemBinding binding;

    public RatingFilterViewHolder(@NotNull RatingItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @NotNull
    public final RatingItemBinding getBinding() {
        return binding;
    }

    /**
     * currentOption is compared with each label by string equality, so only an exact match with
     * one of the literal labels is highlighted, and no row is highlighted otherwise.
     */
    public final void showFilterPopup(@NotNull TextView view, int type, @NotNull String currentOption,
                                      @NotNull final Function1<? super String, Unit> clickListener) {
        ArrayList<String> options;

        // This runs before the type check, so an unknown type still leaves the top arrow in place
        // when the exception is thrown.
        com.gh.gamecenter.common.utils.ExtensionsKt.setDrawableEnd(view, R.drawable.game_comment_filter_top);

        switch (type) {
            case SORT_TYPE:
                options = CollectionsKt.arrayListOf("默认", "热门", "最新");
                break;
            case STAR_TYPE:
                options = CollectionsKt.arrayListOf("全部评价", "同设备", "1星", "2星", "3星", "4星", "5星");
                break;
            default:
                throw new IllegalArgumentException();
        }

        View popupContainerView = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_popup_container, null);
        // -2 is WRAP_CONTENT, so the popup sizes itself to its rows in both directions.
        DrawablePopupWindow popupWindow = new DrawablePopupWindow(popupContainerView, -2, -2);

        LinearLayout containerLayout = (LinearLayout) popupContainerView.findViewById(R.id.container);
        for (String option : options) {
            // Inflated with the container as parent but not attached, so the row gets the
            // container's layout params and is then added explicitly on the next line.
            View itemView = LayoutInflater.from(view.getContext())
                    .inflate(R.layout.layout_popup_option_item, containerLayout, false);
            containerLayout.addView(itemView);
            ((TextView) itemView.findViewById(R.id.hint_text)).setText(option);
            ((TextView) itemView.findViewById(R.id.hint_text)).setTextColor(ContextCompat.getColor(
                    view.getContext(),
                    Intrinsics.areEqual(option, currentOption) ? R.color.text_theme : R.color.text_secondary
            ));
            // Each lambda captures the option of its own row, so a click reports the label that
            // row shows.
            itemView.setOnClickListener((v) -> onPopupOptionClick(popupWindow, clickListener, option, v));
        }

        // Runs on every dismissal, whether from a row click or from closing the popup, so the
        // arrow is always restored.
        popupWindow.setOnDismissListener(() -> {
            com.gh.gamecenter.common.utils.ExtensionsKt.setDrawableEnd(view, R.drawable.game_comment_filter_bottom);
        });
        popupWindow.setTouchable(true);
        // Focusable lets the popup receive key events, so back can close it, which also triggers
        // the drawable reset above.
        popupWindow.setFocusable(true);
        com.gh.gamecenter.common.utils.ExtensionsKt.showAutoOrientation(popupWindow, view, 0, 0);
    }

    /**
     * Empty holder tied to the static constants; the marker constructor only delegates to the
     * plain one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Dismisses before invoking the callback, so the dismiss listener has already restored the
     * drawable when the caller reacts to the chosen option.
     */
    public static final void onPopupOptionClick(DrawablePopupWindow drawablePopupWindow, Function1 callback, String option, View view) {
        drawablePopupWindow.dismiss();
        callback.invoke(option);
    }
}
