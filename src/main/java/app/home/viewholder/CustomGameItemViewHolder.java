/*
 * Shows one game from a split subject: a small title, then the game at the item's start child
 * position with its icon, name, brief, size, first tag and a download button. bind looks the game
 * up with getOrNull and stops early if the list is missing or the index is out of range. Otherwise
 * it stores the game in currentGame, posts its exposure report, fills the views and sets click
 * handlers. The handlers report the start child position as the game's index, and
 * shouldSkipExposure returns true.
 */
package app.home.viewholder;

import com.gh.gamecenter.databinding.DspGameItemCustomBinding;
import com.gh.gamecenter.databinding.LayoutTitleCustomBinding;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.TagStyleEntity;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.DownloadItemUtils;
import com.gh.gamecenter.home.custom.CustomPageViewModel;
import app.presenter.SpecialTopicPresenter;
import app.tracking.ExtensionsKt;

import home.custom.CardItem;
import home.custom.SplitSubjectItem;

import java.util.List;
import java.util.Optional;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import core.ThreadUtils;

import viewholder.GameItemHolder;

/**
 * 单个游戏item Holder
 */
public final class CustomGameItemViewHolder extends SubjectTitleViewHolder {
    @NotNull
    public final DspGameItemCustomBinding binding;
    @NotNull
    public final Lazy eventHelperLazy;

