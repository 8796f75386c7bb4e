/*
 * Holds typed references to the views of the news_image1_item layout: a read-count text, one
 * thumbnail drawee, title and type texts and a checkable select image, all under a LinearLayout
 * root. Callers either inflate the layout through inflate or inflateDefault, which both end in
 * bind, or call bind on a view tree they already have. bind looks up each child id in a fixed
 * order and throws on the first one that is absent, so a binding it returns has every field
 * filled. The fields are final, so one binding stays tied to the one view tree it was built from.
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
 * NewsImage1ItemBinding is designed exclusively for [news_image1_item].
 */
public final class NewsImage1ItemBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot hands it back so callers can attach
     * or reuse the whole item.
     */
    @NonNull
    public final LinearLayout rootLayout;

    public final @NonNull TextView readTv;
    public final @NonNull SimpleDraweeView thumbView;
    public final @NonNull TextView titleTv;
    public final @NonNull TextView typeTv;
    public final @NonNull CheckableImageView selectIv;

    /**
     * Stores the references exactly as passed and checks nothing itself; bind calls it only after
     * every lookup returned a view.
     */
    public NewsImage1ItemBinding(@NonNull LinearLayout rootLayout,
                                  @NonNull TextView readTv,
                                  @NonNull SimpleDraweeView thumbView,
                                  @NonNull TextView titleTv,
                                  @NonNull TextView typeTv,
                                  @NonNull CheckableImageView selectIv) {
        this.rootLayout = rootLayout;
        this.readTv = readTv;
        this.thumbView = thumbView;
        this.titleTv = titleTv;
        this.typeTv = typeTv;
        this.selectIv = selectIv;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NewsImage1ItemBinding bind(@NonNull View view) {
        int id;
        // Any failed lookup breaks out of this labeled block while id still holds the id just
        // tried, and the code after the block builds the error from it. For example, if
        // news_image1_read is found but news_image1_thumb is not, the message names
        // news_image1_thumb.
        missingId: {
            // read_tv
            id = R.id.news_image1_read;
            TextView readTv = ViewBindings.findChildViewById(view, id); if (readTv == null) { break missingId; }

            // thumb_view
            id = R.id.news_image1_thumb;
            SimpleDraweeView thumbView = ViewBindings.findChildViewById(view, id); if (thumbView == null) { break missingId; }

            // title_tv
            id = R.id.news_image1_title;
            TextView titleTv = ViewBindings.findChildViewById(view, id); if (titleTv == null) { break missingId; }

            // type_tv
            id = R.id.news_image1_type;
            TextView typeTv = ViewBindings.findChildViewById(view, id); if (typeTv == null) { break missingId; }

            // select_iv
            id = R.id.selectIv;
            CheckableImageView selectIv = ViewBindings.findChildViewById(view, id); if (selectIv == null) { break missingId; }

            // The cast throws ClassCastException if the view passed in is not a LinearLayout.
            return new NewsImage1ItemBinding((LinearLayout) view, readTv, thumbView, titleTv, typeTv, selectIv);
        }

        // Missing identifier.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NewsImage1ItemBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsImage1ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout root that
        // bind expects rather than the parent, while a non-null parent still supplies layout
        // params. Attaching is done by hand afterwards; passing true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.news_image1_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
