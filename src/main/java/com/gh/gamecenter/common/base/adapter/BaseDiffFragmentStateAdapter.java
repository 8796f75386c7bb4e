/*
 * Supplies ViewPager2 pages from a list of items, creating one fragment per item through
 * createItemFragment and using each item's hashCode as its id. submitList fills an empty adapter
 * with a full refresh; otherwise it diffs a copy of the old list against the new one with
 * DiffUtil, using isItemSame and isContentSame, then installs the new list and dispatches the
 * changes. getItemId and containsItem share the hashCode rule so that existing page fragments are
 * matched back to their items.
 */
package com.gh.gamecenter.common.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class BaseDiffFragmentStateAdapter<T> extends androidx.viewpager2.adapter.FragmentStateAdapter {

    @NotNull
    public ArrayList<T> items;

    public BaseDiffFragmentStateAdapter(@NotNull Fragment fragment) {
        super(fragment);
        this.items = new ArrayList<>();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Looks for any item whose hashCode, or 0 for null, equals the id, the same rule getItemId
        // uses, so ids handed out there are recognised as still present.
        boolean found = false;

        for (T item : this.items) {
            if ((item != null ? item.hashCode() : 0) == itemId) {
                found = true;
                break;
            }
        }

        return found;
    }

    @NotNull
    public final String getFragmentTag(int position) {
        // Follows FragmentStateAdapter's "f" plus id tag form, so a page's fragment can be looked
        // up by tag; an item with hash 42 gives "f42".
        return "f" + this.getItemId(position);
    }

    @Override
    @NotNull
    public Fragment createFragment(int position) {
        Fragment fragment = this.createItemFragment(ExtensionsKt.getListItemSafely(this.items, position), position);
        // A null from createItemFragment is replaced by an empty Fragment because createFragment
        // must return a non-null fragment.
        return fragment == null ? new Fragment() : fragment;
    }

    @Nullable
    public abstract Fragment createItemFragment(@Nullable T item, int position);

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // Out-of-range positions and null items both get id 0, and two items with equal hash codes
        // share one id.
        if (this.items.size() <= position) {
            return 0L;
        } else {
            T item = this.items.get(position);
            return item != null ? item.hashCode() : 0;
        }
    }

    @NotNull
    public final ArrayList<T> getItems() {
        return this.items;
    }

    /**
     * Replaces the list without any notify call, so the pager shows the change only after a later
     * refresh.
     */
    public final void setItems(@NotNull ArrayList<T> items) {
        this.items = items;
    }

    /**
     * Both checks default to equals; overriding isItemSame to compare a stable key lets a changed
     * item be updated in place instead of removed and re-added.
     */
    public boolean isContentSame(@Nullable T oldItem, @Nullable T newItem) {
        return Objects.equals(oldItem, newItem);
    }

    public boolean isItemSame(@Nullable T oldItem, @Nullable T newItem) {
        return Objects.equals(oldItem, newItem);
    }

    public final void submitList(@NotNull List<? extends T> dataList) {
        // With nothing shown yet there is nothing to diff, so the items are appended and the whole
        // set is refreshed.
        if (this.items.isEmpty()) {
            this.items.addAll(dataList);
            this.notifyDataSetChanged();
        } else {
            // Copies are taken so that later changes to items or dataList cannot alter what the
            // diff callback compares.
            ArrayList<T> oldList = new ArrayList<>(this.items);
            ArrayList<T> newList = new ArrayList<>(dataList);
            // Only an equal list (the same elements in the same order) counts as unchanged, so a
            // reorder such as [a, b] to [b, a] is still diffed.
            if (oldList.equals(newList)) {
                return;
            }

            DiffUtil.Callback callback = new DiffUtil.Callback() {
                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    T oldItem = ExtensionsKt.getListItemSafely(oldList, oldItemPosition);
                    T newItem = ExtensionsKt.getListItemSafely(newList, newItemPosition);
                    return BaseDiffFragmentStateAdapter.this.isContentSame(oldItem, newItem);
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    T oldItem = ExtensionsKt.getListItemSafely(oldList, oldItemPosition);
                    T newItem = ExtensionsKt.getListItemSafely(newList, newItemPosition);
                    return BaseDiffFragmentStateAdapter.this.isItemSame(oldItem, newItem);
                }

                @Override
                public int getNewListSize() {
                    return newList.size();
                }

                @Override
                public int getOldListSize() {
                    return oldList.size();
                }
            };
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
            // The new list is installed before dispatching so the count and ids already match the
            // new data when the update callbacks run.
            this.items = newList;
            result.dispatchUpdatesTo(this);
        }

    }
}
