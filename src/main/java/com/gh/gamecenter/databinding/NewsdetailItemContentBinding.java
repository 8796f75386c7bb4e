/*
 * Binds the newsdetail_item_content layout: author, time and title texts plus a RichEditor for the
 * body, under a LinearLayout root. inflate and inflateDefault inflate the layout and pass its root
 * to bind, which can also be used on an existing view. bind looks the four children up in order
 * and throws on the first one missing, so a returned binding has every field set. The references
 * are final and do not change after construction.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.common.view.RichEditor;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * NewsdetailItemContentBinding is designed exclusively for [newsdetail_item_content].
 */
public final class NewsdetailItemContentBinding implements ViewBinding {
    /**
     * Root handed to bind and returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootLayout;

    public final @NonNull TextView authorTv;
    public final @NonNull TextView timeTv;
    public final @NonNull TextView titleTv;
    /**
     * A RichEditor rather than a plain text view; bind requires the view at
     * newsdetail_item_wv_content to be one, since the lookup result is assigned to this type.
     */
    public final @NonNull RichEditor contentEditor;

    /**
     * Stores the references without checks; bind is what guarantees each is present.
     */
    public NewsdetailItemContentBinding(@NonNull LinearLayout rootLayout,
                                         @NonNull TextView authorTv,
                                         @NonNull TextView timeTv,
                                         @NonNull TextView titleTv,
                                         @NonNull RichEditor contentEditor) {
        this.rootLayout = rootLayout;
        this.authorTv = authorTv;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
        this.contentEditor = contentEditor;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NewsdetailItemContentBinding bind(@NonNull View view) {
        int id;
        // On the first failed lookup the code breaks out with id set to that id. For example, if
        // the author, time and title views are found but newsdetail_item_wv_content is not, the
        // exception names newsdetail_item_wv_content.
        missingId: {
            // author_tv
            id = R.id.newsdetail_item_tv_author;
            TextView authorTv = ViewBindings.findChildViewById(view, id); if (authorTv == null) { break missingId; }

            // time_tv
            id = R.id.newsdetail_item_tv_time;
            TextView timeTv = ViewBindings.findChildViewById(view, id); if (timeTv == null) { break missingId; }

            // title_tv
            id = R.id.newsdetail_item_tv_title;
            TextView titleTv = ViewBindings.findChildViewById(view, id); if (titleTv == null) { break missingId; }

            // content_editor
            id = R.id.newsdetail_item_wv_content;
            RichEditor contentEditor = ViewBindings.findChildViewById(view, id); if (contentEditor == null) { break missingId; }

            // The cast throws ClassCastException if the given view is not a LinearLayout.
            return new NewsdetailItemContentBinding((LinearLayout) view, authorTv, timeTv, titleTv, contentEditor);
        }

        // Missing identifier.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NewsdetailItemContentBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are ignored and the view is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsdetailItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the layout root is returned and bound; when attachToParent
        // is true it is added to parent afterwards, which then must be non-null.
        View root = inflater.inflate(R.layout.newsdetail_item_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
