/*
 * Binds a home-page card that shows a title bar above a snapping list of game comment cards. On
 * each bind it schedules a task through ThreadUtils that builds an exposure event for every
 * comment's game. It also fills in the title and, only the first time, attaches the adapter and
 * snap helper to the RecyclerView. Finally it submits the comment list to the adapter. The adapter
 * and the CommentPresenter returned by getEventHelper are both created lazily on first use. The
 * adapter's click handler and the title's right-hand button both call into that same presenter.
 */
package app.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.databinding.HomeBravimexListCustomBinding;
import com.gh.gamecenter.databinding.LayoutTitleCustomBinding;
import com.gh.gamecenter.entity.BravimexCommentEntity;
import com.gh.gamecenter.home.custom.adapter.CustomHomeBravimexAdapter;
import com.gh.gamecenter.home.custom.adapter.CustomBaseChildAdapter;
import com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder;

import app.tracking.CenterSnapHelper;
import app.tracking.ExtensionsKt;

import app.analytics.GameBbsTracker;
import app.discover.CustomPageExposureExtKt;
import com.gh.gamecenter.home.custom.CustomPageViewModel;
import app.presenter.CommentPresenter;
import core.ThreadUtils;

import home.custom.CardItem;
import home.custom.CustomBravimexItem;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class BravimexListViewHolder extends SubjectTitleViewHolder {
    @NotNull
    public final Lazy bravimexAdapterLazy;
    @NotNull
    public final Lazy bravimexViewModelLazy;
    @NotNull
    public final HomeBravimexListCustomBinding binding;

    public BravimexListViewHolder(@NotNull CustomPageViewModel viewModel, @NotNull HomeBravimexListCustomBinding binding) {
        super(viewModel, binding.getRoot());
        this.binding = binding;
        // NONE does no locking, so two threads asking for the presenter at the same first moment
        // could each build one.
        this.bravimexViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyBravimexViewModel(viewModel));
        // The default lazy mode is synchronized. The adapter gets a click handler that holds this
        // holder, so card clicks reach getEventHelper.
        this.bravimexAdapterLazy = LazyKt.lazy(() -> {
            Context context = this.itemView.getContext();
            CommentPresenter eventHelper = this.getEventHelper();
            return new CustomHomeBravimexAdapter(context, eventHelper, new BravimexItemClickHandler(this));
        });
    }

    public final CustomHomeBravimexAdapter getBravimexAdapter() {
        return (CustomHomeBravimexAdapter) this.bravimexAdapterLazy.getValue();
    }

    @Override
    public void bind(@NotNull CardItem cardItem) {
        super.bind(cardItem);
        if (cardItem instanceof CustomBravimexItem) {
            // The exposure events are built in a posted task rather than inline, so they may not
            // yet be set on the games when submitList below runs.
            ThreadUtils.postTask$default(true, false, () -> {
                bindBravimexList((CustomBravimexItem) cardItem);
                return Unit.INSTANCE;
            }, 2, null);
            bindTitle();
            // Guarded so that rebinding a recycled holder reuses the existing adapter and does not
            // attach a second snap helper.
            if (this.binding.recyclerView.getAdapter() == null) {
                this.binding.recyclerView.setAdapter(getBravimexAdapter());
                this.binding.recyclerView.setNestedScrollingEnabled(false);
                // The 4dp value is converted to pixels before it is given to the snap helper.
                new CenterSnapHelper(ExtensionsKt.dpToPxFloat(4.0f)).attachToRecyclerView(this.binding.recyclerView);
            }
            getBravimexAdapter().submitList(((CustomBravimexItem) cardItem).getComments(), false);
        }
    }

    public final void bindTitle() {
        LayoutTitleCustomBinding layoutTitleCustomBinding = this.binding.layoutTitle;
        // Shows the refresh animation and the user group. It sets fixed title and right-hand texts
        // and routes the right-hand text to onViewAllClick.
        applyPrimaryTitleColor(layoutTitleCustomBinding);
        LottieAnimationView lottieAnimationView = this.binding.layoutTitle.refreshAnim;
        ExtensionsKt.setVisible(lottieAnimationView, true);
        ConstraintLayout constraintLayout = this.binding.layoutTitle.userGroup;
        ExtensionsKt.setVisible(constraintLayout, true);
        this.binding.layoutTitle.titleTv.setText("安利墙");
        this.binding.layoutTitle.rightTv.setText("全部");
        this.binding.layoutTitle.rightTv.setOnClickListener(view -> onViewAllClick(this, view));
    }

    /**
     * Static, with the holder passed in by the lambda. It records the top-right button click, then
     * asks the presenter to open the full list.
     */
    public static final void onViewAllClick(BravimexListViewHolder holder, View view) {
        GameBbsTracker.trackHomeShareWallButtonClick("右上角");
        holder.getEventHelper().onTagClicked();
    }

    /**
     * Gives each comment's game an exposure event. The event is built from the game, a wall
     * source, the page's sources, the comment's position counted from 0, the card's column index
     * and the card's track data. For example, the third comment gets index 2.
     */
    public final void bindBravimexList(CustomBravimexItem customBravimexItem) {
        int index = 0;
        for (Object comment : customBravimexItem.getComments()) {
            int nextIndex = index + 1;
            // Index only goes negative if the count passes Integer.MAX_VALUE, and then
            // throwIndexOverflow throws instead of building an event with a wrapped position.
            if (index >= 0) {
                BravimexCommentEntity bravimexCommentEntity = (BravimexCommentEntity) comment;
                bravimexCommentEntity.getGame().setExposureEvent(CustomPageExposureExtKt.createExposureEvent(bravimexCommentEntity.getGame().toGameEntity(), CollectionsKt.listOf(new ExposureSource("安利墙", "")), getExposureSource().getExposureSources(), index, customBravimexItem.getColumnIndex(), createTrackData(customBravimexItem)));
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
            }
        }
    }

    @NotNull
    public final HomeBravimexListCustomBinding getBinding() {
        return this.binding;
    }

    @Override
    @NotNull
    public CommentPresenter getEventHelper() {
        // Narrows the parent's presenter type to the lazily built CommentPresenter, created on the
        // first call.
        return (CommentPresenter) this.bravimexViewModelLazy.getValue();
    }
}
