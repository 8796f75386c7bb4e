/*
 * Binds a card layout whose ConstraintLayout root holds one image, one Space and six text views to
 * typed fields. Callers either inflate the layout through one of the two inflate overloads or pass
 * an inflated root to bind, which both paths end in. Bind looks up the eight children in a fixed
 * order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id. The binding keeps no state beyond its final
 * fields, so one instance always points at the same views.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field gives direct access to one view; an instance from bind or inflate has no null
 * fields, because any missing view stops construction.
 */
public final class RecyclerRecommendCardCommonContentCollectionDetailCustomBinding
        implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SimpleDraweeView ivCover;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvOriginalPrice;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceSymbol;

    @NonNull
    public final TextView tvTitle;

    /**
     * Five of the eight parameters are TextView, so the compiler cannot catch a caller that passes
     * two of them in the wrong positions.
     */
    public RecyclerRecommendCardCommonContentCollectionDetailCustomBinding(
            @NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView ivCover,
            @NonNull Space space, @NonNull TextView tvCopy, @NonNull TextView tvLabel,
            @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice,
            @NonNull TextView tvPriceSymbol, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.space = space;
        this.tvCopy = tvCopy;
        this.tvLabel = tvLabel;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPrice = tvPrice;
        this.tvPriceSymbol = tvPriceSymbol;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout held in rootView, which meets the ViewBinding contract
        // while keeping the narrower type.
        return rootView;
    }

    @NonNull
    public static RecyclerRecommendCardCommonContentCollectionDetailCustomBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout parameters are not resolved against a container
        // and attachment is off.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerRecommendCardCommonContentCollectionDetailCustomBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root instead of the parent, which
        // bind needs; the parent is still used to build layout parameters.
        View root = inflater.inflate(R.layout.recycler_recommend_card_common_content_collection_detail_custom, parent, false);
        if (attachToParent) {
            // The view is added by hand only on request, so a caller asking for attachment must
            // pass a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already inflated root, but the root must be a ConstraintLayout and contain each
     * of the eight ids, or an exception is thrown and no binding is returned.
     */
    @NonNull
    public static RecyclerRecommendCardCommonContentCollectionDetailCustomBinding bind(
            @NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is set before every lookup, so after a break it holds the first missing id. For
            // example, with iv_cover and space present but tv_copy absent, id stays R.id.tv_copy.
            id = R.id.iv_cover;
            SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            // The space and tv_title ids are also used by RecyclerNotificationColumnItemBinding;
            // ids are resolved only within this rootView, so the two layouts do not clash.
            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_original_price;
            TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_symbol;
            TextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceSymbol == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The cast is the last check and throws
            // ClassCastException for a root of another type.
            return new RecyclerRecommendCardCommonContentCollectionDetailCustomBinding(
                    (ConstraintLayout) rootView, ivCover, space, tvCopy, tvLabel, tvOriginalPrice,
                    tvPrice, tvPriceSymbol, tvTitle);
        }
        // The message carries the resource name, not the integer id, so the failure names which
        // view in the layout was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
