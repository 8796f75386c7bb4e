/*
 * Shows games in a RecyclerView whose row count depends on a ButtonMode state: OPEN shows every
 * game plus a trailing divider, OPEN_AND_BUTTON every game, OPEN_TWO_AND_BUTTON at most two, and
 * any other mode nothing. bindPluginItem fills each game row with icon, rating, subtitle, download
 * button and a never-remind control. Confirming that control's dialog saves the filter tag through
 * HomePluggableHelper and reports DEFAULT to the StateListener. setEntities, setState and
 * notifyDownloadChanged trigger rebinding.
 */
package app.pluggable;

import app.analytics.DialogHelper;
import app.analytics.DownloadItemUtils;
import app.analytics.EventTracker;
import app.analytics.HomePluggableHelper;
import app.exposure.page.ButtonMode;
import app.exposure.page.HomeDividerViewHolder;
import app.install.GameItemViewHolder;
import app.download8.GameDownloadViews;
import app.packagefilter.PackageRepository;
import app.tracking.ExtensionsKt;
import app.utils.DensityUtils;
import com.gh.common.util.StringUtils;
import viewholder.GameItemHolder;
import gamehelper.PlatformManager;
import com.gh.download.DownloadEntity;
import app.utils.ToastUtils2;
import kotlin.Unit;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.GamePluggableItemBinding;
import com.gh.gamecenter.databinding.HomeDividerItemBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.PluginLocation;

import java.util.List;

public class PluginListAdapter extends BaseRecyclerAdapter {

    public List<GameEntity> entities;
    /**
     * Starts as CLOSE, which yields zero rows until setState changes it.
     */
    public ButtonMode state = ButtonMode.CLOSE;
    public PluginListAdapter.StateListener listener;

    public PluginListAdapter(Context context, List<GameEntity> entities, PluginListAdapter.StateListener listener) {
        super(context);
        this.entities = entities;
        this.listener = listener;
    }

