/*
 * Row that shows a collection's navigation entries through a NavigationHolder built lazily over
 * this row's binding. bindData stores the collection first, because the click callback reads it
 * later. It then fills or empties the nested list and sets the surface background. Link clicks
 * reach the outer listener with this row's adapter position and the bound collection's link data
 * added.
 */
package app.community.answer2;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.databinding.RecyclerNavigationCustomBinding;
import com.gh.gamecenter.entity.FollowCommonContentCollection;
import com.gh.gamecenter.entity.GameNavigationEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import java.util.Collections;
import java.util.List;

import home.custom.CustomPageModel;
import app.tracking.ExtensionsKt;

import app.home.custom.NavigationHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NavigationViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    private final RecyclerNavigationCustomBinding binding;
    @NotNull
    private final NavigationListener listener;
    /**
     * Replaced on every bindData and read only when a click arrives, so a click reports the
     * collection currently bound to this row.
     */
    private FollowCommonContentCollection data;

    @NotNull
    private final Lazy adapterLazy;

    public interface NavigationListener {
        void onLinkClick(int parentPosition, @NotNull LinkEntity link, @NotNull CustomPageModel.CollectionData data, @NotNull String entrance, @Nullable ExposureEvent exposureEvent);
    }

    public NavigationViewHolder(@NotNull RecyclerNavigationCustomBinding binding, @NotNull NavigationListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;

        // The NavigationHolder is created once per row, on the first getAdapter() call, which is
        // normally the first bindData.
        adapterLazy = LazyKt.lazy(new Function0<>() {
            @NotNull
            @Override
            public NavigationHolder invoke() {
                return new NavigationHolder(getBinding(), new NavigationHolder.NavigationListener() {
                    @Override
                    public void onLinkClick(@NotNull LinkEntity link, @NotNull String entrance, @Nullable ExposureEvent exposureEvent) {
                        // getAdapterPosition() is read at click time, so the listener gets the
                        // row's current position after items move, or RecyclerView.NO_POSITION
                        // (-1) if the row is no longer bound.
                        listener.onLinkClick(getAdapterPosition(), link, data.getNonNullLinkSolvaTia(), entrance, exposureEvent);
                    }
                });
            }
        });
    }

    public void bindData(@NotNull FollowCommonContentCollection data) {
        this.data = data;

        List<GameNavigationEntity> navigations = data.getNonNullLinkSolvaTia().getNavigations();
        // With a null or empty list the nested list is emptied, so a recycled row keeps no earlier
        // collection's navigations. The background is still set below.
        if (navigations != null && !navigations.isEmpty()) {
            getAdapter().bind(navigations, null);
        } else {
            getAdapter().getAdapter().updateData(Collections.emptyList(), null);
        }
        // 设置背景色
        itemView.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, itemView.getContext()));
    }

    @NotNull
    public RecyclerNavigationCustomBinding getBinding() {
        return binding;
    }

    private NavigationHolder getAdapter() {
        return (NavigationHolder) adapterLazy.getValue();
    }
}
