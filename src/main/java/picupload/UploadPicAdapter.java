/*
 * Shows a grid of picked local images with a trailing add-placeholder cell until maxCount images
 * are held, and lets each image be removed. addPath appends a path only when no equal one is
 * present, then refreshes. The delete handlers report the path to removeListener, drop it from
 * paths and refresh, so the placeholder comes back once the list is below the limit. The itemType
 * field picks one holder kind for every cell, and onBindViewHolder lays each kind out differently.
 */
package picupload;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.databinding.GameUploadPicItemBinding;
import com.gh.gamecenter.common.databinding.SuggestPicItemBinding;
import com.gh.gamecenter.common.utils.ImageUtils;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;

import com.gh.gamecenter.R;

import java.util.ArrayList;
import java.util.List;

import com.gh.gamecenter.adapter.BaseRecyclerAdapter;

import app.utils.ToastUtils2;

import ui.events.ViewEventCallback;

import app.utils.DensityUtils;

public class UploadPicAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Upper bound on held images; it is also the column count used to size suggestion cells.
     */
    public int maxCount = 5;
    public int itemType = R.layout.suggest_pic_item;

    public ViewEventCallback eventHandler;

    public int placeholderResId = R.drawable.ic_add_picture;

    public OnRemoveListener removeListener;

    public interface OnRemoveListener {
        void onRemove(String path);
    }

    public List<String> paths;

    /**
     * Captured once when the adapter is created, and every cell width below is computed from this
     * value.
     */
    public int screenWidth = DensityUtils.getScreenWidth();

    public UploadPicAdapter(Context context, ViewEventCallback eventHandler) {
        super(context);
        this.eventHandler = eventHandler;
        paths = new ArrayList<>();
    }

    public UploadPicAdapter(Context context, int maxCount, ViewEventCallback eventHandler, OnRemoveListener removeListener) {
        super(context);
        this.eventHandler = eventHandler;
        this.removeListener = removeListener;
        paths = new ArrayList<>();
        this.maxCount = maxCount;
    }

    /**
     * 添加图片路径，自动重复添加判断
     */
    public void addPath(String path) {
        // A path equal to one already held leaves the list untouched and shows a toast instead.
        for (String addedPath : paths) {
            if (addedPath.equals(path)) {
                ToastUtils2.showToast(context, "图片已存在，无需重复添加");
                return;
            }
        }
        paths.add(path);
        notifyDataSetChanged();
    }

    public List<String> getPaths() {
        // Returns the live list, not a copy, so changes made through it skip notifyDataSetChanged.
        return paths;
    }

    public void setItemType(@LayoutRes int itemType) {
        this.itemType = itemType;
    }

    // 设置占位图
    public void setPlaceholderResId(@DrawableRes int placeholderResId) {
        this.placeholderResId = placeholderResId;
    }

    @Override
    public int getItemCount() {
        // Adds one cell for the placeholder while below the limit. With maxCount 5, three paths
        // give four cells and five paths give five.
        return (paths.size() < maxCount) ? paths.size() + 1 : paths.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The choice depends on itemType rather than viewType, so all cells share one holder kind,
        // and a change affects only holders created afterwards.
        if (itemType == R.layout.game_upload_pic_item) {
            return new UploadPicViewHolder(GameUploadPicItemBinding.inflate(inflater, parent, false), eventHandler);
        }
        return new SuggestPicViewHolder(SuggestPicItemBinding.inflate(inflater, parent, false), eventHandler);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SuggestPicViewHolder) {
            SuggestPicViewHolder viewHolder = (SuggestPicViewHolder) holder;
            viewHolder.setItem(paths);

            // 最后一列不留右边距，宽度按列数平分
            int maxColum = maxCount - 1;
            int margin = DensityUtils.dp2px(6.0F);
            int margin2 = DensityUtils.dp2px(26.0F);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) viewHolder.binding.getRoot().getLayoutParams();
            // maxColum is the index of the last column, so the cell at position maxCount-1 gets no
            // right margin.
            p.setMargins(0, 0, position == maxColum ? 0 : margin, 0);
            viewHolder.binding.getRoot().setLayoutParams(p);
            // Example: at density 3 on a 1080px-wide screen with maxCount 5, margin is 18 and
            // margin2 is 78. Then (1080-78-72)/5 is 186, and subtracting 18 gives a 168px square.
            int width = (int) ((screenWidth - margin2 - margin * maxColum) / (float) (maxCount)) - DensityUtils.dp2px(6.0F);
            ViewGroup.LayoutParams params = viewHolder.binding.sdPic.getLayoutParams();
            params.width = width;
            params.height = width;
            viewHolder.binding.sdPic.setLayoutParams(params);

            // A new RoundingParams on each bind resets the border, so a recycled holder shown as
            // the placeholder keeps no border from an earlier image.
            RoundingParams roundingParams = RoundingParams.fromCornersRadius(DensityUtils.dp2px(8.0F));

            // The last cell is the placeholder only while paths is below maxCount; at the limit it
            // shows the final image.
            if (position == getItemCount() - 1 && paths.size() < maxCount) {
                viewHolder.binding.ivDelete.setVisibility(View.GONE);
                viewHolder.binding.sdPic.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
                ImageUtils.loadResImage(viewHolder.binding.sdPic, placeholderResId);
            } else {
                viewHolder.binding.sdPic.setImageURI("file:///" + paths.get(position)); // 注意是 file:///
                viewHolder.binding.sdPic.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                viewHolder.binding.ivDelete.setImageResource(R.drawable.ic_delete_picture);
                viewHolder.binding.ivDelete.setVisibility(View.VISIBLE);
                roundingParams.setBorderColor(ContextCompat.getColor(context, R.color.picture_border)); // 设置边框颜色
                roundingParams.setBorderWidth(DensityUtils.dp2px(0.5F)); // 设置边框宽度
            }
            viewHolder.binding.sdPic.getHierarchy().setRoundingParams(roundingParams);


            // The listener is set again on each bind and reads the holder's position at click
            // time, because positions shift after removals.
            viewHolder.binding.ivDelete.setOnClickListener(view -> {
                onDeleteClicked(holder, view);
            });
        } else if (holder instanceof UploadPicViewHolder) {
            UploadPicViewHolder viewHolder = (UploadPicViewHolder) holder;
            viewHolder.setItem(paths);

            // Uses the same placeholder rule as the suggestion layout, here hiding the remove icon
            // instead of the delete button.
            if (position == getItemCount() - 1 && paths.size() < maxCount) {
                viewHolder.binding.icon.setVisibility(View.GONE);
                ImageUtils.loadResImage(viewHolder.binding.picture, placeholderResId);
            } else {
                viewHolder.binding.picture.setImageURI("file:///" + paths.get(position));
                viewHolder.binding.icon.setVisibility(View.VISIBLE);
            }
            viewHolder.binding.icon.setOnClickListener(view -> {
                onRemoveClicked(holder, view);
            });

        }

    }

    private void onDeleteClicked(RecyclerView.ViewHolder holder, View view) {
        // NO_POSITION means the holder has no settled adapter position, so the click is ignored
        // rather than indexing paths.
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (removeListener != null) {
            // The listener receives the path before it is removed from the list.
            removeListener.onRemove(paths.get(position));
        }
        paths.remove(position);
        // A full refresh rebinds every cell, since margins and the placeholder depend on position
        // and list size.
        notifyDataSetChanged();
    }

    /**
     * Performs the same steps as onDeleteClicked for the remove icon of the game-upload layout.
     */
    private void onRemoveClicked(RecyclerView.ViewHolder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (removeListener != null) {
            removeListener.onRemove(paths.get(position));
        }
        paths.remove(position);
        notifyDataSetChanged();
    }
}
