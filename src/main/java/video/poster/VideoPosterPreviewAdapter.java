/*
 * Binds a row of poster-frame previews. Each preview shows its bitmap, or else an image loaded
 * from its URL, and the item at selectedPosition is marked with a border and an undimmed cover.
 * Only the outer corners of the row are rounded: the first item's left side and the last item's
 * right side. A tap passes the position and frame to the view model's selectFrame.
 * setSelectedPosition moves the mark by rebinding the old and new items with PAYLOAD_IS_SELECTED,
 * so only their appearance is redrawn.
 */
package video.poster;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.VideoPosterPreviewItemBinding;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;
import java.util.List;

import com.fenvifen.adapter.BaseRecyclerAdapter;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.tracking.ExtensionsKt;

public final class VideoPosterPreviewAdapter extends BaseRecyclerAdapter<VideoPosterPreviewHolder> {
    /**
     * Payload that limits a rebind to updateItemAppearance and leaves the image and shape as they
     * are.
     */
    @NotNull
    public final static String PAYLOAD_IS_SELECTED = "payloads_is_selected";

    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    public final VideoPosterViewModel viewModel;

    /**
     * setItems replaces this list whole, and adapter positions index straight into it.
     */
    @NotNull
    public List<VideoPosterViewModel.PosterFrame> items = new ArrayList<>();

    /**
     * Index of the marked item. It starts at 0, so the first item is marked until it is changed. A
     * value of -1 marks no item, and setSelectedPosition sends no notification for -1.
     */
    public int selectedPosition;
    public VideoPosterPreviewAdapter(@NotNull Context context, @NotNull VideoPosterViewModel viewModel) {
        super(context);

        this.viewModel = viewModel;
    }

    @Nullable
    public final VideoPosterViewModel.PosterFrame getItem(int position) {
        // Returns null instead of throwing when position is outside the list.
        return CollectionsKt.getOrNull(items, position);
    }

    @NotNull
    public final VideoPosterViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onBindViewHolder(@NotNull VideoPosterPreviewHolder holder, int position) {
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel().toBuilder();

        // Example with three items: position 0 gets 4dp on its left corners and 0 on the right,
        // position 2 gets 0 on the left and 4dp on the right, and position 1 falls to the
        // all-square branch. With one item, position 0 is also the last, so all four corners get
        // 4dp.
        if (position == 0) {
            // 第一个子 item 左上左下圆角，右上右下仅在只有一个 item 时圆角
            builder.setTopLeftCorner(CornerFamily.ROUNDED, ExtensionsKt.dpToPxFloat(4f))
                    .setTopRightCorner(CornerFamily.ROUNDED, cornerRadiusFor(position == getItemCount() - 1))
                    .setBottomRightCorner(CornerFamily.ROUNDED, cornerRadiusFor(position == getItemCount() - 1))
                    .setBottomLeftCorner(CornerFamily.ROUNDED, ExtensionsKt.dpToPxFloat(4f));
        } else if (position == getItemCount() - 1) {
            // 最后一个子 item 右上右下圆角，左上左下直角
            builder.setTopLeftCorner(CornerFamily.ROUNDED, 0f)
                    .setTopRightCorner(CornerFamily.ROUNDED, ExtensionsKt.dpToPxFloat(4f))
                    .setBottomRightCorner(CornerFamily.ROUNDED, ExtensionsKt.dpToPxFloat(4f))
                    .setBottomLeftCorner(CornerFamily.ROUNDED, 0f);
        } else {
            // 其它情况四角都是直角
            builder.setAllCorners(CornerFamily.ROUNDED, 0f);
        }

        holder.getBinding().preview.setShapeAppearanceModel(builder.build());

        final VideoPosterViewModel.PosterFrame posterFrame = items.get(position);
        // A locally extracted frame carries a bitmap, and a server frame carries only a URL, which
        // is loaded through the shared image client.
        Bitmap bitmap = posterFrame.getBitmap();
        if (bitmap != null) {
            holder.getBinding().preview.setImageBitmap(bitmap);
        } else if (posterFrame.getUrl() != null) {
            ImageUtils.getImageClient().load(Uri.parse(posterFrame.getUrl())).into(holder.getBinding().preview);
        }
        // The reported position is the one captured at bind time. The view model ignores it when
        // it equals the current selected index.
        holder.getBinding().preview.setOnClickListener(v -> {
            viewModel.selectFrame(position, items.get(position));
        });

        // Runs last so the border and cover reflect selectedPosition after a full bind.
        updateItemAppearance(holder, position);
    }

