/*
 * Shows a list of plugin games in a RecyclerView, where displayMode decides how many rows appear
 * and whether a divider row is added at the end. Each game row shows its icon, name, label, score,
 * brief, rating and download button. Tapping the row opens the game detail screen. The "never
 * remind" link opens a confirm dialog; confirming marks the game ignored, reposts the repository
 * data and reports DEFAULT to the listener. setDisplayMode and setGames redraw the list.
 * notifyGameChanged redraws only the rows whose game matches a download by name.
 */
package com.fenrovio.assistant.fragment.game;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.GameViewHolder;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.GamePluggableItemBinding;
import com.gh.gamecenter.databinding.HomeDividerItemBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.PluginLocation;
import com.gh.gamecenter.feature.game.GameItemViewHolder;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.home.HomeDividerViewHolder;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import helper.DownloadHelper;
import app.analytics.EventTracker;
import helper.FeatureSwitch;
import com.gh.common.util.DialogUtils;

import java.util.List;

import repository.GameRepository;

import app.utils.DensityUtils;
import ma.SearchLogFormatter;

import plugin.PluginDisplayStatus;

import binder.JsonUtils;

import toast.ToastUtils;

import com.gh.download.DownloadEntity;

import com.gh.common.util.ImageLoader;

public class GamePluginAdapter extends BaseRecyclerAdapter {

    /**
     * Starts as CLOSE, so getItemCount returns 0 and nothing shows until setDisplayMode picks a
     * visible mode.
     */
    public PluginDisplayStatus displayMode = PluginDisplayStatus.CLOSE;
    /**
     * Called with DEFAULT after the user confirms "never remind", so it must be non-null by then
     * or disableReminder throws.
     */
    public DisplayModeListener listener;
    public List<GameEntity> games;

    public interface DisplayModeListener {
        void onModeChanged(PluginDisplayStatus model);
    }

    /**
     * Records the click as an analytics event, then opens the detail screen with the game id, a
     * location string fixed at block 1, and the game's exposure event.
     */
    private void onPluginItemClick(int index, GameEntity game, View itemView) {
        int blockPosition = 1;
        new StringBuilder().append("插件化").append(index + 1).append("_").append(game.getName());
        EventTracker.trackClickItem(context, "插件化-列表", "游戏-专题", game.getName());

        String location = SearchLogFormatter.concat("(游戏-专题:插件化-列表[", String.valueOf(blockPosition), "])");

        GameDetailActivity.start(context, game.getId(), location, game.getExposureEvent());
    }

