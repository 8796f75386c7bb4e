/*
 * Shows game navigation entries as a grid in a RecyclerView from view binding and forwards each
 * link click to the caller's NavigationListener. The layout manager and adapter are created lazily
 * on first access, both from the context of the binding's root view, and are then reused by every
 * bind. bind sets the RecyclerView up once, recognised by its adapter still being null, and then
 * hands the list and exposure events to the adapter.
 */
package app.home.custom;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.tracking.ExtensionsKt;
import app.ui.widget.GridSpacingItemDecoration;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.databinding.RecyclerNavigationCustomBinding;
import com.gh.gamecenter.entity.GameNavigationEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.home.custom.adapter.CustomGameNavigationAdapter;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationHolder {
    @NotNull
    public final RecyclerNavigationCustomBinding binding;
    @NotNull
    public final NavigationListener listener;
    @NotNull
    public final Lazy layoutManager = LazyKt.lazy(new Function0<GridLayoutManager>() {
        @Override
        @NotNull
        public GridLayoutManager invoke() {
            return new GridLayoutManager(getContext(), 4);
        }
    });
    @NotNull
    public final Lazy adapter = LazyKt.lazy(new Function0<CustomGameNavigationAdapter>() {
        @Override
        @NotNull
        public CustomGameNavigationAdapter invoke() {
            return new CustomGameNavigationAdapter(getContext(), new CustomGameNavigationAdapter.LinkClickListener() {
                @Override
                public void onLinkClicked(@NotNull LinkEntity link, @NotNull String text, @Nullable ExposureEvent exposureEvent) {
                    Intrinsics.checkNotNullParameter(link, "link");
                    Intrinsics.checkNotNullParameter(text, "text");

                    listener.onLinkClick(link, text, exposureEvent);
                }
            });
        }
    });

    public NavigationHolder(@NotNull RecyclerNavigationCustomBinding binding, @NotNull NavigationListener listener) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.binding = binding;
        this.listener = listener;
    }

    @NotNull
    public final RecyclerNavigationCustomBinding getBinding() {
        return binding;
    }

    public final GridLayoutManager getLayoutManager() {
        return (GridLayoutManager) layoutManager.getValue();
    }

    public final CustomGameNavigationAdapter getAdapter() {
        return (CustomGameNavigationAdapter) adapter.getValue();
    }

    /**
     * Reads the context from the bound root view each time instead of storing it.
     */
    public final Context getContext() {
        Context context = getBinding().getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

        return context;
    }

    public final void bind(@Nullable List<GameNavigationEntity> gameNavigations, @Nullable List<ExposureEvent> exposureEvents) {
        // A null adapter marks a view not yet set up; doing this only once keeps repeated binds
        // from adding another spacing decoration each time.
        if (getBinding().recyclerView.getAdapter() == null) {
            getBinding().recyclerView.setLayoutManager(getLayoutManager());
            // The first argument, 4, equals the layout manager's column count.
            getBinding().recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ExtensionsKt.dpToPxFloat(8f), false, ExtensionsKt.dpToPxFloat(16f)));
            getBinding().recyclerView.setAdapter(getAdapter());
            getBinding().recyclerView.setNestedScrollingEnabled(false);
        }
        // A null or empty list empties the grid, so a recycled row keeps no earlier navigations.
        if (!(gameNavigations == null || gameNavigations.isEmpty())) {
            getAdapter().updateData(gameNavigations, exposureEvents);
        } else {
            getAdapter().updateData(Collections.emptyList(), exposureEvents);
        }
    }

    /**
     * Receives each navigation link click with its text and optional exposure event.
     */
    public interface NavigationListener {
        void onLinkClick(@NotNull LinkEntity link, @NotNull String text, @Nullable ExposureEvent exposureEvent);
    }
}
