/*
 * Shows a list of search strings as plain single-line rows built in code, serving either the
 * search history or the hot keyword list according to isHistory. Binding sets the text and colour
 * and attaches a click handler that posts an EBSearch event on the default EventBus, tagged
 * history or remen, then hides the soft keyboard. Tapping a hot keyword also stores it through
 * SearchHistoryDao. The adapter keeps the caller's list itself, so clearHistory empties that same
 * list before refreshing.
 */
package com.gh.gamecenter.search;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.common.util.DisplayUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.db.SearchHistoryDao;
import com.gh.gamecenter.eventbus.EBSearch;
import com.fenvifen.adapter.BaseRecyclerAdapter;
import keyboard.KeyboardUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class SearchHistoryFragmentAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * This is the same List instance the caller passed in, so outside changes show after a notify
     * call, and clearHistory empties it for the caller too.
     */
    private List<String> historyList;

    private boolean isHistory;
    private SearchHistoryDao historyDao;

    SearchHistoryFragmentAdapter(Context context, List<String> historyList, SearchHistoryDao historyDao, boolean isHistory) {
        super(context);
        this.historyDao = historyDao;
        this.historyList = historyList;
        this.isHistory = isHistory;
    }

    public void clearHistory() {
        if (historyList != null) {
            historyList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are made without an XML layout, and every size goes through dip2px, giving a 32dp
        // tall row with 10dp of side padding.
        TextView textView = new TextView(mContext);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(13);
        textView.setPadding(DisplayUtils.dip2px(mContext, 10), 0, DisplayUtils.dip2px(mContext, 10), 0);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(mContext, 32)));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setBackgroundResource(R.drawable.reuse_listview_item_style);
        return new TextViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TextViewHolder) {
            final TextViewHolder textHolder = (TextViewHolder) holder;
            textHolder.textView.setText(historyList.get(position));

            if (isHistory) {
                textHolder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.title));
            } else {
                // the first three hot keywords are highlighted
                if (position < 3) {
                    // Positions 0, 1 and 2 take the type_gonggao colour; every other row is set
                    // back to title because row views are reused.
                    textHolder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.type_gonggao));
                } else {
                    textHolder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.title));
                }
            }
            // A new listener is attached on each bind, because a recycled holder may now show a
            // different string.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is read from the view at click time, so it is the string this row
                    // shows now, not the one from an earlier bind.
                    String searchHint = textHolder.textView.getText().toString();

                    if (isHistory) {
                        EventBus.getDefault().post(new EBSearch("history", searchHint));
                    } else {
                        EventBus.getDefault().post(new EBSearch("remen", searchHint));
                        // Only the hot keyword list writes to the DAO on tap; a tap in the history
                        // list leaves the stored history unchanged.
                        historyDao.add(searchHint);
                    }
                    KeyboardUtils.hideKeyboard(mContext, v.getWindowToken());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return historyList.isEmpty() ? 0 : historyList.size();
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public TextViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
        }
    }

}