    public GamePluginAdapter(Context context, List<GameEntity> games, DisplayModeListener listener) {
        super(context);
        this.games = games;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (displayMode != PluginDisplayStatus.OPEN) {
            return 100;
        }
        if (position == getItemCount() - 1) {
            return 37;
        } else  {
            return 100;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 100 gets a divider holder, so 37 and every other value both
        // lead here.
        if (viewType == 100) {
            View view = inflater.inflate(R.layout.game_pluggable_item, parent, false);
            return new GamePluggableViewHolder(GamePluggableItemBinding.bind(view));
        } else {
            View view = inflater.inflate(R.layout.home_divider_item, parent, false);
            return new HomeDividerViewHolder(HomeDividerItemBinding.bind(view));
        }
    }

    /**
     * Position indexes games directly; this is safe because onBindViewHolder only calls it for
     * game holders, and in OPEN mode the divider sits after the last game.
     */
    public final void bindPluginItem(GamePluggableViewHolder holder, int position) {
        int paddingTop = DensityUtils.a(8F);
        int paddingBottom = DensityUtils.a(8F);
        // The first row gets no top padding so the list starts flush; every other row keeps the
        // same top and bottom padding.
        if (position == 0) {
            paddingTop = 0;
        }
        if (position == getItemCount() - 1) {
            paddingBottom = DensityUtils.a(8F);
        }
        holder.getBinding().gameItemIncluded.getRoot().setPadding(DensityUtils.a(16F), paddingTop, DensityUtils.a(20F), paddingBottom);
        GameEntity game = games.get(position);
        holder.bindGame(game);
        GamePluggableItemBinding binding = holder.getBinding();
        binding.gameItemIncluded.gameIcon.displayGameIcon(game);
        // The score area only fills in when a game has more than 3 comments: with 4 it shows the
        // star value at 12sp with an icon, right padding and one color; with 3 it is empty text at
        // 10sp with no icon or padding and the other color.
        binding.gameItemIncluded.gameScore.setTextSize(game.getCommentCount() > 3 ?  12f : 10f);
        JsonUtils.setGameName(binding.gameItemIncluded.gameName, game, true);
        JsonUtils.setGameLabel(binding.gameItemIncluded.gameLabel, game, "");

        ExtensionsKt.setCompoundDrawableLeft(binding.gameItemIncluded.gameScore, game.getCommentCount() > 3 ? ExtensionsKt.getDrawableById(2131231547) : null, null, null);
        binding.gameItemIncluded.gameScore.setPadding(0, 0, game.getCommentCount() > 3 ? DensityUtils.a(8F) : 0, 0);
        String gameScoreText =  game.getCommentCount() > 3 ? (game.getStar() == 10 ?  "10" :  String.valueOf(game.getStar())) : "";
        binding.gameItemIncluded.gameScore.setText(gameScoreText);
        binding.gameItemIncluded.gameScore.setTextColor(ExtensionsKt.getColorById(game.getCommentCount() > 3 ? 2131100643 : 2131100469) );

        binding.gameItemIncluded.gameBrief.setText(game.getBrief());
        binding.gameItemIncluded.ratingBar.setRating(game.getRating());
        GameItemViewHolder.bindGameSubtitle(game, binding.gameItemIncluded.gameSubtitleTv, binding.gameItemIncluded.gameSubtitleContainer, binding.gameItemIncluded.gameName, false, null, false, null);
        // The lambda captures the bound position, so the click tracking reports position + 1 as
        // the item index.
        holder.itemView.setOnClickListener(v -> onPluginItemClick(position, game, v));
        // Gives the download button its own click handling, with location strings fixed at block 1
        // and a callback that builds the plugin tag from the same position, game and binding.
        DownloadHelper.setOnClickListener(context, binding.gameItemIncluded.downloadBtn, game, 1, this, SearchLogFormatter.concat("(游戏-专题:", "插件化", "-列表[", String.valueOf(1), "])"), "其他", SearchLogFormatter.concat("游戏-专题-", "插件化", ":", game.getName()), game.getExposureEvent(), () -> buildPluginTag(position, game, binding));
        // Wraps the included item binding in a GameViewHolder so the shared download helper can
        // refresh the button state for this game.
        DownloadHelper.updateItem(context, game, new GameViewHolder(holder.getBinding().gameItemIncluded), PluginLocation.only_index, false, null);
        holder.getBinding().neverRemind.setOnClickListener(v -> showDisableDialog(game, v));
        ViewGroup.LayoutParams layoutParams = holder.getBinding().gameItemIncluded.downloadBtn.getLayoutParams();
        // Pins the download button to the top with a small top margin, but only when its parent is
        // a LinearLayout; other layout params are left as they are.
        if (layoutParams instanceof  LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.TOP;
            ((LinearLayout.LayoutParams) layoutParams).topMargin = DensityUtils.a(4F);
        }
        // Every bind clears the game's ignored flag; only disableReminder sets it back to true.
        FeatureSwitch.setIgnored(game, false);
    }

    /**
     * The dialog title is "name - label", with the label looked up from the first APK's package
     * name, or from an empty string when the game has no APKs.
     */
    private void showDisableDialog(GameEntity game, View view) {
        DialogUtils.showConfirmDialog(
                context,
                String.format("%s - %s", game.getName(),  ImageLoader.getInstance(context).getLabel(game.getApk().isEmpty() ? "" :game.getApk().get(0).getPackageName())),
                () -> disableReminder(game)
        );
    }

    /**
     * After marking the game ignored, reposts the repository's current data to its LiveData so
     * observers read it again, then moves the listener to DEFAULT mode.
     */
    private void disableReminder(GameEntity game) {
        ToastUtils.showToast(context, "不再提醒设置成功");
        FeatureSwitch.setIgnored(game, true);
        GameRepository.INSTANCE.getLiveData().postValue(GameRepository.INSTANCE.getData());
        listener.onModeChanged(PluginDisplayStatus.DEFAULT);
    }

    /**
     * Reads the download button's text when called, not at bind time, so the tag matches the
     * button's state at that moment; position 0 becomes sequence number 1.
     */
    public static void buildPluginTag(int position, GameEntity game, GamePluggableItemBinding binding) {
        // 插件化+序号_游戏名_下载按钮文字
        DownloadButton downloadButton = binding.gameItemIncluded.downloadBtn;
        String downloadTextButton = downloadButton.getText().toString();
        final  String tag =  ("插件化" + (position + 1)  + "_" + game.getName()  + "_" +  downloadTextButton );
    }

    /**
     * A new mode can change the row count and whether a divider exists, so it needs a full reset;
     * the same mode only rebinds the current rows in place.
     */
    public void setDisplayMode(PluginDisplayStatus mode) {
        if (displayMode != mode) {
            displayMode = mode;
            notifyDataSetChanged();
        } else {
            notifyItemRangeChanged(0, getItemCount());
        }
    }

    public void setGames(List<GameEntity> games) {
        // Compares list references, so passing the same list object after changing its contents
        // sends no notification.
        if (this.games != games) {
            this.games = games;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GamePluggableViewHolder) {
            bindPluginItem((GamePluggableViewHolder) holder, position);
        } else if (holder instanceof HomeDividerViewHolder) {
            ((HomeDividerViewHolder) holder).applyHeight(8F);
        }
    }

    /**
     * Matches by name rather than id and notifies every matching index; game indexes equal adapter
     * positions because the divider, when present, is always last.
     */
    public void notifyGameChanged(DownloadEntity downloadEntity) {
        for (int i = 0; i < games.size(); i++) {
            GameEntity gameEntity = games.get(i);
            if (downloadEntity.getName().equals(gameEntity.getName())) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        // OPEN adds one divider row, OPEN_AND_BUTTON shows every game, OPEN_TWO_AND_BUTTON shows
        // at most 2 (5 games give 2, 1 game gives 1), and every other mode, including CLOSE and
        // DEFAULT, shows nothing.
        if (displayMode == PluginDisplayStatus.OPEN)
            return games.size() + 1;
        if (displayMode == PluginDisplayStatus.OPEN_AND_BUTTON)
            return games.size();
        else if (displayMode == PluginDisplayStatus.OPEN_TWO_AND_BUTTON)
            return games.size() > 2 ? 2 : games.size();
        else
            return 0;
    }
}
