package app.paging;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvifen.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Base of the paged list adapters: the items, the state that the trailing footer row shows, and
 * list updates that DiffUtil compares on the comparator thread and the task pool applies.
 */
public abstract class BaseListAdapter<DataType> extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    protected List<DataType> items = new ArrayList<>();
    protected final LayoutInflater inflater;
    protected boolean isLoading;
    protected boolean isOver;
    protected boolean isNetworkError;
    private int submitGeneration;

    public BaseListAdapter(Context context) {
        super(context);
        this.inflater = mLayoutInflater;
    }

    public List<DataType> getItems() {
        return items;
    }

    public boolean isNetworkError() {
        return isNetworkError;
    }

    protected boolean areItemsTheSame(DataType oldItem, DataType newItem) {
        return Objects.equals(oldItem, newItem);
    }

    protected boolean areContentsTheSame(DataType oldItem, DataType newItem) {
        return Objects.equals(oldItem, newItem);
    }

    /**
     * The new list of the page; subclasses that place rows themselves override it (or submitList,
     * which it hands the list to).
     */
    public void setData(List<DataType> list) {
        submitList(list);
    }

    public void submitList(List<? extends DataType> list) {
        submitDataList(list == null ? null : new ArrayList<DataType>(list));
    }

    /**
     * A null or empty list clears the items at once. Otherwise the items keep the old list until
     * the comparison is done, and then take the new one with its changes dispatched.
     */
    public void submitDataList(List<DataType> newList) {
        final int generation = ++submitGeneration;
        if (newList == null || newList.isEmpty()) {
            items = new ArrayList<>();
            notifyDataSetChanged();
            return;
        }
        final List<DataType> oldItems = new ArrayList<>(items);
        final List<DataType> newItems = new ArrayList<>(newList);
        ListExecutors.getComparatorExecutor().execute(() -> {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return oldItems.size();
                }

                @Override
                public int getNewListSize() {
                    return newItems.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return BaseListAdapter.this.areItemsTheSame(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    return BaseListAdapter.this.areContentsTheSame(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
                }
            });
            ListExecutors.getTaskPool().execute(() -> {
                if (generation != submitGeneration) {
                    return;
                }
                items = newItems;
                result.dispatchUpdatesTo(this);
            });
        });
    }

    /**
     * Sets what the footer row shows (loading, failed or the end of the list) and rebinds it.
     */
    public void setLoadState(LoadState state) {
        isLoading = state == LoadState.INIT_LOADING || state == LoadState.LIST_LOADING;
        isNetworkError = state == LoadState.INIT_FAILED || state == LoadState.LIST_FAILED;
        isOver = state == LoadState.INIT_OVER || state == LoadState.LIST_OVER;
        if (getItemCount() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }
}
