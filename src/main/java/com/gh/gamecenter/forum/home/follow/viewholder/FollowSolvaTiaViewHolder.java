/*
 * Row holder for a horizontally sliding content collection on the follow page. bind keeps the
 * FollowCommonContentCollection wrapper in _data and hands only its inner collection to a
 * CommonContentHorizontalSlideListUi. That UI is built lazily on first use and reports back
 * through a ListListenerAdapter. The adapter reads _data and listener from this holder to log
 * clicks and forward them, so the holder must be bound before any click.
 */
package com.gh.gamecenter.forum.home.follow.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import collection.CollectionEntity.ContentLabelGroup;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.SolvaTiaListCustomBinding;
import com.gh.gamecenter.entity.FollowCommonContentCollection;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.home.custom.ui.CommonContentHorizontalSlideListUi;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FollowSolvaTiaViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final SolvaTiaListCustomBinding binding;

    @NotNull
    public final FollowSolvaTiaViewHolder.FollowSolvaTiaListener listener;

    @NotNull
    public final Lazy lazyUi;
    /**
     * Null until bind. ListListenerAdapter calls getCollection on it for every content click.
     */
    public FollowCommonContentCollection _data;

    public FollowSolvaTiaViewHolder(@NotNull SolvaTiaListCustomBinding binding, @NotNull FollowSolvaTiaViewHolder.FollowSolvaTiaListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        // Built on the first getUi call, then reused for every later bind of this holder.
        this.lazyUi = LazyKt.lazy(new Function0<CommonContentHorizontalSlideListUi>() {
            @Override
            @NotNull
            public final CommonContentHorizontalSlideListUi invoke() {
                return new CommonContentHorizontalSlideListUi(getBinding(), new ListListenerAdapter(FollowSolvaTiaViewHolder.this));
            }
        });
    }

    public final void bind(@NotNull FollowCommonContentCollection data) {
        this._data = data;
        // Only the inner collection reaches the UI. The wrapper stays in _data for the listener
        // adapter to read.
        getUi().bindData(_data.getCollection());
        View view = itemView;
        // The background colour is resolved from a resource against the row's context, on every
        // bind.
        view.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100687, view.getContext()));
    }

    @NotNull
    public final SolvaTiaListCustomBinding getBinding() {
        return binding;
    }

    public final CommonContentHorizontalSlideListUi getUi() {
        return (CommonContentHorizontalSlideListUi) lazyUi.getValue();
    }

    /**
     * Same shape as the listener for the other collection card. The position it receives is the
     * holder's adapter position.
     */
    public interface FollowSolvaTiaListener {
        void onCollectionClick(@NotNull ContentLabelGroup collection);

        void onItemClick(int position, @NotNull LinkEntity link, @NotNull ContentLabelGroup collection, @NotNull String section, @Nullable ExposureEvent event);
    }

}
