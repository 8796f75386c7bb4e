package com.gh.gamecenter.common.baselist;

import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.paging.BaseListAdapter;
import app.paging.LoadState;
import com.gh.gamecenter.baselist.ListExecutor;
import com.gh.gamecenter.baselist.LoadStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter of the list screens: the items in mEntityList, and the footer state in mIsLoading,
 * mIsOver and mIsNetworkError, which only loadChange writes. It is the paged list adapter that
 * ListFragment takes, under the names of the older list screens: its list and footer members read
 * and write these fields.
 */
public abstract class ListAdapter<DataType> extends BaseListAdapter<DataType> {

    protected ArrayList<DataType> mEntityList = new ArrayList<>();
    private int mListVersion;
    protected boolean mIsLoading;
    protected boolean mIsOver;
    protected boolean mIsNetworkError;

    public ListAdapter(Context context) {
        super(context);
    }

    /**
     * A null list clears the items. A shorter list than the current one replaces them with a full
     * refresh; any other is compared off the main thread and the changes are dispatched on it,
     * unless a later list or INIT has come since.
     */
    public void setListData(List<DataType> updateData) {
        final int version = ++mListVersion;
        if (updateData == null) {
            mEntityList = new ArrayList<>();
            notifyDataSetChanged();
            return;
        }
        if (mEntityList.size() > updateData.size()) {
            mEntityList = new ArrayList<>(updateData);
            notifyDataSetChanged();
            return;
        }
        final List<DataType> oldList = new ArrayList<>(mEntityList);
        final List<DataType> newList = new ArrayList<>(updateData);
        ListExecutor.getWorkerExecutor().execute(() -> {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return oldList.size();
                }

                @Override
                public int getNewListSize() {
                    return newList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return ListAdapter.this.areItemsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    return ListAdapter.this.areContentsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
                }
            });
            ListExecutor.getMainExecutor().execute(() -> {
                if (version != mListVersion) {
                    return;
                }
                mEntityList = new ArrayList<>(newList);
                result.dispatchUpdatesTo(this);
            });
        });
    }

    /**
     * The default compares references; subclasses compare ids.
     */
    protected boolean areItemsTheSame(DataType oldItem, DataType newItem) {
        return oldItem == newItem;
    }

    protected boolean areContentsTheSame(DataType oldItem, DataType newItem) {
        return oldItem == newItem;
    }

    /**
     * Sets the footer state from a load status and refreshes the footer (the last row). INIT clears
     * the items instead.
     */
    public void loadChange(LoadStatus status) {
        switch (status) {
            case INIT:
                mListVersion++;
                mEntityList.clear();
                mIsOver = false;
                mIsNetworkError = false;
                mIsLoading = true;
                notifyDataSetChanged();
                return;
            case LIST_LOADING:
                mIsOver = false;
                mIsNetworkError = false;
                mIsLoading = true;
                break;
            case LIST_LOADED:
                mIsOver = false;
                mIsNetworkError = false;
                mIsLoading = false;
                break;
            case LIST_OVER:
            case INIT_OVER:
                mIsOver = true;
                mIsNetworkError = false;
                mIsLoading = false;
                break;
            case LIST_FAILED:
                mIsOver = false;
                mIsNetworkError = true;
                mIsLoading = false;
                break;
            default:
                return;
        }
        if (getItemCount() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public ArrayList<DataType> getEntityList() {
        return mEntityList;
    }

    @Override
    public List<DataType> getItems() {
        return mEntityList;
    }

    @Override
    public void submitList(List<? extends DataType> list) {
        setListData(list == null ? null : new ArrayList<DataType>(list));
    }

    @Override
    public boolean isNetworkError() {
        return mIsNetworkError;
    }

    @Override
    public void setLoadState(LoadState state) {
        loadChange(LoadStatus.valueOf(state.name()));
    }
}
