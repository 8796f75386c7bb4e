/*
 * Binds a follow-feed row that shows a group of navigation links and reports each link tap
 * together with the row's position and label group. bind stores the collection in data, passes its
 * navigation entries to a NavigationAdapter built on first use, and sets the row background. The
 * adapter is built from this holder's binding, and its link callback reads data and the current
 * adapter position only when a tap happens. Because of this, bind must run before any tap reaches
 * the callback.
 */
package com.gh.gamecenter.forum.home.follow.viewholder;

import navigation.NavigationAdapter;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import core.Lazy;
import core.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.RecyclerNavigationCustomBinding;
import com.gh.gamecenter.entity.FollowCommonContentCollection;
import com.gh.gamecenter.entity.GameNavigationEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import content.CollectionEntity;

public final class FollowNavigationViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final RecyclerNavigationCustomBinding binding;
    @NotNull
    public final OnNavigationClickListener listener;
    @NotNull
    public final Lazy adapter$delegate;
    /**
     * Set only by bind. A link tap before the first bind throws an uninitialized-property
     * exception instead of passing null to the listener.
     */
    public FollowCommonContentCollection data;

    public FollowNavigationViewHolder(@NotNull RecyclerNavigationCustomBinding recyclerNavigationCustomBinding, @NotNull OnNavigationClickListener onNavigationClickListener) {
        Intrinsics.checkNotNullParameter(recyclerNavigationCustomBinding, "binding");
        Intrinsics.checkNotNullParameter(onNavigationClickListener, "listener");
        super(recyclerNavigationCustomBinding.getRoot());
        this.binding = recyclerNavigationCustomBinding;
        this.listener = onNavigationClickListener;
        // Nothing is built here. getAdapter reads the value through this delegate, so the provider
        // builds the adapter when it is first needed.
        this.adapter$delegate = LazyKt.lazy(new NavigationAdapterProvider(this));
    }

    // Creates the navigation adapter on first access; link clicks are passed on to the listener
    static final class NavigationAdapterProvider extends Lambda implements Function0<NavigationAdapter> {
        /**
         * The holder whose binding, listener, data and position the adapter's link callback reads
         * at tap time.
         */
        final FollowNavigationViewHolder holder;

        NavigationAdapterProvider(FollowNavigationViewHolder followNavigationViewHolder) {
            this.holder = followNavigationViewHolder;
            super(0);
        }

        @NotNull
        public final NavigationAdapter invoke() {
            // The adapter gets the same binding as the view holder, so it works on this row's
            // views.
            return new NavigationAdapter(this.holder.getBinding(), new NavigationAdapter.OnLinkClickListener() {
                @Override
                public void onLinkClick(@NotNull LinkEntity linkEntity, @NotNull String str, @Nullable ExposureEvent exposureEvent) {
                    Intrinsics.checkNotNullParameter(linkEntity, "link");
                    Intrinsics.checkNotNullParameter(str, "text");
                    OnNavigationClickListener navigationListener = NavigationAdapterProvider.this.holder.listener;
                    // The position is read when the tap happens, not during bind, so it follows
                    // any moves made since then. RecyclerView returns NO_POSITION (-1) here when
                    // the holder has no current adapter position.
                    int bindingAdapterPosition = NavigationAdapterProvider.this.holder.getBindingAdapterPosition();
                    FollowCommonContentCollection collection = NavigationAdapterProvider.this.holder.data;
                    // This throws if bind has not run yet, so the null assignment after it is
                    // never reached.
                    if (collection == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("data");
                        collection = null;
                    }
                    // Passes on the position, the tapped link, the bound collection's label group,
                    // the text the adapter supplied and the optional exposure event.
                    navigationListener.onNavigationClick(bindingAdapterPosition, linkEntity, collection.getLabelGroup(), str, exposureEvent);
                }
            });
        }
    }

    @NotNull
    public final RecyclerNavigationCustomBinding getBinding() {
        return this.binding;
    }

    public final NavigationAdapter getAdapter() {
        return (NavigationAdapter) this.adapter$delegate.getValue();
    }

    public final void bind(@NotNull FollowCommonContentCollection followCommonContentCollection) {
        Intrinsics.checkNotNullParameter(followCommonContentCollection, "data");
        this.data = followCommonContentCollection;
        // The adapter receives the list only when it is non-null and has at least one entry;
        // otherwise setItems is not called.
        List<GameNavigationEntity> navigations = followCommonContentCollection.getLabelGroup().getNavigations();
        if (!(navigations == null || navigations.isEmpty())) {
            getAdapter().setItems(navigations, null);
        }
        View view = this.itemView;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // 2131100687 is the background color resource
        view.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100687, context));
    }

    public interface OnNavigationClickListener {
        /**
         * The first argument is the holder's binding adapter position at tap time, and the fourth
         * is the text the adapter sent with the link.
         */
        void onNavigationClick(int i, @NotNull LinkEntity linkEntity, @NotNull CollectionEntity.ContentLabelGroup contentLabelGroup, @NotNull String link, @Nullable ExposureEvent exposureEvent);
    }
}
