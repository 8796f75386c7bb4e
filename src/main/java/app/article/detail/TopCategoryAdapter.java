/*
 * Shows community categories as selectable text rows and reports each click. Items are diffed
 * through ListAdapter using equals, and the selection is kept as a single adapter position in
 * selectedPosition. A click highlights the tapped view, asks the previously selected row to rebind
 * so it loses its highlight, then passes the clicked category to the callback.
 */
package app.article.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.databinding.ItemTopCommunityCategoryBinding;
import com.gh.gamecenter.qa.entity.TopCommunityCategory;

import androidx.annotation.NonNull;

import app.tracking.ExtensionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TopCategoryAdapter extends ListAdapter<TopCommunityCategory, TopCategoryAdapter.CategoryViewHolder> {

    @NonNull
    public final Function1<TopCommunityCategory, Unit> callback;
    /**
     * Position of the highlighted row, or -1 when nothing has been picked; onBindViewHolder
     * compares each bound position against it.
     */
    public int selectedPosition;

    @NonNull
    public static final Companion Companion = new Companion(null);

    @NonNull
    public static final DiffUtil.ItemCallback<TopCommunityCategory> DIFF_CALLBACK = new DiffUtil.ItemCallback<TopCommunityCategory>() {
        @Override
        public boolean areItemsTheSame(@NonNull TopCommunityCategory oldItem, @NonNull TopCommunityCategory newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Both checks use equals, so a category whose fields change is treated as a different
            // item and is removed and inserted rather than updated in place.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull TopCommunityCategory oldItem, @NonNull TopCommunityCategory newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };

    @SuppressWarnings("unchecked")
    public TopCategoryAdapter(@NonNull Function1<? super TopCommunityCategory, Unit> callback) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The cast narrows the wildcard type; the callback only ever receives TopCommunityCategory
        // values taken from getItem.
        this.callback = (Function1<TopCommunityCategory, Unit>) callback;
        this.selectedPosition = -1;
    }

    /**
     * The position comes from the holder when the click happens, not from the i captured at bind
     * time. When getBindingAdapterPosition returns -1 the click is ignored entirely.
     */
    public static final void onCategoryClick(CategoryViewHolder categoryViewHolder, TopCategoryAdapter topCategoryAdapter, View view) {
        Intrinsics.checkNotNullParameter(categoryViewHolder, "$holder");
        Intrinsics.checkNotNullParameter(topCategoryAdapter, "this$0");
        int w = categoryViewHolder.getBindingAdapterPosition();
        if (w == -1) {
            return;
        }
        // The clicked view is marked directly. The old position is then handed to notifyItemChanged, so the
        // previous row can drop its highlight.
        view.setSelected(true);
        int previousPosition = topCategoryAdapter.selectedPosition;
        // selectedPosition must be updated before notifyItemChanged runs, or rebinding the old row would still see
        // it as selected.
        topCategoryAdapter.selectedPosition = w;
        topCategoryAdapter.notifyItemChanged(previousPosition);
        // getItem(w) reads the adapter's current list, so the callback gets the category at the
        // click-time position.
        topCategoryAdapter.callback.invoke(topCategoryAdapter.getItem(w));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder categoryViewHolder, int i) {
        Intrinsics.checkNotNullParameter(categoryViewHolder, "holder");
        TextView root = categoryViewHolder.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        root.setText(getItem(i).getTitle());
        // A recycled view may still carry a selected state from an earlier row, so the state is
        // set explicitly on every bind, both true and false.
        root.setSelected(this.selectedPosition == i);
        // A new listener is attached on each bind, replacing the one a recycled holder carried.
        root.setOnClickListener(view -> onCategoryClick(categoryViewHolder, this, view));
    }

    @Override
    @NonNull
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with attachToRoot false; the RecyclerView attaches the row itself.
        ItemTopCommunityCategoryBinding inflate = ItemTopCommunityCategoryBinding.inflate(ExtensionsKt.layoutInflaterOf(viewGroup), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new CategoryViewHolder(inflate);
    }

    /**
     * Holds the row binding; its root is the TextView that onBindViewHolder fills and marks
     * selected.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final ItemTopCommunityCategoryBinding binding;

        public CategoryViewHolder(@NonNull ItemTopCommunityCategoryBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        @NonNull
        public final ItemTopCommunityCategoryBinding getBinding() {
            return this.binding;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