    @Override
    public void onBindViewHolder(@NotNull VideoPosterPreviewHolder holder, int position, @NotNull List<Object> payloads) {
        // A selection-only change skips reloading the image and rebuilding the preview shape.
        if (payloads.contains(PAYLOAD_IS_SELECTED)) {
            updateItemAppearance(holder, position);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Sets border visibility, cover corners and cover brightness from selectedPosition and the
     * item's place in the list. It runs on full binds and on payload binds.
     */
    public final void updateItemAppearance(@NotNull VideoPosterPreviewHolder holder, int position) {
        {
            // 1、item编辑框可见性
            holder.getBinding().preview.setClipToOutline(true);
            holder.getBinding().previewBorderInner.setClipToOutline(true);
            
            // An outer 6dp stroke and an inner 4dp stroke, both with 4dp rounded corners on every
            // side, make up the selection frame.
            holder.getBinding().previewBorderOut.setShapeAppearanceModel(
                new ShapeAppearanceModel().toBuilder().setAllCorners(CornerFamily.ROUNDED, ExtensionsKt.dpToPxFloat(4f)).build()
            );
            holder.getBinding().previewBorderOut.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#232323")));
            holder.getBinding().previewBorderOut.setStrokeWidth(ExtensionsKt.dpToPxFloat(6f));
            holder.getBinding().previewBorderOut.setClipToOutline(true);

            holder.getBinding().previewBorderInner.setShapeAppearanceModel(new ShapeAppearanceModel().toBuilder().setAllCorners(CornerFamily.ROUNDED, ExtensionsKt.dpToPxFloat(4f)).build());
            holder.getBinding().previewBorderInner.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#2496FF")));
            holder.getBinding().previewBorderInner.setStrokeWidth(ExtensionsKt.dpToPxFloat(4f));

            Group gPreviewBorder = holder.getBinding().gPreviewBorder;
            // The whole border group is toggled by whether this item is not the selected one.
            ExtensionsKt.goneIf(gPreviewBorder, selectedPosition != position);
        }

        {
            // 2、item蒙层圆角设置（第一个和最后一个item特殊处理）
            boolean isFirst1 = position == 0;
            boolean isLast1 = position == getItemCount() - 1;
            float leftRadius = cornerRadiusFor(isFirst1);
            float rightRadius = cornerRadiusFor(isLast1);
            // Uses the same edge rule as the preview: a left radius only on the first item and a
            // right radius only on the last, so the cover matches the preview's outline.
            holder.getBinding().vCover.setCornerRadii(
                    leftRadius,
                    rightRadius,
                    rightRadius,
                    leftRadius
            );

            // 3、非选中的封面蒙层需要暗化
            holder.getBinding().vCover.setLight(selectedPosition == position);
        }
    }

    /**
     * Returns 4dp converted to pixels for an edge corner, and 0 for a square corner.
     */
    public static final float cornerRadiusFor(boolean atEdge) {
        return atEdge ? ExtensionsKt.dpToPxFloat(4f) : 0.0f;
    }

    public final void setItems(@NotNull List<VideoPosterViewModel.PosterFrame> listData) {
        // Copies the data into a new mutable list, so later changes to listData don't reach the
        // adapter, then redraws every item.
        items = CollectionsKt.toMutableList(listData);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @NotNull
    public VideoPosterPreviewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The view is inflated without attaching it to parent; RecyclerView attaches it itself.
        View view = mLayoutInflater.inflate(R.layout.video_poster_preview_item, parent, false);
        VideoPosterPreviewItemBinding databinding = VideoPosterPreviewItemBinding.bind(view);

        return new VideoPosterPreviewHolder(databinding);
    }

    public final void setSelectedPosition(int position) {
        // Example: moving from 2 to 5 rebinds position 2 and then position 5 with the payload.
        // Setting the current index again does nothing, and a -1 on either side is not notified.
        int lastPosition = selectedPosition;
        if (lastPosition != position) {
            selectedPosition = position;

            if (lastPosition != -1) notifyItemChanged(lastPosition, PAYLOAD_IS_SELECTED);
            if (selectedPosition != -1) {
                notifyItemChanged(position, PAYLOAD_IS_SELECTED);
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
