/*
 * Binds the news_image2_item layout: a read-count text, three thumbnail drawees, title and type
 * texts and a checkable select image, all under a LinearLayout root. inflate and inflateDefault
 * inflate the layout and pass its root to bind, which can also be called on an existing view. bind
 * resolves the eight children one by one in the order the fields are declared and throws as soon
 * as one is missing. A binding it returns therefore holds a non-null reference in every field. The
 * references never change after construction.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.fenvifen.view.CheckableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * NewsImage2ItemBinding is designed exclusively for [news_image2_item].
 */
public final class NewsImage2ItemBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned unchanged by getRoot.
     */
    @NonNull
    public final LinearLayout rootLayout;

    public final @NonNull TextView readTv;
    /**
     * The three thumbnails are separate fields; each must be present in the layout, since bind
     * gives up on the first id it cannot find.
     */
    public final @NonNull SimpleDraweeView thumb1View;
    public final @NonNull SimpleDraweeView thumb2View;
    public final @NonNull SimpleDraweeView thumb3View;
    public final @NonNull TextView titleTv;
    public final @NonNull TextView typeTv;
    public final @NonNull CheckableImageView selectIv;

    /**
     * Assigns each reference without checks; bind only calls it once every one of the seven child
     * lookups has succeeded.
     */
    public NewsImage2ItemBinding(@NonNull LinearLayout rootLayout,
                                  @NonNull TextView readTv,
                                  @NonNull SimpleDraweeView thumb1View,
                                  @NonNull SimpleDraweeView thumb2View,
                                  @NonNull SimpleDraweeView thumb3View,
                                  @NonNull TextView titleTv,
                                  @NonNull TextView typeTv,
                                  @NonNull CheckableImageView selectIv) {
        this.rootLayout = rootLayout;
        this.readTv = readTv;
        this.thumb1View = thumb1View;
        this.thumb2View = thumb2View;
        this.thumb3View = thumb3View;
        this.titleTv = titleTv;
        this.typeTv = typeTv;
        this.selectIv = selectIv;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NewsImage2ItemBinding bind(@NonNull View view) {
        int id;
        // A null result from any lookup leaves the block early with id still set to the id that
        // failed. For example, if news_image2_thumb1 and news_image2_thumb2 are found but
        // news_image2_thumb3 is not, the views found so far are dropped and the exception names
        // news_image2_thumb3.
        missingId: {
            // read_tv
            id = R.id.news_image2_read;
            TextView readTv = ViewBindings.findChildViewById(view, id); if (readTv == null) { break missingId; }

            // thumb1_view
            id = R.id.news_image2_thumb1;
            SimpleDraweeView thumb1View = ViewBindings.findChildViewById(view, id); if (thumb1View == null) { break missingId; }

            // thumb2_view
            id = R.id.news_image2_thumb2;
            SimpleDraweeView thumb2View = ViewBindings.findChildViewById(view, id); if (thumb2View == null) { break missingId; }

            // thumb3_view
            id = R.id.news_image2_thumb3;
            SimpleDraweeView thumb3View = ViewBindings.findChildViewById(view, id); if (thumb3View == null) { break missingId; }

            // title_tv
            id = R.id.news_image2_title;
            TextView titleTv = ViewBindings.findChildViewById(view, id); if (titleTv == null) { break missingId; }

            // type_tv
            id = R.id.news_image2_type;
            TextView typeTv = ViewBindings.findChildViewById(view, id); if (typeTv == null) { break missingId; }

            // select_iv
            id = R.id.selectIv;
            CheckableImageView selectIv = ViewBindings.findChildViewById(view, id); if (selectIv == null) { break missingId; }

            // Throws ClassCastException if the view given to bind is not a LinearLayout.
            return new NewsImage2ItemBinding((LinearLayout) view, readTv, thumb1View, thumb2View, thumb3View, titleTv, typeTv, selectIv);
        }

        // Missing identifier.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NewsImage2ItemBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // No parent is given, so no layout params come from one and the view is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsImage2ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout root itself; when
        // attachToParent is true the root is added to parent afterwards, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.news_image2_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
