/*
 * The keys come from the history DAO once, in the constructor, and each is shown in a text row. A
 * tap on a row posts an "invoke_search" EBSearch for that key. onEmpty runs only at construction;
 * clear() empties this adapter's list and redraws without calling it.
 */
package com.gh.gamecenter.qa.search.history;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvifen.adapter.BaseRecyclerAdapter;
import com.gh.gamecenter.R;
import com.gh.gamecenter.db.SearchHistoryDao;
import com.gh.gamecenter.eventbus.EBSearch;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The stored search keys, newest first as the store gives them. A tap searches the key again;
 * without keys the host's history section is hidden through onEmpty.
 */
public class SearchHistoryAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    private final List<String> historyList;

    public SearchHistoryAdapter(Context context, SearchHistoryDao historyDao, Function0<Unit> onEmpty) {
        super(context);
        // The keys are read once here, so keys stored later appear only in a new adapter.
        historyList = historyDao.getAll();
        if (historyList.isEmpty()) {
            onEmpty.invoke();
        }
    }

    /**
     * Only this adapter's list is emptied; this method makes no DAO call.
     */
    public void clear() {
        historyList.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(mLayoutInflater.inflate(R.layout.community_search_history_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String key = historyList.get(position);
        ((TextView) holder.itemView).setText(key);
        holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(new EBSearch("invoke_search", key)));
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }
}
