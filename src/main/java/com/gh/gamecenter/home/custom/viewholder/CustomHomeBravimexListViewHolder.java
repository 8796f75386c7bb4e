/*
 * Shows the bravimex wall section of the custom page from a CustomAmwayItem. bind gives each game
 * its exposure event through an AdManager callback, fills the title bar and sets up the nested
 * list (adapter, nested scrolling off, left snap helper) once, then submits the item's bravimex
 * list. Clicks from the child adapter go to the comment, user or game handler of the
 * ChildEventHelper, and each one also sends an analytics event. Card types other than
 * CustomAmwayItem get only the base bind.
 */
package com.gh.gamecenter.home.custom.viewholder;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.LeftPagerSnapHelper;
import com.gh.gamecenter.databinding.HomeBravimexListCustomBinding;
import com.gh.gamecenter.databinding.LayoutTitleCustomBinding;
import com.gh.gamecenter.entity.BravimexCommentEntity;
import com.gh.gamecenter.home.custom.CustomPageViewModel;
import com.gh.gamecenter.home.custom.adapter.CustomBaseChildAdapter;
import com.gh.gamecenter.home.custom.adapter.CustomHomeBravimexAdapter;

import org.jetbrains.annotations.NotNull;


import ads.AdManager;

import java.util.Iterator;

import exposureevent.ExposureEventFactory;

import eventhelper.ChildEventHelper;

import customitem.CustomAmwayItem;
import home.custom.CardItem;
import helper.AnalyticsTracker;

/**
 * Section holding the bravimex list. The nested RecyclerView is configured once and then receives a
 * new list on each bind.
 */
public final class CustomHomeBravimexListViewHolder extends BaseCustomViewHolder {
    @NotNull
    public final HomeBravimexListCustomBinding binding;

    /**
     * The ChildEventHelper is created on the first getEventTracker call. LazyThreadSafetyMode.NONE
     * means that first access is not synchronized.
     */
    @NotNull
    public final Lazy helper$delegate;

    /**
     * This uses the default synchronized lazy. Building the adapter calls getEventTracker, so the
     * first getAdapter also creates the helper.
     */
    @NotNull
    public final Lazy adapter$delegate;

    /**
     * Used as the body of the AdManager callback in bind, so the exposure setup for the list runs
     * whenever AdManager invokes it.
     */
    public static final void runBravimexBind$lambda$0(CustomHomeBravimexListViewHolder this$0, CustomAmwayItem item) {
        this$0.bindBravimexList(item);
    }

    /**
     * Sends the analytics click for the header's "more" text before the helper handles the
     * navigation.
     */
    public static final void onMoreClick$lambda$1(CustomHomeBravimexListViewHolder this$0, View view) {
        AnalyticsTracker.trackClick("右上角");
        this$0.getEventTracker().onMoreClick();
    }

