/*
 * Builds a pick list of five fixed filter labels, followed, when the user has installed followed
 * games, by a title row and one row per such game. Tapping a row reports its position, a filter
 * value and a game name to the callback. The row at selectedIndex shows the selected icon and all
 * others show a transparent one.
 */
package com.gh.gamecenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.common.util.DisplayUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.StrategyDialogViewHolder;
import com.gh.gamecenter.db.info.ConcernInfo;
import com.gh.gamecenter.manager.ConcernManager;

import java.util.List;

public class KaiFuDialogAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    private String[] filterNames = {"全部", "删档内测", "不删档内测", "公测", "新服"};
    private int selectedIndex;
    private OnKaiFuDialogCallBackListener callBack;
    private List<ConcernInfo> concerns;

    @Override
    public int getItemCount() {
        // Either the five filter rows alone, or five filter rows plus a title row plus one row per
        // followed game; three games give 9 rows, the games at positions 6 to 8.
        return concerns.isEmpty() ? 5 : concerns.size() + 6;
    }

    /**
     * Position 5 is the title only when there are followed games; every other row uses the
     * selectable item layout.
     */
    @Override
    public int getItemViewType(int position) {
        // 0: title, 1: item
        if (!concerns.isEmpty() && position == 5) return 0;
        else return 1;
    }

    public KaiFuDialogAdapter(Context context, OnKaiFuDialogCallBackListener callBack, int position) {
        super(context);
        this.selectedIndex = position;
        this.callBack = callBack;
        ConcernManager m = new ConcernManager(context);
        // One concern with a fixed id is dropped from the installed list before it is stored.
        List<ConcernInfo> concerns = m.getInstalledConcerns();
        for (int i = 0; i < concerns.size(); i++) {
            if ("5618b86e8ab49e17088b4575".equals(concerns.get(i).getId()))
                concerns.remove(i);
        }
        this.concerns = concerns;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, DisplayUtils.dip2px(context, 25.0F));
            textView.setLayoutParams(params);
            textView.setText("以下是已关注的游戏");
            textView.setBackgroundColor(Color.parseColor("#ededed"));
            textView.setGravity(Gravity.CENTER);
            holder = new TitleViewHolder(textView);
        } else {
            View view = inflater.inflate(R.layout.dialog_strategy_item, parent, false);
            holder = new StrategyDialogViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof StrategyDialogViewHolder) {
            final StrategyDialogViewHolder h = (StrategyDialogViewHolder) holder;
            // Filter rows take their label from filterNames and game rows take concern position -
            // 6.
            if (position <= 5) {
                h.gameName.setText(filterNames[position]);
            } else {
                h.gameName.setText(concerns.get(position - 6).getGameName());
            }
            // selectedIndex is matched against adapter positions, the same numbering onSelected
            // reports.
            if (position == selectedIndex) {
                h.selectIcon.setImageResource(R.drawable.strategy_game_select);
            } else {
                h.selectIcon.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fixed rows report their label with a null game name; game rows report the
                    // game id and its name.
                    String filter = null;
                    String gameName = null;
                    if (position <= 5) {
                        filter = filterNames[position];
                    } else {
                        filter = concerns.get(position - 6).getId();
                        gameName = concerns.get(position - 6).getGameName();
                    }
                    callBack.onSelected(position, filter, gameName);
                }
            });
        }
    }

    //title viewholder
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnKaiFuDialogCallBackListener {
        void onSelected(int position, String filterId, String gameName);
    }
}