    public CustomGameItemViewHolder(@NotNull CustomPageViewModel viewModel, @NotNull DspGameItemCustomBinding binding) {
        super(viewModel, binding.getRoot());
        this.binding = binding;
        // The presenter is built without synchronization on first use, from the view model given
        // to the constructor.
        eventHelperLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CreateEventHelperLazy(viewModel));
    }

    @NotNull
    public final DspGameItemCustomBinding getBinding() {
        return binding;
    }

    @NotNull
    @Override
    public SpecialTopicPresenter getEventHelper() {
        return (SpecialTopicPresenter) eventHelperLazy.getValue();
    }

    /**
     * Set only when bind finds a game. A bind that returns early keeps the game from the previous
     * bind.
     */
    @Nullable
    public GameEntity currentGame;


    // 曝光在 bind 中手动上报
    @Override
    public boolean shouldSkipExposure() {
        return true;
    }

    @Override
    public void bind(@NotNull CardItem item) {
        super.bind(item);
        DspGameItemCustomBinding binding = this.binding;
        // Other card types still run the base bind but leave this layout unchanged.
        if (!(item instanceof SplitSubjectItem)) {
            return;
        }

        /* 1. bind Title */
        LayoutTitleCustomBinding layoutTitle = binding.titleLayout;
        setSplitSubjectTitle(layoutTitle, (SplitSubjectItem) item, getEventHelper(), "title_type_small");

        /* 2. 取出当前位置的游戏 */
        List<GameEntity> games = ((SplitSubjectItem) item).getSubject().getGames();
        if (games == null) {
            return;
        }
        // getOrNull gives null for a negative or too-large start position, so an out-of-range
        // index ends the bind instead of throwing.
        GameEntity game = CollectionsKt.getOrNull(games, ((SplitSubjectItem) item).getStartChildPosition());
        if (game == null) {
            return;
        }
        this.currentGame = game;

        /* 3. 手动进行当前游戏item的曝光 */
        Function0<Unit> bindAction = new Function0<>() {
            @Override
            public Unit invoke() {
                // The game is the one found when the task is posted. The
                // position reported is the split item's start position.
                bindGameExposure(game, ((SplitSubjectItem) item).getStartChildPosition(), item);
                return Unit.INSTANCE;
            }
        };
        ThreadUtils.postTask(true, false, bindAction);


        // 对 item 游戏布局进行 bind
        GameEntity currentGame = this.currentGame;

        if (currentGame == null) {
            return;
        }

        // Normal setting padding
        var includeBinding = binding.includeLayout;
        // The padding is set on every bind: 16 dp left and right, 8 dp top and bottom.
        includeBinding.getRoot().setPadding(
                ExtensionsKt.dpToPxFloat(16f),
                ExtensionsKt.dpToPxFloat(8f),
                ExtensionsKt.dpToPxFloat(16f),
                ExtensionsKt.dpToPxFloat(8f)
        );

        final var context = binding.getRoot().getContext();

        /* 3. 给 View 赋值 */
        includeBinding.gameIcon.displayGameIcon(currentGame);

        includeBinding.thirdText.setText(currentGame.getName());
        var tvGameSize = includeBinding.fourthText;
        // The flag is true when the APK size is null or zero. BindSizeLambda fills the text from
        // the first APK entry.
        ExtensionsKt.setVisibleOrHide(tvGameSize, (currentGame.getApkSize() == null) || (currentGame.getApkSize() == 0), new BindSizeLambda(binding, currentGame));

        includeBinding.secondText.setText(currentGame.getBrief());

        // Only the first tag style is used. An empty tag list gives null, which both the flag and
        // BindTagLambda handle.
        var tagStyleEntity = CollectionsKt.firstOrNull(currentGame.getTagStyle());
        var tvTag = includeBinding.sixthText;
        ExtensionsKt.setVisibleOrHide(tvTag, tagStyleEntity == null, new BindTagLambda(binding, tagStyleEntity));

        // 替换为实时的 ExposureEvent 供点击下载时使用
        currentGame.setCustomPageTrackData(createTrackData(item));


        // 3.1 游戏下载按钮和点击事件
        GameItemHolder gameHolder = new GameItemHolder(binding.getRoot());
        gameHolder.downloadButton = includeBinding.downloadButton;

        DownloadItemUtils.INSTANCE.bindHolderWithTag(context, currentGame, gameHolder, "");
        DownloadButton downloadBtn = includeBinding.downloadButton;
        // The button callback and the root click both pass the start child position, the same
        // position used for the exposure report.
        DownloadItemUtils.setupDownloadClick(context, downloadBtn, currentGame,
                "",
                "其他",
                "",
                currentGame.getExposureEvent(),
                null,
                () -> {
                    getEventHelper().onGameButtonClick(((SplitSubjectItem) item).getStartChildPosition(), currentGame);
                });
        binding.getRoot().setOnClickListener(v -> {
            getEventHelper().onGameClick(((SplitSubjectItem) item).getStartChildPosition(), currentGame);
        });
    }

    /**
     * Factory behind eventHelperLazy. Each holder gets its own SpecialTopicPresenter built from
     * the view model.
     */
    public static final class CreateEventHelperLazy extends Lambda<SpecialTopicPresenter> implements Function0<SpecialTopicPresenter> {
        private final CustomPageViewModel viewModel;

        CreateEventHelperLazy(CustomPageViewModel viewModel) {
            super(0);
            this.viewModel = viewModel;
        }

        @NotNull
        @Override
        public final SpecialTopicPresenter invoke() {
            return new SpecialTopicPresenter(viewModel);
        }
    }

    /**
     * Sets the size text to the first APK's size value. An empty APK list or a null size value
     * gives an empty string through Optional.
     */
    private static final class BindSizeLambda extends Lambda<Unit> implements Function0<Unit> {

        private final DspGameItemCustomBinding binding;
        @NotNull
        GameEntity game;

        BindSizeLambda(DspGameItemCustomBinding binding, @NotNull GameEntity game) {
            super(0);
            this.binding = binding;
            this.game = game;
        }

        @Override
        public Unit invoke() {
            binding.includeLayout.fourthText.setText(Optional
                    .ofNullable(CollectionsKt.firstOrNull(game.getApk()))
                    .map(ApkEntity::getSizeValue)
                    .orElse(""));
            return Unit.INSTANCE;
        }
    }

    /**
     * Sets the tag text to the tag's name, or to an empty string when there is no tag.
     */
    private static final class BindTagLambda extends Lambda<Unit> implements Function0<Unit> {
        private final TagStyleEntity tag;

        private final DspGameItemCustomBinding binding;

        BindTagLambda(DspGameItemCustomBinding binding, @Nullable TagStyleEntity tag) {
            super(0);
            this.binding = binding;
            this.tag = tag;
        }

        @Override
        public Unit invoke() {
            binding.includeLayout.sixthText.setText(Optional.ofNullable(tag).map(TagStyleEntity::getNameOrEmpty).orElse(""));
            return Unit.INSTANCE;
        }
    }

    /**
     * Static accessor for the bound game. It returns null until a bind finds a game.
     */
    @Nullable
    public static final GameEntity getGame(CustomGameItemViewHolder $this) {
        return $this.currentGame;
    }
}