    public CustomHomeBravimexListViewHolder(@NotNull final CustomPageViewModel viewModel, @NotNull HomeBravimexListCustomBinding binding) {
        super(viewModel, binding.getRoot());
        this.binding = binding;
        this.helper$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ChildEventHelper>() {
            @Override // kotlin.jvm.functions.Function0
            @NotNull
            public final ChildEventHelper invoke() {
                return new ChildEventHelper(viewModel);
            }
        });
        this.adapter$delegate = LazyKt.lazy(new Function0<CustomHomeBravimexAdapter>() {
            @Override // kotlin.jvm.functions.Function0
            @NotNull
            public final CustomHomeBravimexAdapter invoke() {
                Context context = CustomHomeBravimexListViewHolder.this.itemView.getContext();
                return new CustomHomeBravimexAdapter(context, CustomHomeBravimexListViewHolder.this.getEventTracker(), new Function3<View, Integer, BravimexCommentEntity, Unit>() {
                    @Override // kotlin.jvm.functions.Function3
                    public Unit invoke(@NotNull View v, Integer position, @NotNull BravimexCommentEntity bravimex) {
                        // The clicked child view decides which page to open and which area is tracked
                        int id = v.getId();
                        // The rating block opens the comment, using the game and comment ids. The
                        // avatar container opens the user, with a null user id sent as "". Any
                        // other clicked view counts as a game click, with its adapter position. A
                        // null game title is reported as "" in each analytics call.
                        if (id == R.id.rating_block) {
                            CustomHomeBravimexListViewHolder.this.getEventTracker().onCommentClick(bravimex.getGame().getId(), bravimex.getComment().getId());
                            String gameName = bravimex.getGame().getTitle();
                            AnalyticsTracker.trackBravimexClick(gameName != null ? gameName : "", bravimex.getGame().getId(), "评论内容");
                        } else if (id == R.id.user_icon_container) {
                            ChildEventHelper eventTracker = CustomHomeBravimexListViewHolder.this.getEventTracker();
                            String userId = bravimex.getComment().getUserInfo().getId();
                            eventTracker.onUserClick(userId == null ? "" : userId);
                            String gameName = bravimex.getGame().getTitle();
                            AnalyticsTracker.trackBravimexClick(gameName != null ? gameName : "", bravimex.getGame().getId(), "用户信息");
                        } else {
                            CustomHomeBravimexListViewHolder.this.getEventTracker().onGameClick(bravimex.getGame().getId(), bravimex.getGame().getTitle(), position.intValue());
                            String gameName = bravimex.getGame().getTitle();
                            AnalyticsTracker.trackBravimexClick(gameName != null ? gameName : "", bravimex.getGame().getId(), "游戏信息");
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        });
    }

    @Override // com.gh.gamecenter.home.custom.viewholder.BaseCustomViewHolder
    @NotNull
    public ChildEventHelper getEventTracker() {
        return (ChildEventHelper) this.helper$delegate.getValue();
    }

    /**
     * Assigns an exposure event to each game, using its position in the list: the third entry gets
     * index 2. The event is stored on the game entity, which is where the item view holder's
     * getExposureEvent reads it. The negative-index check throws only if the counter wraps past
     * Integer.MAX_VALUE.
     */
    public final void bindBravimexList(CustomAmwayItem item) {
        Iterator<BravimexCommentEntity> iterator = item.getBravimexList().iterator();
        int index = 0;
        while (iterator.hasNext()) {
            int nextIndex = index + 1;
            BravimexCommentEntity bravimex = iterator.next();
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            bravimex.getGame().setExposureEvent(ExposureEventFactory.create(bravimex.getGame().getGameEntity(), CollectionsKt.listOf(new ExposureSource("安利墙", "")), getExposureHelper().getExposureSource(), index, item.getSourceId(), createTrackData(item)));
            index = nextIndex;
        }
    }

    public final CustomHomeBravimexAdapter getAdapter() {
        return (CustomHomeBravimexAdapter) this.adapter$delegate.getValue();
    }

    @NotNull
    public final HomeBravimexListCustomBinding getBinding() {
        return this.binding;
    }

    /**
     * Sets a fixed title and "more" label, and calls setViewGoneOrVisible with true for the
     * refresh animation and the user group. The click listener on the "more" text is replaced on
     * every bind.
     */
    public final void bindTitle() {
        LayoutTitleCustomBinding layoutTitleCustomBinding = this.binding.layoutTitle;
        setTitleTextColor(layoutTitleCustomBinding);
        LottieAnimationView lottieAnimationView = this.binding.layoutTitle.refreshAnim;
        ExtensionsKt.setViewGoneOrVisible(lottieAnimationView, true);
        ConstraintLayout constraintLayout = this.binding.layoutTitle.userGroup;
        ExtensionsKt.setViewGoneOrVisible(constraintLayout, true);
        this.binding.layoutTitle.titleTv.setText("安利墙");
        this.binding.layoutTitle.moreTv.setText("全部");
        this.binding.layoutTitle.moreTv.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                CustomHomeBravimexListViewHolder.onMoreClick$lambda$1(CustomHomeBravimexListViewHolder.this, view);
            }
        });
    }

    @Override // com.gh.gamecenter.home.custom.viewholder.BaseCustomViewHolder
    public void bind(@NotNull final CardItem item) {
        super.bind(item);
        if (item instanceof CustomAmwayItem) {
            // The exposure events are set inside the callback passed to AdManager.runWithCallback,
            // not directly. When they are ready compared with the submitList call below depends on
            // when AdManager runs the callback.
            AdManager.runWithCallback$default(true, false, new Function0<Unit>() {
                @Override // kotlin.jvm.functions.Function0
                public Unit invoke() {
                    CustomHomeBravimexListViewHolder.runBravimexBind$lambda$0(CustomHomeBravimexListViewHolder.this, (CustomAmwayItem) item);
                    return Unit.INSTANCE;
                }
            }, 2, null);
            bindTitle();
            // The null-adapter check limits setup to the first bind of this RecyclerView. Without
            // it, attaching a second snap helper would fail, because RecyclerView throws
            // IllegalStateException when a fling listener is already set.
            if (this.binding.recyclerView.getAdapter() == null) {
                this.binding.recyclerView.setAdapter(getAdapter());
                this.binding.recyclerView.setNestedScrollingEnabled(false);
                new LeftPagerSnapHelper(ExtensionsKt.dpToPx(4.0f)).attachToRecyclerView(this.binding.recyclerView);
            }
            // The list is resubmitted on every bind, including rebinds of the same item.
            CustomBaseChildAdapter.submitList$default(getAdapter(), ((CustomAmwayItem) item).getBravimexList(), false, 2, null);
        }
    }
}
