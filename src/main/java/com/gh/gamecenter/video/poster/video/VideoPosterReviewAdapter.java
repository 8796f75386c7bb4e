/*
 * Shows a video's frame previews as a strip of thumbnails in a RecyclerView and highlights the one
 * chosen as the poster. submitList replaces the whole list and rebinds every item. A full bind
 * shapes the corners, loads either the frame's bitmap or its url, and wires taps to
 * VideoPosterViewModel.selectPreview. setSelectedPosition then rebinds only the old and new items
 * with PAYLOAD_IS_SELECTED, so their border and cover change without reloading the image. Both
 * bind paths end in updateItemStyle, which reads the shared selectedPosition.
 */
package com.gh.gamecenter.video.poster.video;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.VideoPosterPreviewItemBinding;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import e40.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class VideoPosterReviewAdapter extends BaseRecyclerAdapter<VideoPosterReviewItemViewHolder> {
    /**
     * Payload passed to notifyItemChanged so that the partial bind redraws only the selection
     * style.
     */
    @NotNull
    public static final String PAYLOAD_IS_SELECTED = "payloads_is_selected";

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Starts at 0, so item 0 is drawn as selected until setSelectedPosition is called; -1 means no
     * item is highlighted.
     */
    public int selectedPosition;

    @NotNull
    public final VideoPosterViewModel viewModel;

    /**
     * Replaced as a whole by submitList rather than edited in place.
     */
    @NotNull
    public List<VideoPosterViewModel.VideoPreview> dataList;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public VideoPosterReviewAdapter(@NotNull Context context, @NotNull VideoPosterViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
        this.dataList = new ArrayList<>();
    }

    // Only the outer ends of the preview strip get rounded corners
    public static final float cornerRadius(boolean rounded) {
        return rounded ? ExtensionsKt.dpToPx(4.0f) : 0.0f;
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    @Nullable
    public final VideoPosterViewModel.VideoPreview getItem(int position) {
        // Unlike dataList.get, an out-of-range position gives null here instead of throwing.
        return CollectionsKt.getOrNull(this.dataList, position);
    }

    @NotNull
    public final VideoPosterViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public void onBindViewHolder(@NotNull VideoPosterReviewItemViewHolder holder, int position) {
        // Built from a fresh model on every bind, so corner radii left on a recycled holder from
        // another position are overwritten.
        ShapeAppearanceModel.Builder shapeAppearanceModelBuilder = new ShapeAppearanceModel().toBuilder();
        // Only the outer ends of the strip are rounded. A one-item list takes this first branch,
        // so its corners are rounded on both sides.
        if (position == 0) {
            // First item: its left corners are always 4dp, and its right corners are rounded only
            // when it is also the last item.
            shapeAppearanceModelBuilder.setTopLeftCorner(0, ExtensionsKt.dpToPx(4.0f)).setTopRightCorner(0, cornerRadius(position == getItemCount() - 1)).setBottomRightCorner(0, cornerRadius(position == getItemCount() - 1)).setBottomLeftCorner(0, ExtensionsKt.dpToPx(4.0f));
        } else if (position == getItemCount() - 1) {
            // Last item of a list with two or more items: only the right corners are rounded.
            shapeAppearanceModelBuilder.setTopLeftCorner(0, 0.0f).setTopRightCorner(0, ExtensionsKt.dpToPx(4.0f)).setBottomRightCorner(0, ExtensionsKt.dpToPx(4.0f)).setBottomLeftCorner(0, 0.0f);
        } else {
            // Middle items are square so that neighbouring thumbnails join flat.
            shapeAppearanceModelBuilder.setAllCorners(0, 0.0f);
        }
        holder.getBinding().preview.setShapeAppearanceModel(shapeAppearanceModelBuilder.build());
        // Frames extracted from a local file carry a bitmap, while frames built for a remote video
        // carry only a url, so the bitmap is tried first.
        VideoPosterViewModel.VideoPreview videoPreview = this.dataList.get(position);
        Bitmap bitmap = videoPreview.getBitmap();
        if (bitmap != null) {
            holder.getBinding().preview.setImageBitmap(bitmap);
        } else if (videoPreview.getUrl() != null) {
            ImageUtils.getInstance().load(Uri.parse(videoPreview.getUrl())).into(holder.getBinding().preview);
        }
        // The tap is forwarded to the view model, which ignores a tap on the index that is already
        // selected.
        holder.getBinding().preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.selectPreview(position, dataList.get(position));
            }
        });
        // A full bind also applies the selection style, so a recycled holder does not keep the
        // highlight of its previous position.
        updateItemStyle(holder, position);
    }

    @Override
    public void onBindViewHolder(@NotNull VideoPosterReviewItemViewHolder holder, int position, @NotNull List<Object> payloads) {
        // A selection-only change restyles the item and skips the image load and listener setup;
        // any other payload falls back to the full bind.
        if (payloads.contains(PAYLOAD_IS_SELECTED)) {
            updateItemStyle(holder, position);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    @NotNull
    public VideoPosterReviewItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching it, because the RecyclerView attaches item
        // views itself.
        VideoPosterPreviewItemBinding binding = VideoPosterPreviewItemBinding.bind(this.inflater.inflate(R.layout.video_poster_preview_item, parent, false));
        return new VideoPosterReviewItemViewHolder(binding);
    }

    /**
     * Notifies only the two items affected. For example, moving from 1 to 3 restyles items 1 and
     * 3, and setting -1 only clears the old item.
     */
    public final void setSelectedPosition(int position) {
        int current = this.selectedPosition;
        if (current != position) {
            this.selectedPosition = position;
            if (current != -1) {
                notifyItemChanged(current, PAYLOAD_IS_SELECTED);
            }
            if (this.selectedPosition != -1) {
                notifyItemChanged(position, PAYLOAD_IS_SELECTED);
            }
        }
    }

    /**
     * Rebuilds both border outlines on every call with a 6dp outer stroke and a 4dp inner stroke,
     * both with 4dp corners, so the only state that changes between calls is the selection.
     */
    public final void updateItemStyle(VideoPosterReviewItemViewHolder holder, int position) {
        holder.getBinding().preview.setClipToOutline(true);
        holder.getBinding().previewBorderInner.setClipToOutline(true);
        holder.getBinding().previewBorderOut.setShapeAppearanceModel(new ShapeAppearanceModel().toBuilder().setAllCorners(0, ExtensionsKt.dpToPx(4.0f)).build());
        holder.getBinding().previewBorderOut.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#232323")));
        holder.getBinding().previewBorderOut.setStrokeWidth(ExtensionsKt.dpToPx(6.0f));
        holder.getBinding().previewBorderOut.setClipToOutline(true);
        holder.getBinding().previewBorderInner.setShapeAppearanceModel(new ShapeAppearanceModel().toBuilder().setAllCorners(0, ExtensionsKt.dpToPx(4.0f)).build());
        holder.getBinding().previewBorderInner.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#2496FF")));
        holder.getBinding().previewBorderInner.setStrokeWidth(ExtensionsKt.dpToPx(4.0f));
        Group gPreviewBorder = holder.getBinding().gPreviewBorder;
        // The border group's visibility is switched by whether this item is the selected position.
        ExtensionsKt.setViewGoneOrVisible(gPreviewBorder, this.selectedPosition != position);
        // In a ten-item strip, position 0 gets topLeft 4dp and bottomRight 0, position 9 gets 0
        // and 4dp, and a single item gets 4dp for both.
        float topLeft = cornerRadius(position == 0);
        float bottomRight = cornerRadius(position == getItemCount() - 1);
        holder.getBinding().vCover.setCornerRadii(topLeft, bottomRight, bottomRight, topLeft);
        // The cover is switched to its light state only on the selected item.
        holder.getBinding().vCover.setLight(this.selectedPosition == position);
    }

    public final void submitList(@NotNull List<VideoPosterViewModel.VideoPreview> listData) {
        // Copied into a new mutable list, so later changes to the caller's list do not reach the
        // adapter.
        this.dataList = CollectionsKt.toMutableList(listData);
        notifyDataSetChanged();
    }
}
