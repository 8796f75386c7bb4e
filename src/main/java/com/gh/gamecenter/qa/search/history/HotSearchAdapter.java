/*
 * Each row is inflated from community_search_hot_item, and its title and content text views are
 * filled from the entry at that position. A tap writes the row's key into the history DAO first
 * and then posts an "invoke_search" EBSearch carrying the same key on the default EventBus. The
 * list is read on every bind and count, so whoever owns it must notify this adapter after changing
 * it.
 */
package com.gh.gamecenter.qa.search.history;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvifen.adapter.BaseRecyclerAdapter;
import com.gh.gamecenter.R;
import com.gh.gamecenter.db.SearchHistoryDao;
import com.gh.gamecenter.eventbus.EBSearch;
import com.gh.gamecenter.qa.entity.CommunityHotSearch;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The hot searches, each with its title and introduction. A tap stores its keyword (the title
 * when it has none) in the history and searches it.
 */
public class HotSearchAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so changes made by the owner show on the next bind or count.
     */
    private final List<CommunityHotSearch> hotSearchList;
    private final SearchHistoryDao historyDao;

    public HotSearchAdapter(Context context, List<CommunityHotSearch> hotSearchList, SearchHistoryDao historyDao) {
        super(context);
        this.hotSearchList = hotSearchList;
        this.historyDao = historyDao;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The views are found by id on each bind rather than kept in the holder.
        return new RecyclerView.ViewHolder(mLayoutInflater.inflate(R.layout.community_search_hot_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommunityHotSearch hotSearch = hotSearchList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(hotSearch.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.content)).setText(hotSearch.getIntroduction());
        // For example, a title A with an empty or null keyword searches A, while keyword B
        // searches B whatever the title.
        String key = TextUtils.isEmpty(hotSearch.getKeyword()) ? hotSearch.getTitle() : hotSearch.getKeyword();
        // Each bind sets a new listener, so a recycled row only ever fires the key of the entry it
        // now shows.
        holder.itemView.setOnClickListener(v -> {
            historyDao.add(key);
            EventBus.getDefault().post(new EBSearch("invoke_search", key));
        });
    }

    @Override
    public int getItemCount() {
        return hotSearchList.size();
    }
}
