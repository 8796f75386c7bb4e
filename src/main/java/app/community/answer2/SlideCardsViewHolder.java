/*
 * Row that shows a collection's slides with cards through a SlideCardsAdapter. The adapter is
 * built lazily over this row's binding, the shared SubSlideViewModel and the given lifecycle
 * owner. bindData stores the collection, hands its link data and a one-based row position to the
 * adapter, and calls updatePadding(false). Link and card clicks reach the outer listener with this
 * row's position and the bound collection. Game clicks keep the position the adapter reports, and
 * slide changes go nowhere.
 */
package app.community.answer2;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.databinding.HomeSlideWithCardsCustomBinding;
import com.gh.gamecenter.entity.FollowCommonContentCollection;
import com.gh.gamecenter.entity.HomeSubSlide;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import app.discover.SubSlideViewModel;
import app.tracking.ExtensionsKt;
import home.custom.CustomPageModel;
import app.home.custom.SlideCardsAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SlideCardsViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    private final HomeSlideWithCardsCustomBinding binding;

    @NotNull
    private final Lazy adapterLazy;
    @NotNull
    private final SubSlideViewModel useCase;
    @NotNull
    private final SlideCardsListener listener;
    /**
     * Set at the start of bindData, before the adapter is bound, so every callback reads the
     * collection that is currently shown.
     */
    private FollowCommonContentCollection data;

    public interface SlideCardsListener {
        void onLinkClick(int parentPosition, @NotNull LinkEntity link, @NotNull CustomPageModel.CollectionData data, @NotNull String entrance, @Nullable ExposureEvent exposureEvent);
        void onGameClick(int parentPosition, @NotNull GameEntity gameEntity, @NotNull String entrance);
    }

    public SlideCardsViewHolder(@NotNull HomeSlideWithCardsCustomBinding binding, @NotNull SubSlideViewModel useCase,
                                @NotNull LifecycleOwner lifecycleOwner, @NotNull SlideCardsListener listener) {
        super(binding.getRoot());
        this.useCase = useCase;
        this.listener = listener;
        this.binding = binding;

        // The adapter is created once per row, on the first getAdapter() call in bindData, and
        // keeps the callback below for the row's lifetime.
        adapterLazy = LazyKt.lazy(new Function0<>() {
            @NotNull
            @Override
            public SlideCardsAdapter invoke() {
                return new SlideCardsAdapter(SlideCardsViewHolder.this.useCase, lifecycleOwner, getBinding(),0, null, "", new SlideCardsAdapter.SlideCardsAdapterListener() {
                    @Override
                    public void onLinkClick(@NotNull LinkEntity link, @NotNull String entrance, @Nullable ExposureEvent exposureEvent) {
                        listener.onLinkClick(getBindingAdapterPosition(), link, data.getNonNullLinkSolvaTia(), entrance, exposureEvent);
                    }

                    @Override
                    public void onGameClick(int position, @NotNull GameEntity gameEntity, @NotNull String entrance, @Nullable LinkEntity linkEntity) {
                        // The position passed on is the one the adapter reports, not this row's
                        // binding adapter position; the link argument is dropped.
                        listener.onGameClick(position, gameEntity, entrance);
                    }

                    @Override
                    public void onCardClick(@NotNull GameEntity gameEntity, @NotNull HomeSubSlide subSlide, @NotNull String entrance) {
                        // A card click is reported as a link click, carrying the sub-slide's
                        // resolved link and no exposure event.
                        listener.onLinkClick(getBindingAdapterPosition(), subSlide.getResolvedLink(), data.getNonNullLinkSolvaTia(), entrance, null);
                    }

                    @Override
                    public void onSlideChanged(int i, boolean b) {

                    }
                });
            }

        });
    }

    public void bindData(@NotNull FollowCommonContentCollection data) {
        this.data = data;

        // getBindingAdapterPosition() is zero-based, so adding 1 gives a one-based position: a row
        // at 0 passes 1, and an unbound row (-1) passes 0.
        getAdapter().bindCollection(data.getNonNullLinkSolvaTia(), getBindingAdapterPosition() + 1);
        getAdapter().updatePadding(false);
        // 设置背景色
        itemView.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, itemView.getContext()));
    }

    @NotNull
    public HomeSlideWithCardsCustomBinding getBinding() {
        return binding;
    }

    private SlideCardsAdapter getAdapter() {
        return (SlideCardsAdapter) adapterLazy.getValue();
    }
}
