/*
 * Binds the news_text_item layout, a text-only entry with a line view plus title and type texts
 * under a LinearLayout root. inflate and inflateDefault inflate the layout and pass its root to
 * bind, which also works on an existing view. bind finds the three children in order and throws on
 * the first one it cannot find, so a returned binding has all three set.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * NewsTextItemBinding is designed exclusively for [news_text_item].
 */
public final class NewsTextItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Typed only as View, so callers get no widget-specific methods on it; bind requires it to
     * exist like the text views.
     */
    public final @NonNull View lineView;
    public final @NonNull TextView titleTv;
    public final @NonNull TextView typeTv;

    /**
     * Stores references without checking them; bind is the path that ensures none is null.
     */
    public NewsTextItemBinding(@NonNull LinearLayout rootLayout,
                                @NonNull View lineView,
                                @NonNull TextView titleTv,
                                @NonNull TextView typeTv) {
        this.rootLayout = rootLayout;
        this.lineView = lineView;
        this.titleTv = titleTv;
        this.typeTv = typeTv;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NewsTextItemBinding bind(@NonNull View view) {
        int id;
        // A failed lookup breaks out with id holding the id just tried; for example, if
        // news_text_line and news_text_title are found but news_text_type is not, the exception
        // names news_text_type.
        missingId: {
            // line_view
            id = R.id.news_text_line;
            View lineView = ViewBindings.findChildViewById(view, id); if (lineView == null) { break missingId; }

            // title_tv
            id = R.id.news_text_title;
            TextView titleTv = ViewBindings.findChildViewById(view, id); if (titleTv == null) { break missingId; }

            // type_tv
            id = R.id.news_text_type;
            TextView typeTv = ViewBindings.findChildViewById(view, id); if (typeTv == null) { break missingId; }

            // Throws ClassCastException unless the view is a LinearLayout.
            return new NewsTextItemBinding((LinearLayout) view, lineView, titleTv, typeTv);
        }

        // Missing identifier.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NewsTextItemBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Null parent: no layout params from a parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root is what gets bound; with attachToParent true
        // it is added to parent afterwards, which then must not be null.
        View root = inflater.inflate(R.layout.news_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
