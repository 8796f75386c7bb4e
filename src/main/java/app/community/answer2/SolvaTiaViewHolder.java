/*
 * bind stores the CollectionData in _data, binds a lazily created CollectionViewHolder with the
 * data and position, and sets the row background. The inner holder reports taps to a
 * SolvaTiaContentListener. That listener reads _data and onClickListener back through the static
 * accessors, so both are state shared between this holder and its click handling.
 */
package app.community.answer2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.databinding.SolvaTia12ItemCustomBinding;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import app.home.custom.CollectionViewHolder;

import app.tracking.ExtensionsKt;

import home.custom.CustomPageModel.CollectionData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row holder for a content collection. Taps from the inner CollectionViewHolder come back through
 * SolvaTiaContentListener and are passed on to the outer listener.
 */
public final class SolvaTiaViewHolder extends RecyclerView.ViewHolder {
    /**
     * Null until the first bind; the content listener throws UninitializedPropertyAccessException
     * if a tap arrives earlier.
     */
    public CollectionData _data;
    public final SolvaTia12ItemCustomBinding binding;
    /**
     * Created on the first getAdapter call from this holder's binding and reused for every later
     * bind.
     */
    public final Lazy<CollectionViewHolder> adapterLazy;
    public final SolvaTiaListener onClickListener;

    public interface SolvaTiaListener {
        void onItemClick(int position, LinkEntity linkEntity, CollectionData collectionData, String section, ExposureEvent exposureEvent);

        void onMoreClick(CollectionData collectionData);
    }

    public SolvaTiaViewHolder(SolvaTia12ItemCustomBinding binding, SolvaTiaListener listener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding = binding;
        this.onClickListener = listener;
        this.adapterLazy = LazyKt.lazy(new Function0<CollectionViewHolder>() {
            @Override
            public final CollectionViewHolder invoke() {
                SolvaTia12ItemCustomBinding binding2;
                binding2 = SolvaTiaViewHolder.this.getBinding();
                return new CollectionViewHolder(binding2, new SolvaTiaContentListener(SolvaTiaViewHolder.this));
            }
        });
    }

    public static final SolvaTiaListener getListener(SolvaTiaViewHolder holder) {
        return holder.onClickListener;
    }

    public static final CollectionData getCollectionData(SolvaTiaViewHolder holder) {
        return holder._data;
    }

    public final void bind(CollectionData data, int pos) {
        Intrinsics.checkNotNullParameter(data, "data");
        this._data = data;
        // _data is set first, so clicks from the freshly bound inner view already report the new
        // collection. pos is passed on unchanged.
        getAdapter().bind(data, pos);
        View view = this.itemView;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The background is reapplied on each bind from ui_surface.
        view.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, context));
    }

    public final SolvaTia12ItemCustomBinding getBinding() {
        return this.binding;
    }

    public final CollectionViewHolder getAdapter() {
        return this.adapterLazy.getValue();
    }
}
