/*
 * Row that shows a collection's slide list through a HomeSlideListUi, created lazily over this
 * row's binding and the given lifecycle owner. Attach and detach events of the enclosing
 * RecyclerView are forwarded to it through RecyclerVisibilityListener. bindData hands it the
 * slides together with a one-based row position. Link clicks go out with this row's position and
 * the bound collection, game clicks keep the inner position, and colour changes are dropped.
 */
package app.community.answer2;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.databinding.HomeSlideListCustomBinding;
import com.gh.gamecenter.entity.FollowCommonContentCollection;
import com.gh.gamecenter.entity.HomeSlide;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import java.util.List;

import app.discover.RecyclerVisibilityListener;
import app.tracking.ExtensionsKt;
import app.home.custom.HomeSlideListUi;
import home.custom.CustomPageModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SlideViewHolder extends RecyclerView.ViewHolder implements RecyclerVisibilityListener {

    @NotNull
    private final HomeSlideListCustomBinding binding;

    @NotNull
    private final Lazy adapterLazy;
    /**
     * Set by bindData and read only when a link click arrives, so the click reports the collection
     * that is currently bound.
     */
    private FollowCommonContentCollection data;

    public interface SlideListener {
        void onLinkClick(int parentPosition, @NotNull LinkEntity link, @NotNull CustomPageModel.CollectionData data, @NotNull String entrance, @Nullable ExposureEvent exposureEvent);
        void onGameClick(int parentPosition, @NotNull GameEntity game, @NotNull String entrance);
    }

    public SlideViewHolder(@NotNull HomeSlideListCustomBinding binding, @NotNull LifecycleOwner lifecycleOwner, @NotNull SlideListener listener) {
        super(binding.getRoot());
        this.binding = binding;

        // The outer listener is not kept in a field; only these anonymous callbacks capture it,
        // inside the single HomeSlideListUi built for this row.
        adapterLazy = LazyKt.lazy(new Function0<>() {
            @NotNull
            @Override
            public HomeSlideListUi invoke() {
                return new HomeSlideListUi(SlideViewHolder.this.getBinding(), lifecycleOwner, new HomeSlideListUi.SlideListener() {
                    @Override
                    public void onLinkClick(@NotNull LinkEntity link, @NotNull String entrance, @Nullable ExposureEvent exposureEvent) {
                        listener.onLinkClick(SlideViewHolder.this.getBindingAdapterPosition(), link, data.getNonNullLinkSolvaTia(), entrance, exposureEvent);
                    }

                    @Override
                    public void onGameClick(int position, @NotNull GameEntity gameEntity, @NotNull String entrance, @Nullable LinkEntity gameLink) {
                        listener.onGameClick(position, gameEntity, entrance);
                    }

                    @Override
                    public void onColorChanged(int i, boolean b) {

                    }
                });
            }
        });
    }

    @Override
    public void onRecyclerAttached(@Nullable RecyclerView recyclerView) {
        // getAdapter() creates the HomeSlideListUi if no bind has happened yet, so an attach that
        // comes before the first bind still reaches it.
        getAdapter().onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onRecyclerDetached(@Nullable RecyclerView recyclerView) {
        // Detach is forwarded to the same lazily held instance that received the attach.
        getAdapter().onDetachedFromRecyclerView(recyclerView);
    }

    public void bindData(@NotNull FollowCommonContentCollection data) {
        this.data = data;

        List<HomeSlide> slides = data.getNonNullLinkSolvaTia().getSlides().getSlide();
        // The zero-based binding position plus one is passed: a row at 2 passes 3, and an unbound
        // row (-1) passes 0.
        getAdapter().bindSlides(slides, getBindingAdapterPosition() + 1);
        getAdapter().updatePadding(false);
        // 设置背景色

        itemView.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, itemView.getContext()));
    }

    @NotNull
    public HomeSlideListCustomBinding getBinding() {
        return binding;
    }

    private HomeSlideListUi getAdapter() {
        return (HomeSlideListUi) adapterLazy.getValue();
    }
}
