/*
 * Shows a list of installed games in a RecyclerView, with a trailing footer row while the view
 * model reports it has not finished loading. Each game row is bound by bindGameItem: it first runs
 * the shared GameViewHolder.bindGame and bindGameDetails styling, then overrides the title, icon
 * and version for games with a local package, wires the download button, and opens game details on
 * click. Each bind creates a new exposure event on the entity from the lazily built source list,
 * and findEvent hands these out by position. mKeyword is refreshed from AcceleratorDataHolder by
 * setData and refreshHighlight, which notify the rows of the old and new ids. Row updates from
 * download callbacks, account-record events and highlight changes locate their row by searching
 * games.
 */
package app.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.recyclerview.widget.RecyclerView;

import accelerator2.AcceleratorDataHolder;
import com.fenvifen.adapter.BaseRecyclerAdapter;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.view.GameTagContainerView;
import com.gh.gamecenter.databinding.SearchGameItemBinding;
import com.gh.gamecenter.eventbus.EBAcctRecordChanged;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.download.InstalledGameViewModel;
import com.gh.gamecenter.feature.entity.GameCollectionEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.GameSubjectData;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.feature.view.DownloadButton;
import app.emulator.SimulatorGameManager;
import app.exposure.ExposureLookup;
import app.exposure2.ExposureAction;
import app.exposure2.ExposureEventProvider;
import app.tracking.ExtensionsKt;
import app.analytics.GameRouter;
import app.download8.GameDownloadViews;
import app.data.GameInstallCache;
import gamehelper.PlatformManager;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import app.navigation.SellingPointBinder;
import com.therouter.TheRouter;
import app.analytics.DownloadItemUtils;
import app.analytics.EventTracker;
import app.analytics.PackageUtils;
import app.install.GameItemViewHolder;
import viewholder.GameItemHolder;
import com.gh.gamecenter.feature.entity.PluginLocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NewInstalledGameAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> implements ExposureLookup {

    /**
     * Only getLoaded is read, and it decides whether the footer row is counted.
     */
    @NotNull
    public InstalledGameViewModel viewModel;
    /**
     * Positions 0 to size-1 map directly to this list; any position past its end is the footer.
     */
    @NotNull
    public ArrayList<GameEntity> games;
    // Id of the game to highlight, taken from AcceleratorDataHolder
    @NotNull
    public String mKeyword;
    /**
     * Built on first use by DefaultExposureSources, so all exposure events from this adapter share
     * one source list.
     */
    @NotNull
    public final Lazy<ArrayList<ExposureSource>> exposureSources;

    /**
     * One game row; it keeps the last bound entity so getExposureEvent can answer for the row.
     */
    public static final class GameViewHolder extends RecyclerView.ViewHolder implements ExposureEventProvider {
        @Nullable
        public GameEntity entity;
        @NotNull
        public final SearchGameItemBinding binding;

        /**
         * Bit 2 replaces the brief style with "" and bit 4 sets subtitleOption to false, so
         * bindGameItem's mask 6 discards both the null and the false it passes.
         */
        public static void bindGame$default(GameViewHolder gameViewHolder, GameEntity gameEntity, String briefStyle, boolean subtitleOption, int mask, Object marker) {
            if ((mask & 2) != 0) {
                briefStyle = "";
            }
            if ((mask & 4) != 0) {
                subtitleOption = false;
            }
            gameViewHolder.bindGame(gameEntity, briefStyle, subtitleOption);
        }

        /**
         * Resets padding, background and text colors on every bind because holders are recycled
         * between games.
         */
        public final void bindGameDetails(GameEntity gameEntity) {
            this.entity = gameEntity;
            SearchGameItemBinding searchGameItemBinding = this.binding;
            searchGameItemBinding.getRoot().setPadding(ExtensionsKt.dpToPx(16.0f), 0, ExtensionsKt.dpToPx(16.0f), 0);
            ViewGroup root = searchGameItemBinding.getRoot();
            Context context = searchGameItemBinding.getRoot().getContext();
            root.setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.reuse_listview_item_style, context));
            TextView kaifuTypeView = searchGameItemBinding.gameKaifuType;
            Context context2 = searchGameItemBinding.getRoot().getContext();
            kaifuTypeView.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.primary_theme, context2));
            TextView nameView = searchGameItemBinding.gameName;
            Context context3 = searchGameItemBinding.getRoot().getContext();
            nameView.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, context3));
            TextView desView = searchGameItemBinding.gameDes;
            Context context4 = searchGameItemBinding.getRoot().getContext();
            desView.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_tertiary, context4));
            TextView secondaryInfoView = searchGameItemBinding.secondaryInfoTv;
            Context context5 = searchGameItemBinding.getRoot().getContext();
            secondaryInfoView.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_tertiary, context5));
            // The binder is looked up through the router and may be null; then the selling point
            // and the label are both skipped, but test tags are still bound.
            SellingPointBinder sellingPointBinder = TheRouter.get(SellingPointBinder.class);
            if (sellingPointBinder != null) {
                sellingPointBinder.bindSellingPoint(searchGameItemBinding.gameName, gameEntity, true);
            }
            GameTagContainerView gameTagContainerView = searchGameItemBinding.labelList;
            GameDownloadViews.bindTestTags(gameTagContainerView, gameEntity, "");
            if (sellingPointBinder != null) {
                TextView labelView = searchGameItemBinding.gameDes;
                GameSubjectData subjectData = gameEntity.getSubjectData();
                String briefStyleOrEmpty = subjectData != null ? subjectData.getBriefStyleOrEmpty() : null;
                if (briefStyleOrEmpty == null) {
                    briefStyleOrEmpty = "";
                }
                sellingPointBinder.bindLabel(labelView, briefStyleOrEmpty, gameEntity);
            }
            // A rating is shown only when commentCount exceeds 3: larger text, a star drawable,
            // 8dp right padding and the text_theme color; otherwise the text is empty with no
            // drawable or padding, in primary_theme.
            searchGameItemBinding.gameRating.setTextSize((float) (gameEntity.getCommentCount() > 3 ? 12 : 10));
            TextView ratingView = searchGameItemBinding.gameRating;
            com.gh.gamecenter.common.utils.ExtensionsKt.setCompoundDrawables(ratingView, gameEntity.getCommentCount() > 3 ? ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.game_horizontal_rating) : null, null, null);
            searchGameItemBinding.gameRating.setPadding(0, 0, gameEntity.getCommentCount() > 3 ? ExtensionsKt.dpToPx(8.0f) : 0, 0);
            // A star of exactly 10.0 shows as "10" rather than "10.0"; any other value uses
            // String.valueOf, so 8.5 shows "8.5".
            searchGameItemBinding.gameRating.setText(gameEntity.getCommentCount() > 3 ? gameEntity.getStar() == 10.0f ? "10" : String.valueOf(gameEntity.getStar()) : "");
            int ratingColor;
            if (gameEntity.getCommentCount() > 3) {
                Context context6 = searchGameItemBinding.getRoot().getContext();
                ratingColor = ExtensionsKt.getColorWithContext(R.color.text_theme, context6);
            } else {
                Context context6 = searchGameItemBinding.getRoot().getContext();
                ratingColor = ExtensionsKt.getColorWithContext(R.color.primary_theme, context6);
            }
            searchGameItemBinding.gameRating.setTextColor(ratingColor);
            searchGameItemBinding.recommendStar.setRating(gameEntity.getStar());
            GameRouter gameRouter = GameRouter.INSTANCE;
            TextView playCountView = searchGameItemBinding.gamePlayCount;
            gameRouter.bindPlayCount(playCountView, gameEntity);
        }

        @NotNull
        public final SearchGameItemBinding getBinding() {
            return this.binding;
        }

        public GameViewHolder(@NotNull SearchGameItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        @Nullable
        public ExposureEvent getExposureEvent() {
            // Returns a fresh copy of the entity's event, or null when no game has been bound or
            // the game has no event yet.
            GameEntity gameEntity = this.entity;
            if (gameEntity != null) {
                ExposureEvent exposureEvent = gameEntity.getExposureEvent();
                if (exposureEvent != null) {
                    return exposureEvent.getFreshExposureEvent();
                }
            }
            return null;
        }

        /**
         * Stores the entity and runs the shared detail styling before the reserve view and
         * subtitle, so bindGameDetails' assignment of entity is repeated here.
         */
        public final void bindGame(@NotNull GameEntity gameEntity, @NotNull String briefStyle, boolean subtitleOption) {
            this.entity = gameEntity;
            SearchGameItemBinding searchGameItemBinding = this.binding;
            bindGameDetails(gameEntity);
            searchGameItemBinding.gameReserve.setGame(gameEntity);
            TextView subtitleView = searchGameItemBinding.gameSubtitleTv;
            GameItemViewHolder.bindSubtitleFull(gameEntity, subtitleView, searchGameItemBinding.gameNameContainer, searchGameItemBinding.gameName, gameEntity.isNeedFit(), searchGameItemBinding.tagTv, subtitleOption, null);
        }
    }

    /**
     * Sends the click to the tracker, then opens the detail screen with the exposure event that
     * recordExposure last set on the entity.
     */
    public static final void onGameItemClick(SearchGameItemBinding binding, GameEntity gameEntity, View view) {
        EventTracker.trackClickItem(binding.getRoot().getContext(), "列表", "我的光环-我的游戏", gameEntity.getName());
        Context context = binding.getRoot().getContext();
        GameDetailActivity.startGameDetailActivity(context, gameEntity.getId(), "(我的光环:我的游戏)", gameEntity.getExposureEvent());
    }

    @Override
    public int getItemCount() {
        // With nothing loaded yet the list shows only the footer; once loaded there is no footer,
        // so an empty loaded list has 0 rows; for example 5 games while loading give 6 rows,
        // position 5 being the footer.
        if (this.games.isEmpty() && !this.viewModel.getLoaded()) {
            return 1;
        }
        if (this.viewModel.getLoaded()) {
            return this.games.size();
        }
        return this.games.size() + 1;
    }

    // 2: game item, 14: footer
    @Override
    public int getItemViewType(int position) {
        // An empty list or any position outside 0 to size-1 falls through to the footer type.
        if (this.games.size() != 0 && position >= 0 && position < this.games.size()) {
            return 2;
        }
        return 14;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof GameViewHolder) {
            // Footer holders are left unbound, and getOrNull skips a position that no longer
            // indexes games.
            GameEntity gameEntity = ExtensionsKt.getOrNull(this.games, position);
            if (gameEntity != null) {
                bindGameItem((GameViewHolder) viewHolder, gameEntity);
            }
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        if (viewType == 2) {
            SearchGameItemBinding binding = SearchGameItemBinding.bind(mLayoutInflater.inflate(R.layout.search_game_item, viewGroup, false));
            return new GameViewHolder(binding);
        }
        View footerView = mLayoutInflater.inflate(R.layout.refresh_footerview, viewGroup, false);
        return new FooterViewHolder(footerView);
    }

    public NewInstalledGameAdapter(@NotNull Context context, @NotNull InstalledGameViewModel mViewModel) {
        super(context);
        this.viewModel = mViewModel;
        this.games = new ArrayList<>();
        // Starts with an empty list and blank highlight id until setData supplies both.
        this.mKeyword = "";
        this.exposureSources = LazyKt.lazy(DefaultExposureSources.INSTANCE);
    }

    public final void bindGameItem(GameViewHolder gameViewHolder, GameEntity gameEntity) {
        // Tag styles are emptied before the shared bind runs.
        gameEntity.setTagStyle(new ArrayList<>());
        GameViewHolder.bindGame$default(gameViewHolder, gameEntity, null, false, 6, null);
        GameItemViewHolder.Companion companion = GameItemViewHolder.companion;
        TextView nameView = gameViewHolder.getBinding().gameName;
        TextView kaifuTypeView = gameViewHolder.getBinding().gameKaifuType;
        companion.bindServerTypeLabel(nameView, kaifuTypeView, gameEntity);
        SearchGameItemBinding searchGameItemBinding = gameViewHolder.getBinding();
        String title;
        // When the game has at least one package, the first one supplies the platform for the
        // title, written as name, " - ", platform name, and the package name for the local icon
        // and version.
        if (gameEntity.getApk().size() > 0) {
            // Installed package: platform name, local app icon and installed version
            title = String.format("%s - %s", Arrays.copyOf(new Object[]{gameEntity.getName(), PlatformManager.getInstance(searchGameItemBinding.getRoot().getContext()).getPlatformName(gameEntity.getApk().get(0).getPlatformOrDefault())}, 2));
            Drawable drawable = PackageUtils.getAppIcon(searchGameItemBinding.getRoot().getContext(), gameEntity.getApk().get(0).getPackageNameText());
            // Icons 300px or larger in either dimension are redrawn as a 200x200 bitmap, so a
            // 512x512 icon becomes 200x200 while a 192x192 icon is used as is; a null icon is
            // passed on as the placeholder.
            if (drawable != null && (drawable.getIntrinsicWidth() >= 300 || drawable.getIntrinsicHeight() >= 300)) {
                // Downscale large app icons
                Bitmap bitmap = DrawableKt.toBitmap(drawable, 200, 200, null);
                Resources resources = mContext.getResources();
                drawable = new BitmapDrawable(resources, bitmap);
            }
            searchGameItemBinding.gameReserve.getIconIv().getHierarchy().setPlaceholderImage(drawable);
            searchGameItemBinding.gameReserve.getIconDecoratorIv().setVisibility(View.GONE);
            // Simulator games take the version string stored on the package entry; others read the
            // version name of the installed package, both prefixed with "V".
            if (SimulatorGameManager.isSimulatorGame(gameEntity)) {
                searchGameItemBinding.gameDes.setText(String.format("V%s", Arrays.copyOf(new Object[]{gameEntity.getApk().get(0).getVersionString()}, 1)));
            } else {
                searchGameItemBinding.gameDes.setText(String.format("V%s", Arrays.copyOf(new Object[]{PackageUtils.getPackageVersionName(gameEntity.getApk().get(0).getPackageNameText())}, 1)));
            }
        } else {
            title = gameEntity.getName();
            searchGameItemBinding.gameReserve.displayGameIcon(gameEntity.getIcon(), gameEntity.getIconSubscript(), gameEntity.getIconFloat());
            searchGameItemBinding.gameDes.setText(gameEntity.getBrief());
        }
        // For simulator games the raw icon replaces whatever icon either branch above displayed.
        if (SimulatorGameManager.isSimulatorGame(gameEntity)) {
            searchGameItemBinding.gameReserve.displayGameIcon(gameEntity.getRawIcon(), gameEntity.getIconSubscript(), gameEntity.getIconFloat());
        }
        searchGameItemBinding.gameName.setText(title);
        // The event is created before the download button is set up, so the button receives this
        // bind's new event.
        recordExposure(gameEntity);
        Context context = searchGameItemBinding.getRoot().getContext();
        DownloadButton downloadButton = searchGameItemBinding.downloadBtn;
        // When the button's callback fires, the row is looked up again by identity, since
        // positions can shift after binding; a game that has left the list is skipped.
        DownloadItemUtils.setupDownloadButtonWithCallback(context, downloadButton, gameEntity, "(我的光环-已安装)", null, "我的光环-已安装:" + gameEntity.getName(), gameEntity.getExposureEvent(), () -> {
            int position = this.games.indexOf(gameEntity);
            if (position >= 0) {
                notifyItemChanged(position);
            }
            return Unit.INSTANCE;
        });
        DownloadButton downloadButton2 = searchGameItemBinding.downloadBtn;
        com.gh.gamecenter.common.utils.ExtensionsKt.setBusinessNameTag(downloadButton2, "下载管理");
        // A throwaway holder around this row carries the download button into bindDownloadHolder,
        // and InstalledGameClickCallback receives the button text from it.
        GameItemHolder gameItemViewHolder = new GameItemHolder(searchGameItemBinding.getRoot());
        gameItemViewHolder.downloadButton = searchGameItemBinding.downloadBtn;
        Context context2 = searchGameItemBinding.getRoot().getContext();
        DownloadItemUtils.bindDownloadHolder(context2, gameEntity, gameItemViewHolder, PluginLocation.only_game, false, null, false, new InstalledGameClickCallback(gameEntity, searchGameItemBinding));
        gameViewHolder.itemView.setOnClickListener(view -> onGameItemClick(searchGameItemBinding, gameEntity, view));
        ArrayList<ApkEntity> apkEntities = gameEntity.getApk();
        // Show "launch" when an installed package of the game's collection carries this game's id
        if (kotlin.text.StringsKt.contains(gameViewHolder.getBinding().downloadBtn.getText().toString(), "化", false) && apkEntities.size() == 1) {
            // Applies only to a game with exactly one package, where that package belongs to the
            // game's pluggable collection; each installed collection package whose id matches the
            // game switches the button to launch.
            String packageNameText = apkEntities.get(0).getPackageNameText();
            GameCollectionEntity gameCollection = gameEntity.getPluggableCollection();
            if (gameCollection != null && gameCollection.getPackagesOrEmpty().contains(packageNameText)) {
                for (String packageName : gameCollection.getPackagesOrEmpty()) {
                    Object ghId = PackageUtils.getGhId(packageName);
                    if (GameInstallCache.isInstalled(packageName) && ghId != null && Intrinsics.areEqual(gameEntity.getId(), ghId.toString())) {
                        gameViewHolder.getBinding().downloadBtn.setText(R.string.launch);
                        gameViewHolder.getBinding().downloadBtn.setBackgroundResource(R.drawable.download_button_normal_style);
                    }
                }
            }
        }
    }

    public final void recordExposure(GameEntity gameEntity) {
        // Replaces any earlier event on the entity, so each bind produces a new exposure with the
        // shared sources.
        gameEntity.setExposureEvent(ExposureEvent.Companion.createEvent(gameEntity, getExposureSources(), null, ExposureAction.EXPOSURE));
    }

    public final ArrayList<ExposureSource> getExposureSources() {
        return this.exposureSources.getValue();
    }

    /**
     * Every row whose game id matches is updated: an AddAcctRecord event supplies the account
     * info, and any other event clears it to null.
     */
    public final void onAcctRecordChanged(@NotNull EBAcctRecordChanged recordChanged) {
        int i = 0;
        for (GameEntity gameEntity : this.games) {
            int next = i + 1;
            // The guard only fires if the int index has overflowed past Integer.MAX_VALUE.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (Intrinsics.areEqual(gameEntity.getId(), recordChanged.getGameId())) {
                gameEntity.setAcctGameInfo(recordChanged instanceof EBAcctRecordChanged.AddAcctRecord ? ((EBAcctRecordChanged.AddAcctRecord) recordChanged).getAcctGameInfo() : null);
                notifyItemChanged(i);
            }
            i = next;
        }
    }

    @Override
    @Nullable
    public ExposureEvent findEvent(int position) {
        // The position must index games; the footer position has no entry in this list.
        return this.games.get(position).getExposureEvent();
    }

    @Override
    @Nullable
    public List<ExposureEvent> findEventList(int position) {
        // No row holds a nested list of events.
        return null;
    }

    // Refreshes the item of the game with the given id
    public static final void notifyGameChanged(NewInstalledGameAdapter adapter, String gameId) {
        // Only the first game with a matching id is refreshed; no match leaves index at -1 and
        // nothing is notified.
        Iterator<GameEntity> iterator = adapter.games.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (Intrinsics.areEqual(iterator.next().getId(), gameId)) {
                break;
            }
            index++;
        }
        if (index >= 0) {
            adapter.notifyItemChanged(index);
        }
    }

    /**
     * Both the old and the new id's rows are refreshed, so the previous highlight is redrawn as
     * well as the new one; for example changing from "" to "123" notifies only the row of game
     * 123.
     */
    public final void refreshHighlight() {
        String oldId = this.mKeyword;
        String newId = AcceleratorDataHolder.Companion.getInstance().getUserName();
        this.mKeyword = newId;
        if (!StringsKt.isBlank(oldId)) {
            notifyGameChanged(this, oldId);
        }
        if (!StringsKt.isBlank(newId)) {
            notifyGameChanged(this, newId);
        }
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void setData(@NotNull ArrayList<GameEntity> dataList) {
        // The caller's list is stored by reference, not copied, and the whole adapter is redrawn
        // because every position may have changed.
        this.mKeyword = AcceleratorDataHolder.Companion.getInstance().getUserName();
        this.games = dataList;
        notifyDataSetChanged();
    }
}
