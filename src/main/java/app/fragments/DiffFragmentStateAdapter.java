/*
 * A ViewPager2 fragment adapter over a list of items, where each page's stable id is its item's
 * hashCode. submitList replaces the list, diffs it against the previous contents with DiffUtil,
 * and dispatches the changes so only affected pages are inserted, removed, moved or changed.
 * Subclasses build each page's fragment in newFragment. containsItem and getItemId both derive ids
 * from hashCode, so they agree only while items keep stable hash codes.
 */
package app.fragments;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 可为Fragment添加局部刷新
 * 方案：
 * 1.在Adapter中维护数据列表(ArrayList类型)
 * 2.每次移除/新增/修改Fragment要调用submitList
 */
public abstract class DiffFragmentStateAdapter<T> extends FragmentStateAdapter {

    @NotNull
    public ArrayList<T> items = new ArrayList<>();

    public DiffFragmentStateAdapter(@NotNull Fragment fragment) {
        super(fragment);
    }

    @Override
    public boolean containsItem(long itemId) {
        // An item matches when its hashCode equals itemId, with null items mapping to 0.
        // FragmentStateAdapter uses this to decide which retained fragments are still valid, and
        // two items with equal hash codes share one id.
        for (T item : items) {
            int hash = item == null ? 0 : item.hashCode();
            if (hash == itemId) {
                return true;
            }
        }
        return false;
    }

    @NotNull
    @Override
    public Fragment createFragment(int position) {
        // Out-of-range positions pass null to newFragment. A null result falls back to an empty
        // Fragment so this method never returns null.
        Fragment fragment = newFragment(CollectionsKt.getOrNull(items, position), position);

        if (fragment != null) {
            return fragment;
        }
        return new Fragment();
    }

    public boolean isItemSame(@Nullable T oldItem, @Nullable T newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    public boolean isContentSame(@Nullable T oldItem, @Nullable T newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Nullable
    public abstract Fragment newFragment(@Nullable T item, int index);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NotNull
    public final String getFragmentTag(int position) {
        // For example, an item hash of 42 gives "f42", the same "f" plus item id pattern
        // FragmentStateAdapter uses to tag its fragments.
        return "f" + getItemId(position);
    }

    @Override
    public long getItemId(int position) {
        // Both an out-of-range position and a null item map to 0L. The int hash is widened to
        // long, so a negative hash stays negative.
        if (items.size() <= position) {
            return 0L;
        } else {
            T item = items.get(position);
            return item == null ? 0L : (long) item.hashCode();
        }
    }

    @NotNull
    public final ArrayList<T> getItems() {
        return items;
    }

    public final void setItems(@NotNull ArrayList<T> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        items = arrayList;
    }

    public final void submitList(@NotNull List<? extends T> dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        // The first fill copies dataList in and does a full refresh without diffing. This adds to
        // the current list object in place, including a list set through setItems.
        if (items.isEmpty()) {
            items.addAll(dataList);
            notifyDataSetChanged();
            return;
        }
        // Both lists are copied so the diff runs on snapshots unaffected by later changes to items
        // or dataList.
        ArrayList<T> oldList = new ArrayList<>(items);
        ArrayList<T> newList = new ArrayList<>(dataList);
        // Only an equal list (the same elements in the same order) counts as unchanged, so a
        // reorder is still diffed.
        if (oldList.equals(newList)) {
            return;
        }

        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallback(oldList, newList, this));
        Intrinsics.checkNotNullExpressionValue(result, "calculateDiff(...)");
        // items is replaced before dispatching so that getItemCount and getItemId already reflect
        // the new list when the update callbacks arrive.
        items = newList;
        result.dispatchUpdatesTo(this);
    }

}
