/*
 * Binds a content label group into a titled, horizontally scrolling list: a title row sits above a
 * RecyclerView that is fed by a lazily built adapter. bindData first fills the title through the
 * shared TitleBinder, passing a callback that reports a refresh for that group. It then sets up
 * the RecyclerView on the first call only and hands the group to the adapter. The layout manager
 * and adapter are both created on first access from the binding root's context. The adapter's item
 * clicks and exposures come back through the forwarding listener class to the Listener given at
 * construction, which also receives refreshes.
 */
package com.gh.gamecenter.home.custom.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.SpacingItemDecoration;
import com.gh.gamecenter.databinding.SolvaTiaListCustomBinding;
import com.gh.gamecenter.databinding.LayoutTitleCustomBinding;
import com.gh.gamecenter.entity.SolvaTiaContentEntity;
import com.gh.gamecenter.entity.ExposureLinkEntity;
import com.gh.gamecenter.home.custom.adapter.CustomSolvaTiaAdapter;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import model.CollectionEntity;

public final class CommonContentHorizontalSlideListUi {
    public final SolvaTiaListCustomBinding binding;
    public final Listener listener;

    /**
     * Kotlin's default lazy is synchronized, so this is built once on the first getLayoutManager
     * call and shared by the RecyclerView and the scroll listener.
     */
    public final Lazy layoutManager;

    /**
     * Built on the first getAdapter call with a listener bound to this ui; bindData both installs
     * it and feeds it data, so every bind reuses the same instance.
     */
    public final Lazy adapter;

    /**
     * Stateless title helper shared by all instances, built in the static block through the marker
     * constructor.
     */
    public static final TitleBinder Companion;

    static {
        Companion = new TitleBinder(null);
    }

    public static final class TitleBinder {
        public TitleBinder() {}

        /**
         * trackInvoke runs only when the right text is tapped, and this call attaches it only when
         * that text is non-empty; the refresh animation and user group are passed true on every
         * call.
         */
        public final void bindTitle(@NotNull CollectionEntity.ContentLabelGroup contentLabelGroup, @NotNull LayoutTitleCustomBinding layoutTitleCustomBinding, @NotNull Function0<Unit> function0) {
            Intrinsics.checkNotNullParameter(contentLabelGroup, "data");
            Intrinsics.checkNotNullParameter(layoutTitleCustomBinding, "layoutTitle");
            Intrinsics.checkNotNullParameter(function0, "trackInvoke");
            LottieAnimationView lavRefresh = layoutTitleCustomBinding.refreshAnim;
            Intrinsics.checkNotNullExpressionValue(lavRefresh, "lavRefresh");
            ExtensionsKt.setViewGoneOrVisible(lavRefresh, true);
            ConstraintLayout gUser = layoutTitleCustomBinding.userGroup;
            Intrinsics.checkNotNullExpressionValue(gUser, "gUser");
            ExtensionsKt.setViewGoneOrVisible(gUser, true);
            layoutTitleCustomBinding.titleTv.setText(contentLabelGroup.getName());
            // For example, a rightText of "" takes this branch and passes true, while "More" takes
            // the else branch, passes false and sets both the text and the click handler.
            if (contentLabelGroup.getRightText().length() == 0) {
                TextView textView = layoutTitleCustomBinding.rightTv;
                Intrinsics.checkNotNullExpressionValue(textView, "tvRight");
                ExtensionsKt.setViewGoneOrVisible(textView, true);
            } else {
                TextView textView2 = layoutTitleCustomBinding.rightTv;
                Intrinsics.checkNotNullExpressionValue(textView2, "tvRight");
                ExtensionsKt.setViewGoneOrVisible(textView2, false);
                layoutTitleCustomBinding.rightTv.setText(contentLabelGroup.getRightText());
                layoutTitleCustomBinding.rightTv.setOnClickListener((v) -> onTitleClick(function0, v));
            }
        }

        /**
         * Target of the right-text click lambda; it ignores the view and runs the captured
         * callback once per tap.
         */
        public static final void onTitleClick(Function0 function0, View view) {
            Intrinsics.checkNotNullParameter(function0, "$trackInvoke");
            function0.invoke();
        }

