/*
 * Binds a followed collection's recommend entries into a RecommendListHolder created lazily over
 * this row's binding. bindData stores the collection before binding, so the click callback can
 * read it. It passes the recommends with an empty second list and then sets the surface
 * background.
 */
package app.community.answer2;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.databinding.ItemHomeRecommendListCustomBinding;
import com.gh.gamecenter.entity.FollowCommonContentCollection;
import com.gh.gamecenter.entity.HomeRecommend;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import app.tracking.ExtensionsKt;
import app.home.custom.RecommendListHolder;
import home.custom.CustomPageModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Row that shows a recommend list from a followed collection. Clicks from the nested list reach
 * the listener with getBindingAdapterPosition() and the bound collection added.
 */
public final class RecommendViewHolder extends RecyclerView.ViewHolder {
    public static final int MAX_VISIBLE = 5;
    @NotNull
    private final ItemHomeRecommendListCustomBinding binding;
    @NotNull
    private final RecommendListener listener;
    /**
     * Replaced on every bindData and read only inside the click callback, so a click always
     * reports the latest bound collection.
     */
    private FollowCommonContentCollection data;

    @NotNull
    private final Lazy adapterLazy;

    public interface RecommendListener {
        void onLinkClick(int parentPosition, @NotNull LinkEntity link, @NotNull CustomPageModel.CollectionData data, @NotNull String entrance, @Nullable ExposureEvent exposureEvent);
    }

    public RecommendViewHolder(@NotNull ItemHomeRecommendListCustomBinding binding, @NotNull RecommendListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;

        // Built once per row on the first getAdapter() call, so each later bind reuses the same
        // holder and callback.
        adapterLazy = LazyKt.lazy(new Function0<>() {
            @NotNull
            @Override
            public RecommendListHolder invoke() {
                return new RecommendListHolder(getBinding(), new RecommendListHolder.RecommendListener() {
                    @Override
                    public void onLinkClick(@NotNull LinkEntity link, @NotNull String text, @Nullable ExposureEvent exposureEvent) {
                        // The position is read when the click happens; it is
                        // RecyclerView.NO_POSITION (-1) if the row is not bound to an adapter at
                        // that moment.
                        listener.onLinkClick(getBindingAdapterPosition(), link, data.getNonNullLinkSolvaTia(), text, exposureEvent);
                    }
                });
            }
        });
    }

    public void bindData(@NotNull FollowCommonContentCollection data) {
        this.data = data;

        List<HomeRecommend> recommends = data.getNonNullLinkSolvaTia().getRecommends();
        // The recommends are passed on without a null or empty check, so how an empty list is
        // shown is left to RecommendListHolder.
        getAdapter().bind(recommends, CollectionsKt.emptyList());
        // The background is set on every bind, so a recycled row always ends up with the surface
        // colour.
        itemView.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, itemView.getContext()));
    }

    @NotNull
    public ItemHomeRecommendListCustomBinding getBinding() {
        return binding;
    }

    private RecommendListHolder getAdapter() {
        return (RecommendListHolder) adapterLazy.getValue();
    }
}
