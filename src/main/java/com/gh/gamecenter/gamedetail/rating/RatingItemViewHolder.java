/*
 * Shows a sort or filter option menu in a popup anchored to a TextView of a rating list item.
 * showPopupWindow picks the option list by type, inflates one row per option, highlights the row
 * whose text equals selectedValue, and swaps the anchor's end drawable while the popup is open.
 * Dismissal from any cause restores that drawable. Choosing a row closes the popup and then hands
 * the row's text to the caller's listener.
 */
package com.gh.gamecenter.gamedetail.rating;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.RatingItemBinding;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import com.gh.common.view.BugFixedPopupWindow;

public final class RatingItemViewHolder extends BaseRecyclerViewHolder<Object> {
    public static final Companion Companion = new Companion(null);
    /**
     * SORT_TYPE and FILTER_TYPE are the only type values showPopupWindow accepts.
     */
    public static final int SORT_TYPE = 101;
    public static final int FILTER_TYPE = 102;
    public final RatingItemBinding binding;

    public RatingItemViewHolder(RatingItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final RatingItemBinding getBinding() {
        return binding;
    }

    public final static class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Any type other than the two constants throws IllegalArgumentException; selectedValue may
     * match no option, in which case no row is highlighted.
     */
    public final void showPopupWindow(TextView view, int type, String selectedValue, Function1<? super String, Unit> clickListener) {
        ExtensionsKt.setDrawableEnd(view, R.drawable.game_comment_filter_top);

        ArrayList<String> textList;
        switch (type) {
            case SORT_TYPE:
                textList = CollectionsKt.arrayListOf("默认", "热门", "最新");
                break;
            case FILTER_TYPE:
                textList = CollectionsKt.arrayListOf("全部评价", "同设备", "1星", "2星", "3星", "4星", "5星");
                break;
            default:
                throw new IllegalArgumentException();
        }

        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        View contentView = inflater.inflate(R.layout.popup_window_option, null);
        // Both -2 arguments are WRAP_CONTENT, so the popup sizes itself to the inflated rows.
        final BugFixedPopupWindow popupWindow = new BugFixedPopupWindow(contentView, -2, -2);
        LinearLayout optionContainer = contentView.findViewById(R.id.container);
        for (final String text : textList) {
            View itemView = inflater.inflate(R.layout.layout_popup_option_item, optionContainer, false);
            optionContainer.addView(itemView);
            TextView hintText = itemView.findViewById(R.id.hint_text);
            hintText.setText(text);
            // Equality is by string content and tolerates null; for example, with SORT_TYPE and
            // selectedValue "热门", only the second row gets the theme color.
            hintText.setTextColor(ContextCompat.getColor(view.getContext(), Intrinsics.areEqual(text, selectedValue) ? R.color.theme : R.color.text_title));
            itemView.setOnClickListener(v -> onOptionSelected(popupWindow, clickListener, text, v));
        }
        // Runs on every dismissal, whether from a row click or a touch outside, so the anchor's
        // drawable is reset either way.
        popupWindow.setOnDismissListener(() -> restoreBackground(view));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        ExtensionsKt.showPopupWindow(popupWindow, view);
    }

    /**
     * The popup is dismissed before the listener runs, so the listener sees it already closed.
     */
    private static void onOptionSelected(final BugFixedPopupWindow popupWindow, final Function1<? super String, Unit> clickListener, final String text, View v) {
        popupWindow.dismiss();
        clickListener.invoke(text);
    }

    private static void restoreBackground(TextView view) {
        ExtensionsKt.setDrawableEnd(view, R.drawable.game_comment_filter_bottom);
    }
}
