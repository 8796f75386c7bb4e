/*
 * Shows the saved search history from SearchHistoryDao as a list, followed by one extra row for
 * deleting everything. The list is loaded once in the constructor. getItemCount adds the delete
 * row only when there is history, getItemViewType places it after the last entry, and
 * onCreateViewHolder builds the matching holder. Tapping an entry refills SearchActivity's input,
 * triggers its search button and records the term again. The delete row opens a confirmation
 * dialog that wipes the DAO and then this adapter's copy.
 */
package com.gh.gamecenter.search;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.db.SearchHistoryDao;

import java.util.List;

public class Search3HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private SearchHistoryDao dao;
    private List<String> historyList = null;

    private final int LIST_ITEM = 0;
    private final int DELETE_ITEM = 1;

    /**
     * History is read once here; later DAO changes are not reflected until a new adapter is built.
     */
    public Search3HistoryAdapter(Context context, SearchHistoryDao dao) {
        this.context = context;
        this.dao = dao;
        historyList = dao.getAll();
        notifyDataSetChanged();
    }

    /**
     * Removes size + 1 rows because the delete row disappears along with the entries, e.g. 3
     * entries gives notifyItemRangeRemoved(0, 4), after which the count becomes 0.
     */
    public void clearSearchResult() {
        if (historyList != null) {
            int size = historyList.size();
            historyList.clear();
            notifyItemRangeRemoved(0, size + 1);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {

        // An empty history yields 0 rows, so no lone delete row is shown; otherwise 3 entries
        // yield 4 rows.
        if (historyList == null || historyList.size() == 0) {
            return 0;
        } else {
            return historyList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Only called when the count is positive, so historyList is non-null here. With 3 entries,
        // positions 0 to 2 are entries and position 3 is the delete row.
        return position < historyList.size() ? LIST_ITEM : DELETE_ITEM;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        if (viewType == LIST_ITEM) {
            view = LayoutInflater.from(context).inflate(R.layout.search3_history_fragment_item, viewGroup, false);
            viewHolder = new SearchHistoryViewHolder(view);
        } else if (viewType == DELETE_ITEM) {
            view = LayoutInflater.from(context).inflate(R.layout.search3_history_delete_item, viewGroup, false);
            viewHolder = new DeleteHistoryViewHolder(view, this);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The delete row has nothing to bind, so only positions inside the list are filled.
        if (historyList != null && position < historyList.size()) {
            ((SearchHistoryViewHolder) viewHolder).tv_hisName.setText(historyList.get(position));
        }
    }

    /**
     * Confirm clears storage first, then the in-memory list and its rows, then closes the dialog;
     * cancel only closes it.
     */
    private void showCancelDialog() {
        final Dialog dialog = new Dialog(context);
        View view = View.inflate(context, R.layout.search_history_delete_dialog, null);
        TextView cancel = (TextView) view.findViewById(R.id.delete_dialog_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.delete_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dao.deleteAll();
                clearSearchResult();
                dialog.dismiss();
            }
        });
        // The no-title feature has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.show();

    }

    /**
     * Static, so it is given the adapter in order to reach showCancelDialog.
     */
    public static class DeleteHistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View itemView;
        private Search3HistoryAdapter adapter;

        public DeleteHistoryViewHolder(View itemView, Search3HistoryAdapter adapter) {
            super(itemView);
            this.itemView = itemView;
            this.adapter = adapter;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v == itemView) {
                adapter.showCancelDialog();
            }
        }
    }

    /**
     * Inner class so its clicks can use the adapter's dao; the row and the add icon share one
     * onClick.
     */
    public class SearchHistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private TextView tv_hisName;
        private ImageView iv_hisAdd;
        private View itemView;

        public SearchHistoryViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_hisName = (TextView) itemView.findViewById(R.id.search_history_name);
            iv_hisAdd = (ImageView) itemView.findViewById(R.id.search_history_add);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            iv_hisAdd.setOnClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning false leaves the long press unconsumed.
            return false;
        }

        @Override
        public void onClick(View v) {
            // A row tap fills the input, focuses it, puts the caret at the end and fires the
            // search button, then adds the term to the DAO again.
            if (v == itemView) {
                String str = tv_hisName.getText().toString();
                SearchActivity.searchInput.setText(str);
                SearchActivity.searchInput.setFocusable(true);
                SearchActivity.searchInput.requestFocus();//获取焦点，键盘弹出
                SearchActivity.searchInput.setSelection(str.length());
                SearchActivity.searchButton.performClick();
                dao.add(tv_hisName.getText().toString());
            } else if (v.getId() == R.id.search_history_add) {
                String str = tv_hisName.getText().toString();
                SearchActivity.searchInput.setText(str);
                SearchActivity.searchInput.setFocusable(true);
                SearchActivity.searchInput.requestFocus();//获取焦点，键盘弹出
                SearchActivity.searchInput.setSelection(str.length());
            }

        }
    }

}