    /**
     * Tracks the click and opens the game detail page; the source path passed along carries a
     * fixed index of 1 whatever the row.
     */
    private void onItemClicked(int position, GameEntity entity, View view) {
        CharSequence sensorsName = "插件化" + (position + 1) + "_" + entity.getName();
        EventTracker.trackClickItem(mContext, "插件化-列表", "游戏-专题", entity.getName());
        GameDetailActivity.startGameDetailActivity(mContext, entity.getId(), StringUtils.buildString("(游戏-专题:插件化-列表[", String.valueOf(1), "])"), entity.getExposureEvent());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GamePluggableViewHolder) {
            bindPluginItem((GamePluggableViewHolder) holder, position);
        } else if (holder instanceof HomeDividerViewHolder) {
            ((HomeDividerViewHolder) holder).setDividerHeightAndColor(8f

            );
        }
    }

    /**
     * Used as the download button callback. It refreshes the holder's row and returns Unit to
     * match the callback type.
     */
    private Unit refreshItem(RecyclerView.ViewHolder holder) {
        // Reads the current adapter position rather than the one captured at bind time;
        // NO_POSITION means the holder no longer backs a row, so nothing is refreshed.
        int pos = holder.getAdapterPosition();
        if (pos != RecyclerView.NO_POSITION) notifyItemChanged(pos);
        return Unit.INSTANCE;
    }

    public static void trackItemClick(int position, GameEntity entity, GamePluggableItemBinding binding) {
        CharSequence sensorsName = "插件化" + (position + 1) + "_" + entity.getName() + "_" + binding.gameItemIncluded.downloadBtn.getText().toString();
    }

    private void disableReminder(GameEntity gameEntity) {
        ToastUtils2.showToast(mContext, "不再提醒设置成功");
        HomePluggableHelper.saveFilterTag(gameEntity, true);
        // Re-posts the repository's current game update value so its observers run again after the
        // filter tag is saved.
        PackageRepository.INSTANCE.getGameUpdateLiveData().postValue(
                PackageRepository.INSTANCE.getGameUpdate()
        );
        listener.onStateChanged(ButtonMode.DEFAULT);
    }

    private void confirmDisableReminder(GameEntity gameEntity, View view) {
        // The dialog label is name and platform; with an empty apk list the platform is looked up
        // for an empty string instead of the first apk's platform.
        CharSequence[] items = new CharSequence[]{gameEntity.getName(), PlatformManager.getInstance(mContext).getPlatformName(gameEntity.getApk().isEmpty() ? "" : gameEntity.getApk().get(0).getPlatformOrDefault())};
        // disableReminder runs only through the callback handed to this dialog.
        DialogHelper.showPluginWarningDialog(mContext, String.format("%s - %s", items), () -> disableReminder(gameEntity));
    }

    public final void bindPluginItem(GamePluggableViewHolder holder, int position) {
        int padding8 = DensityUtils.dip2px(8.0f);
        // The first row gets no top padding and the others 8dp; every row has 8dp bottom, 16dp
        // left and 20dp right padding.
        int paddingTop = padding8;
        int paddingBottom = DensityUtils.dip2px(8.0f);
        if (position == 0) {
            paddingTop = 0;
        }
        paddingBottom = (position == getItemCount() - 1) ? DensityUtils.dip2px(8.0f) : paddingBottom;
        holder.getBinding().gameItemIncluded.getRoot().setPadding(DensityUtils.dip2px(16.0f), paddingTop, DensityUtils.dip2px(20.0f), paddingBottom);

        GameEntity entity = entities.get(position);
        holder.bindGame(entity);
        GamePluggableItemBinding binding = holder.getBinding();
        binding.gameItemIncluded.gameIcon.displayGameIcon(entity);
        // A rating appears only when commentCount is above 3: then the text is 12sp with the
        // rating drawable, 8dp right padding and text_theme colour; otherwise it is empty, 10sp,
        // with no drawable and primary_theme colour.
        binding.gameItemIncluded.gameRating.setTextSize(entity.getCommentCount() > 3 ? 12f : 10f);
        GameDownloadViews.bindGameName(binding.gameItemIncluded.gameName, entity, true);
        GameDownloadViews.bindTestTags(binding.gameItemIncluded.gameTestTag, entity, "");
        com.gh.gamecenter.common.utils.ExtensionsKt.setDrawables(binding.gameItemIncluded.gameRating, entity.getCommentCount() > 3 ? ExtensionsKt.getDrawableRes(R.drawable.game_horizontal_rating) : null, null, null);
        binding.gameItemIncluded.gameRating.setPadding(0, 0, entity.getCommentCount() > 3 ? DensityUtils.dip2px(8.0f) : 0, 0);
        // A star of exactly 10.0 shows as "10"; any other value goes through String.valueOf, so
        // 8.5 shows as "8.5" and 8.0 as "8.0".
        binding.gameItemIncluded.gameRating.setText(entity.getCommentCount() > 3 ? (entity.getStar() == 10.0 ? "10" : String.valueOf(entity.getStar())) : "");
        binding.gameItemIncluded.gameRating.setTextColor(ExtensionsKt.getColorRes(entity.getCommentCount() > 3 ? R.color.text_theme : R.color.primary_theme));
        binding.gameItemIncluded.gameBrief.setText(entity.getBrief());
        binding.gameItemIncluded.ratingBar.setRating(entity.getRecommendStar());
        GameItemViewHolder.bindSubtitleFull(entity, binding.gameItemIncluded.gameSubtitle, binding.gameItemIncluded.gameSubtitleContainer, binding.gameItemIncluded.gameName, false, null, false, null);
        // position is captured at bind time, so the click reports the row index as it was when
        // bound.
        holder.itemView.setOnClickListener(view -> onItemClicked(position, entity, view));
        DownloadItemUtils.setupDownloadButtonWithCallback(mContext, binding.gameItemIncluded.downloadBtn, entity, StringUtils.buildString("(游戏-专题:", "插件化", "-列表[", String.valueOf(1), "])"), "其他", StringUtils.buildString("游戏-专题-", "插件化", ":", entity.getName()), entity.getExposureEvent(), () -> refreshItem(holder), () -> trackItemClick(position, entity, binding));
        DownloadItemUtils.bindHolderWithSource(mContext, entity, new GameItemHolder(holder.getBinding().gameItemIncluded), PluginLocation.only_index, false, null);

        holder.getBinding().neverRemind.setOnClickListener(view -> confirmDisableReminder(entity, view));

        // The download button is pinned to the top with a 4dp margin,
        // but only when its parent is a LinearLayout.
        ViewGroup.LayoutParams layoutParams = holder.getBinding().gameItemIncluded.downloadBtn.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.TOP;
            ((LinearLayout.LayoutParams) layoutParams).topMargin = DensityUtils.dip2px(4.0f);
        }

        // Every bind saves the filter tag with false, while confirming the reminder dialog saves
        // it with true.
        HomePluggableHelper.saveFilterTag(entity, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 100 inflates a game row; every other view type, including the divider's 37, inflates a
        // divider.
        if (viewType == 100) {
            View view2 = mLayoutInflater.inflate(R.layout.game_pluggable_item, parent, false);
            return new GamePluggableViewHolder(GamePluggableItemBinding.bind(view2));
        } else {
            View view = mLayoutInflater.inflate(R.layout.home_divider_item, parent, false);
            return new HomeDividerViewHolder(HomeDividerItemBinding.bind(view));
        }
    }

    /**
     * Compares by reference, so mutating the current list in place and passing it back refreshes
     * nothing.
     */
    public void setEntities(List<GameEntity> entities) {
        if (this.entities != entities) {
            this.entities = entities;
            notifyDataSetChanged();
        }
    }


    public void notifyDownloadChanged(DownloadEntity downloadEntity) {
        // Rows are matched by game name, and each match is refreshed; the list index serves as the
        // adapter position because game rows precede the divider.
        for (int i = 0; i < entities.size(); i++) {
            GameEntity gameEntity = entities.get(i);
            if (downloadEntity.getName().equals(gameEntity.getName())) {
                notifyItemChanged(i);

            }
        }
    }

    /**
     * A new state refreshes everything because the row count may change; the same state still
     * rebinds every current row.
     */
    public void setState(ButtonMode state) {
        if (this.state != state) {
            this.state = state;
            notifyDataSetChanged();
        } else {
            notifyItemRangeChanged(0, getItemCount());
        }
    }

    @Override
    public int getItemCount() {
        // in OPEN state a divider row follows the games
        if (state == ButtonMode.OPEN) {
            // With 5 games: OPEN gives 6 rows, OPEN_AND_BUTTON 5, OPEN_TWO_AND_BUTTON 2; with 1
            // game the last gives 1.
            return entities.size() + 1;
        } else if (state == ButtonMode.OPEN_AND_BUTTON) {
            return entities.size();
        } else if (state == ButtonMode.OPEN_TWO_AND_BUTTON) {
            return entities.size() <= 2 ? entities.size() : 2;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Outside OPEN there is no divider, so every row is a game row.
        if (state != ButtonMode.OPEN) {
            return 100;
        }
        // the last row in OPEN state is the divider
        if (position == getItemCount() - 1) {
            return 37;
        } else {
            return 100;
        }
    }

    /**
     * Called with DEFAULT once the never-remind dialog's callback runs.
     */
    public interface StateListener {
        void onStateChanged(ButtonMode mode);
    }

}
