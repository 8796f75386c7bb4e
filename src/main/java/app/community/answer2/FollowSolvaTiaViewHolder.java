/*
 * bind stores the collection in _data, passes its getNonNullLinkSolvaTia() to a lazily created
 * SolvaTiaListUi and paints the row background. Taps inside the list reach
 * FollowCommonContentListener, which reads _data and onClickListener back through the static
 * accessors on each click.
 */
package app.community.answer2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.databinding.SolvaTiaListCustomBinding;
import com.gh.gamecenter.entity.FollowCommonContentCollection;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import app.home.custom.SolvaTiaListUi;

import app.tracking.ExtensionsKt;

import home.custom.CustomPageModel.CollectionData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row holder for a followed content collection. It renders getNonNullLinkSolvaTia() of the
 * bound item through SolvaTiaListUi.
 */
public final class FollowSolvaTiaViewHolder extends RecyclerView.ViewHolder {
    /**
     * Null until the first bind. The accessor hands it out as it is, and the click listener throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public FollowCommonContentCollection _data;
    public final SolvaTiaListCustomBinding binding;
    /**
     * Built on the first getAdapter call with this holder's binding and a
     * FollowCommonContentListener that points back at this holder, then reused on every rebind.
     */
    public final Lazy<SolvaTiaListUi> adapterLazy;
    public final FollowCollectionListener onClickListener;

    /**
     * onItemClick receives the row's adapter position, the tapped link, the collection data, a
     * section label and an exposure event, which the follow listener passes as null.
     */
    public interface FollowCollectionListener {
        void onItemClick(int position, LinkEntity linkEntity, CollectionData collectionData, String section, ExposureEvent exposureEvent);

        void onMoreClick(CollectionData collectionData);
    }

    public FollowSolvaTiaViewHolder(SolvaTiaListCustomBinding binding, FollowCollectionListener listener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding = binding;
        this.onClickListener = listener;
        this.adapterLazy = LazyKt.lazy(new Function0<SolvaTiaListUi>() {
            @Override
            public final SolvaTiaListUi invoke() {
                SolvaTiaListCustomBinding binding2;
                binding2 = FollowSolvaTiaViewHolder.this.getBinding();
                return new SolvaTiaListUi(binding2, new FollowCommonContentListener(FollowSolvaTiaViewHolder.this));
            }
        });
    }

    public static final FollowCollectionListener getListener(FollowSolvaTiaViewHolder holder) {
        return holder.onClickListener;
    }

    /**
     * May return null before bind; callers check for that themselves.
     */
    public static final FollowCommonContentCollection getCollectionData(FollowSolvaTiaViewHolder holder) {
        return holder._data;
    }

    public final void bind(FollowCommonContentCollection data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Assigned before the inner list is bound, so any callback from it already sees the new
        // collection.
        this._data = data;
        SolvaTiaListUi adapter = getAdapter();
        FollowCommonContentCollection followCommonContentCollection = this._data;
        if (followCommonContentCollection == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_data");
            followCommonContentCollection = null;
        }
        adapter.bind(followCommonContentCollection.getNonNullLinkSolvaTia());
        View view = this.itemView;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Set on every bind, from ui_surface resolved against the view's context.
        view.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, context));
    }

    public final SolvaTiaListCustomBinding getBinding() {
        return this.binding;
    }

    public final SolvaTiaListUi getAdapter() {
        return this.adapterLazy.getValue();
    }
}
