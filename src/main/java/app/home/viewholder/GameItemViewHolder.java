/*
 * Binds one game into a grid cell of a custom page. It sizes the cell from the parent width and
 * the game's place in the grid, and fills the icon, name, brief, size and first tag. It also wires
 * the download button and the root click to the presenter, passing the game's index. The game is
 * kept in currentGame so getExposureEvent can return a fresh exposure event for it. The
 * GameItemHolder used for download state is created once and reused by later binds.
 */
package app.home.viewholder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.DownloadItemUtils;
import app.exposure2.ExposureEventProvider;
import app.presenter.SpecialTopicPresenter;
import app.tracking.ExtensionsKt;

import com.gh.gamecenter.feature.databinding.DspGameItemBinding;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.TagStyleEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.feature.view.DownloadButton;

import java.util.Optional;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import viewholder.GameItemHolder;

/**
 * 单个游戏item Holder
 */
public final class GameItemViewHolder extends RecyclerView.ViewHolder implements ExposureEventProvider {
    @NotNull
    public final DspGameItemBinding binding;
    @NotNull
    public final SpecialTopicPresenter eventHelper;

    @Nullable
    public GameEntity currentGame;

    /**
     * Created by the first bindGame and reused afterwards, always pointing at this layout's
     * download button.
     */
    @Nullable
    public GameItemHolder exposureHelper;

    public GameItemViewHolder(@NotNull DspGameItemBinding binding, @NotNull SpecialTopicPresenter eventHelper) {
        super(binding.getRoot());
        this.binding = binding;
        this.eventHelper = eventHelper;
    }

    /**
     * spanCount must be nonzero, because count % spanCount would throw.
     */
    public final void bindGame(@NotNull GameEntity game,
                               int index,
                               int parentWidth,
                               int count,
                               int spanCount) {
        currentGame = game;
        // Normal setting padding
        var includeBinding = binding;
        int paddingStart = ExtensionsKt.dpToPxFloat(16f);
        int paddingEnd;
        // spanCount is reused to hold the index where the last row starts. Count 7 with span 3
        // gives 7 - 1 = 6, count 6 gives 6 - 3 = 3, and count 0 gives -3, so with no items every
        // index counts as the last row.
        if (count % spanCount == 0) {
            spanCount = count - spanCount;
        } else {
            spanCount = count - (count % spanCount);
        }
        if (index >= spanCount) {
            // 最后一行的 item，右侧 padding 为 16
            paddingEnd = ExtensionsKt.dpToPxFloat(16f);
        } else {
            paddingEnd = ExtensionsKt.dpToPxFloat(0f);
        }

        // From here paddingTop holds the right padding, and paddingEnd holds the 80 dp cell
        // height.
        int paddingTop = paddingEnd;
        paddingEnd = ExtensionsKt.dpToPxFloat(80f);
        ViewGroup.LayoutParams lp;
        // A last-row cell is parentWidth - 1 px wide. Any other cell is 24 dp narrower than the
        // parent and gets one extra pixel of right padding.
        if (index >= spanCount) {
            lp = new ViewGroup.LayoutParams(parentWidth - 1, paddingEnd);
        } else {
            paddingTop++;
            lp = new ViewGroup.LayoutParams(parentWidth - ExtensionsKt.dpToPxFloat(24f), paddingEnd);
        }
        this.itemView.setLayoutParams(lp);
        // Only the left and right padding change; top and bottom keep their current values.
        includeBinding.getRoot().setPadding(paddingStart, includeBinding.getRoot().getPaddingTop(), paddingTop, includeBinding.getRoot().getPaddingBottom());


        final var context = binding.getRoot().getContext();

        /* 3. 给 View 赋值 */
        includeBinding.gameIcon.displayGameIcon(game);

        includeBinding.thirdText.setText(game.getName());
        var tvGameSize = includeBinding.fourthText;
        ExtensionsKt.setVisibleOrHide(tvGameSize, (game.getApkSize() == null) || (game.getApkSize() == 0), new BindSizeLambda(binding, game));

        includeBinding.secondText.setText(game.getBrief());

        var tagStyleEntity = CollectionsKt.firstOrNull(game.getTagStyle());
        var tvTag = includeBinding.sixthText;
        ExtensionsKt.setVisibleOrHide(tvTag, tagStyleEntity == null, new BindTagLambda(binding, tagStyleEntity));

        // 3.1 游戏下载按钮和点击事件
        GameItemHolder holder = exposureHelper;
        if (holder == null) {
            holder = new GameItemHolder(binding.getRoot());
            holder.downloadButton = includeBinding.downloadButton;
            exposureHelper = holder;
        }
        DownloadItemUtils.INSTANCE.bindHolderWithTag(context, game, holder, "");


        DownloadButton downloadBtn = includeBinding.downloadButton;
        // Both the button callback and the root click pass the index given to bindGame.
        DownloadItemUtils.setupDownloadClick(context, downloadBtn, game,
                "",
                "其他",
                "自定义页面",
                game.getExposureEvent(),
                null,
                () -> {
                    eventHelper.onGameButtonClick(index, game);
                });
        binding.getRoot().setOnClickListener(v -> {
            eventHelper.onGameClick(index, game);
        });
    }

    @NotNull
    public final DspGameItemBinding getBinding() {
        return binding;
    }

    @Nullable
    @Override
    public ExposureEvent getExposureEvent() {
        GameEntity currentGame = this.currentGame;
        // Null when no game is bound or the game has no exposure event. Otherwise it returns a
        // fresh event derived from the game's own event.
        return currentGame != null ? currentGame.getExposureEvent() != null ? currentGame.getExposureEvent().getFreshExposureEvent() : null : null;
    }

    /**
     * Sets the size text to the first APK's size value. An empty APK list or a null value gives an
     * empty string.
     */
    private static final class BindSizeLambda extends Lambda<Unit> implements Function0<Unit> {

        private final DspGameItemBinding binding;
        @NotNull
        GameEntity game;

        BindSizeLambda(DspGameItemBinding binding, @NotNull GameEntity game) {
            super(0);
            this.binding = binding;
            this.game = game;
        }

        @Override
        public Unit invoke() {
            binding.fourthText.setText(Optional
                    .ofNullable(CollectionsKt.firstOrNull(game.getApk()))
                    .map(ApkEntity::getSizeValue)
                    .orElse(""));
            return Unit.INSTANCE;
        }
    }

    /**
     * Sets the tag text to the tag's name, or to an empty string when the game has no tag style.
     */
    private static final class BindTagLambda extends Lambda<Unit> implements Function0<Unit> {
        private final TagStyleEntity tag;

        private final DspGameItemBinding binding;

        BindTagLambda(DspGameItemBinding binding, @Nullable TagStyleEntity tag) {
            super(0);
            this.binding = binding;
            this.tag = tag;
        }

        @Override
        public Unit invoke() {
            binding.sixthText.setText(Optional.ofNullable(tag).map(TagStyleEntity::getNameOrEmpty).orElse(""));
            return Unit.INSTANCE;
        }
    }
}