        public /* synthetic */ TitleBinder(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Construction does no view work: the layout manager and adapter wait for their first access,
     * which bindData triggers.
     */
    public CommonContentHorizontalSlideListUi(@NotNull SolvaTiaListCustomBinding solvaTiaListCustomBinding, @NotNull Listener listener) {
        Intrinsics.checkNotNullParameter(solvaTiaListCustomBinding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding = solvaTiaListCustomBinding;
        this.listener = listener;
        this.layoutManager = LazyKt.lazy(new LayoutManagerInit());
        this.adapter = LazyKt.lazy(new AdapterInit());
    }

    // Accessors used by the callback and listener classes
    public static final Context getContextOf(CommonContentHorizontalSlideListUi ui) {
        return ui.getContext();
    }

    public static final LinearLayoutManager getLayoutManagerOf(CommonContentHorizontalSlideListUi ui) {
        return ui.getLayoutManager();
    }

    public static final Listener getListenerOf(CommonContentHorizontalSlideListUi ui) {
        return ui.listener;
    }

    /**
     * Can be called again for each new group; the title, the title color and the adapter data are
     * refreshed every time.
     */
    public final void bindData(@NotNull CollectionEntity.ContentLabelGroup data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The title color is reapplied on every bind and is resolved from a resource id against
        // the binding root's context.
        this.binding.layoutTitle.tvTitle.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100636, getContext()));
        LayoutTitleCustomBinding layoutTitle = this.binding.layoutTitle;
        Intrinsics.checkNotNullExpressionValue(layoutTitle, "layoutTitle");
        // RefreshCallback captures this group, so tapping the right text reports the group that
        // was bound at that moment.
        Companion.bindTitle(data, layoutTitle, new RefreshCallback(data));
        // A null adapter marks the first bind of this RecyclerView, so the setup inside runs once;
        // repeating it would stack another 8dp spacing decoration and another scroll listener on
        // every bind.
        if (this.binding.recyclerView.getAdapter() == null) {
            binding.recyclerView.addItemDecoration(new SpacingItemDecoration(false, true, false, false, ExtensionsKt.dpToPx(8.0f), 0, 0, 0, 237, null));
            binding.recyclerView.setLayoutManager(getLayoutManager());
            this.binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                    super.onScrollStateChanged(recyclerView, newState);
                    // This check passes only when scrolling settles (state 0 is idle) and no item
                    // is completely visible (-1).
                    if (newState == 0 && getLayoutManagerOf(CommonContentHorizontalSlideListUi.this).findLastCompletelyVisibleItemPosition() == -1) {
                        getLayoutManagerOf(CommonContentHorizontalSlideListUi.this).findLastVisibleItemPosition();
                    }
                }
            });
            binding.recyclerView.setAdapter(getAdapter());
        }
        // Runs on every bind, including the first, after the adapter has been installed above.
        getAdapter().bindData(data);
    }

    /**
     * Zero-argument callback handed to bindTitle; invoking it forwards the captured group to
     * Listener.onRefresh.
     */
    private final class RefreshCallback extends Lambda<Unit> implements Function0<Unit> {
        private final CollectionEntity.ContentLabelGroup data;

        public RefreshCallback(CollectionEntity.ContentLabelGroup data) {
            super(0);
            this.data = data;
        }

        @Override
        public Unit invoke() {
            invokeRefresh();
            return Unit.INSTANCE;
        }

        private void invokeRefresh() {
            getListenerOf(CommonContentHorizontalSlideListUi.this).onRefresh(this.data);
        }
    }

    private final class LayoutManagerInit extends Lambda<LinearLayoutManager> implements Function0<LinearLayoutManager> {
        public LayoutManagerInit() {
            super(0);
        }

        @Override
        @NotNull
        public final LinearLayoutManager invoke() {
            // Orientation 0 is horizontal and false means not reversed, which gives a
            // left-to-right row.
            return new LinearLayoutManager(getContextOf(CommonContentHorizontalSlideListUi.this), 0, false);
        }
    }

    private final class AdapterInit extends Lambda<CustomSolvaTiaAdapter> implements Function0<CustomSolvaTiaAdapter> {
        public AdapterInit() {
            super(0);
        }

        @Override
        @NotNull
        public final CustomSolvaTiaAdapter invoke() {
            // The adapter gets a new forwarding listener that holds this ui, so its exposure and
            // click calls reach the Listener.
            return new CustomSolvaTiaAdapter(getContextOf(CommonContentHorizontalSlideListUi.this), new CommonContentHorizontalSlideListUi$HorizontalSlideAdapterListener(CommonContentHorizontalSlideListUi.this));
        }
    }

    @NotNull
    public final SolvaTiaListCustomBinding getBinding() {
        return this.binding;
    }

    /**
     * Every context used in this class comes from the binding's root view.
     */
    public final Context getContext() {
        Context context = this.binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return context;
    }

    public final LinearLayoutManager getLayoutManager() {
        return (LinearLayoutManager) this.layoutManager.getValue();
    }

    public final CustomSolvaTiaAdapter getAdapter() {
        return (CustomSolvaTiaAdapter) this.adapter.getValue();
    }

    /**
     * Callbacks the host supplies: onRefresh comes from the title's right text, and item exposure
     * and click come from the adapter with the item's position.
     */
    public interface Listener {
        void onRefresh(@NotNull CollectionEntity.ContentLabelGroup contentLabelGroup);
        void onItemExposure(int position, @NotNull ExposureLinkEntity exposureLinkEntity);
        void onItemClick(int position, @NotNull SolvaTiaContentEntity solvaTiaContentEntity);
    }

}
