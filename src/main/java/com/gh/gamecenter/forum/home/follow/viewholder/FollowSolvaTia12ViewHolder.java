/*
 * Row holder for a collection card in the follow list. bind stores the collection in _data, passes
 * it with the position to a CommonCollection12Ui, and paints the row background. The UI is created
 * once, on first use, and wired to a ContentListenerAdapter12. That adapter reads _data and
 * listener back from this holder, so every click reports the collection bound most recently.
 */
package com.gh.gamecenter.forum.home.follow.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import collection.CollectionEntity.ContentLabelGroup;

import collectionui.CommonCollection12Ui;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.SolvaTia12ItemCustomBinding;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FollowSolvaTia12ViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final SolvaTia12ItemCustomBinding binding;

    @NotNull
    public final FollowSolvaTia12Listener listener;

    @NotNull
    public final Lazy lazyUi;
    /**
     * Null until the first bind. ContentListenerAdapter12 dereferences it on every content click.
     */
    public ContentLabelGroup _data;

    public FollowSolvaTia12ViewHolder(@NotNull SolvaTia12ItemCustomBinding binding, @NotNull FollowSolvaTia12Listener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        // Lazy creation builds the UI and its click adapter once per holder, and the same pair is
        // reused on every rebind.
        this.lazyUi = LazyKt.lazy(new Function0<CommonCollection12Ui>() {
            @Override
            @NotNull
            public final CommonCollection12Ui invoke() {
                return new CommonCollection12Ui(getBinding(), new ContentListenerAdapter12(FollowSolvaTia12ViewHolder.this));
            }
        });
    }

    public final void bind(@NotNull ContentLabelGroup data, int position) {
        // Stored before the UI is bound, so the click adapter reads this collection rather than
        // the one bound before.
        this._data = data;
        getLazyUi().bindData(data, position);
        View view = itemView;
        // The background colour is resolved from a resource against the row's own context, on
        // every bind.
        view.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100687, view.getContext()));
    }

    @NotNull
    public final SolvaTia12ItemCustomBinding getBinding() {
        return binding;
    }

    public final CommonCollection12Ui getLazyUi() {
        return (CommonCollection12Ui) lazyUi.getValue();
    }

    /**
     * Implemented by the list owner. onItemClick receives the row's adapter position, the clicked
     * link, the collection, a section label and an optional exposure event.
     */
    public interface FollowSolvaTia12Listener {
        void onCollectionClick(@NotNull ContentLabelGroup collection);

        void onItemClick(int position, @NotNull LinkEntity link, @NotNull ContentLabelGroup collection, @NotNull String section, @Nullable ExposureEvent event);
    }

}
