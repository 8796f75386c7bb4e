/*
 * Shows up to maxCount chosen local image paths as square thumbnails, with one extra add-picture
 * cell at the end while the list is below maxCount. addPic and the two delete helpers are the only
 * methods here that change picPaths, and each triggers a full notifyDataSetChanged. layoutRes
 * decides which of two holder types every cell gets, and onBindViewHolder binds whichever one it
 * receives. Cell taps go to the ItemClickListener through the holders, while delete taps are
 * handled here and reported to the PicDeleteListener.
 */
package com.gh.gamecenter.common.view.choosepic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;

import com.gh.gamecenter.common.R;
import com.gh.gamecenter.common.databinding.GameUploadPicItemBinding;
import com.gh.gamecenter.common.databinding.SuggestPicItemBinding;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import com.facebook.drawee.generic.RoundingParams;

import com.gh.gamecenter.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import com.gh.common.util.DisplayUtils;

import toast.ToastUtils;

public class ChoosePicAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * 默认最大值为5
     */
    public int maxCount = 5;
    /**
     * Handed to each holder at creation; the first constructor leaves deleteListener null, so
     * deletes then happen without a callback.
     */
    public ItemClickListener clickListener;
    public PicDeleteListener deleteListener; // 图片删除时的监听器
    /**
     * Its order matches adapter positions; getPicPaths returns this same list, so edits made
     * through it skip the duplicate check and any notify call.
     */
    public List<String> picPaths;

    public int addIconRes = R.drawable.suggest_add_pic_icon;

    /**
     * Compared only against game_upload_pic_item in onCreateViewHolder, while the inflated layout
     * itself comes from the binding class; a change affects only holders created afterwards.
     */
    public int layoutRes = R.layout.suggest_pic_item;

    /**
     * The total width the row of thumbnails must fit, defaulting to the screen width.
     */
    public int availableWidth = DisplayUtils.getScreenWidth(); // 计算正方形宽度时需要

    public ChoosePicAdapter(Context mContext, ItemClickListener clickListener) {

        super(mContext);
        this.clickListener = clickListener;
        picPaths = new ArrayList<>();
    }

    public ChoosePicAdapter(Context mContext, int maxCount, ItemClickListener clickListener, PicDeleteListener deleteListener) {
        super(mContext);
        this.clickListener = clickListener;
        this.deleteListener = deleteListener;
        this.picPaths = new ArrayList<>();
        this.maxCount = maxCount;

    }


    @Override
    public int getItemCount() {
        // Example: maxCount 5 with 3 paths gives 4 cells, the last being the add cell; with 5
        // paths there are 5 cells and no add cell.
        return picPaths.size() < maxCount ? picPaths.size() + 1 : picPaths.size();
    }

    public void addPic(String path) {
        // Duplicates are found by exact string equality; a repeat shows a toast and leaves the
        // list and the display unchanged.
        for (String str : picPaths) {
            if (str.equals(path)) {
                ToastUtils.showToast(mContext, "图片已存在，无需重复添加");
                return;
            }
        }
        picPaths.add(path);
        notifyDataSetChanged();

    }

    public List<String> getPicPaths() {
        return picPaths;
    }

    public void setLayoutRes(@LayoutRes int res) {
        layoutRes = res;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChoosePicViewHolder) {
            final ChoosePicViewHolder viewHolder = (ChoosePicViewHolder) holder;
            viewHolder.setItem(picPaths);
            // The index of the last cell when the row is full; that cell alone gets no right
            // margin.
            int totalCount = maxCount - 1;
            int margin = DisplayUtils.dp2px(6);
            int padding = DisplayUtils.dp2px(26);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewHolder.binding.getRoot().getLayoutParams();
            params.setMargins(0, 0, (position == totalCount) ? 0 : margin, 0);
            viewHolder.binding.getRoot().setLayoutParams(params);
            // Example: availableWidth 1080 at density 3 gives margin 18 and padding 78, so with
            // maxCount 5 the side is (1080 - 78 - 72) / 5 - 18 = 168 pixels.
            int width = (int) ((availableWidth - padding - margin * totalCount) / (float) maxCount)
                    - DisplayUtils.dp2px(6);
            ViewGroup.LayoutParams layoutParams = viewHolder.binding.sdPic.getLayoutParams();
            layoutParams.width = layoutParams.height = width;
            viewHolder.binding.sdPic.setLayoutParams(layoutParams);

            RoundingParams rp = RoundingParams.fromCornersRadius(DisplayUtils.dp2px(8));
            // The final position is the add cell only while the list is below maxCount; otherwise
            // it shows a real picture.
            if (position == getItemCount() - 1 && picPaths.size() < maxCount) {
                viewHolder.binding.ivDelete.setVisibility(View.GONE);
                viewHolder.binding.sdPic.getHierarchy()
                        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
                ImageUtils.loadResImage(viewHolder.binding.sdPic, addIconRes);
            } else {
                viewHolder.binding.sdPic.setImageURI("file:///" + picPaths.get(position));
                viewHolder.binding.sdPic.getHierarchy()
                        .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                viewHolder.binding.ivDelete.setImageResource(R.drawable.suggest_pic_delete);
                viewHolder.binding.ivDelete.setVisibility(View.VISIBLE);
                // Only real pictures get a thin border, while both kinds keep the 8dp corner
                // radius set below.
                rp.setBorderColor(ContextCompat.getColor(mContext, R.color.black_alpha_10));
                rp.setBorderWidth(DisplayUtils.dp2px(0.5f));
            }
            viewHolder.binding.sdPic.getHierarchy().setRoundingParams(rp);
            // The position is read from the holder at tap time, not taken from this bind call, so
            // the removed path follows the cell's current place.
            viewHolder.binding.ivDelete.setOnClickListener(v -> {
                deleteChoosePic(holder, v);
            });
        } else if (holder instanceof ChooseGameUploadPicViewHolder) {
            final ChooseGameUploadPicViewHolder viewHolder = (ChooseGameUploadPicViewHolder) holder;
            viewHolder.setItem(picPaths);
            // Uses the same add-cell test as above, but without sizing or rounding for this holder
            // type.
            if (position == getItemCount() - 1 && picPaths.size() < maxCount) {
                viewHolder.binding.icon.setVisibility(View.GONE);
                ImageUtils.loadResImage(viewHolder.binding.picture, addIconRes);
            } else {
                viewHolder.binding.picture.setImageURI("file:///" + picPaths.get(position));
                viewHolder.binding.icon.setVisibility(View.VISIBLE);
            }
            viewHolder.binding.icon.setOnClickListener(v -> {
                deleteGameUploadPic(holder, v);
            });
        }

    }

    private void deleteGameUploadPic(RecyclerView.ViewHolder holder, View v) {
        if (deleteListener != null) {
            // The listener receives the path before it is removed, while the position still points
            // at it.
            deleteListener.onDelete(picPaths.get(holder.getAdapterPosition()));
        }
        picPaths.remove(holder.getAdapterPosition());
        notifyDataSetChanged();
    }

    /**
     * Runs the same steps as deleteGameUploadPic, for the suggest-picture holder.
     */
    private void deleteChoosePic(RecyclerView.ViewHolder holder, View v) {
        if (deleteListener != null) {
            deleteListener.onDelete(picPaths.get(holder.getAdapterPosition()));
        }
        picPaths.remove(holder.getAdapterPosition());
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every cell, the add cell included, uses the same holder type, so the viewType argument
        // is not consulted.
        if (layoutRes == R.layout.game_upload_pic_item) {
            return new ChooseGameUploadPicViewHolder(GameUploadPicItemBinding.inflate(mLayoutInflater, parent, false), clickListener);
        } else {
            return new ChoosePicViewHolder(SuggestPicItemBinding.inflate(mLayoutInflater, parent, false), clickListener);
        }
    }

    public void setAddIconRes(@DrawableRes int res) {
        addIconRes = res;
    }

    /**
     * Receives the path of each picture removed by a delete tap.
     */
    public interface PicDeleteListener {
        void onDelete(String path);
    }
}
