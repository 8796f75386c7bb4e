/*
 * Lists the user's installed concerns, minus the entry with one fixed id, as rows of a selection
 * dialog. Each row shows the game name with its selection icon hidden and extra margins on the
 * first and last rows. A click reports the clicked index and its ConcernInfo to the owning
 * News3Fragment through OnStrategyDialogCallBackListener.
 */
package com.gh.gamecenter.news;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gh.common.util.DisplayUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.BaseRecyclerAdapter;
import com.gh.gamecenter.adapter.viewholder.StrategyDialogViewHolder;
import com.gh.gamecenter.db.info.ConcernInfo;
import com.gh.gamecenter.manager.ConcernManager;

import java.util.List;

public class News3FragmentDialogAdapter extends BaseRecyclerAdapter {

    private OnStrategyDialogCallBackListener listener;

    private List<ConcernInfo> concernList;

    public News3FragmentDialogAdapter(News3Fragment fragment) {
        super(fragment.i());

        // This assignment compiles only because News3Fragment implements
        // OnStrategyDialogCallBackListener.
        this.listener = fragment;

        ConcernManager concernManager = new ConcernManager(fragment.i());
        List<ConcernInfo> concernList = concernManager.getInstalledConcerns();
        // Removes entries matching the fixed id from the list returned by getInstalledConcerns.
        // That same list object then becomes the adapter's data.
        for (int i = 0; i < concernList.size(); i++) {
            if ("5618b86e8ab49e17088b4575".equals(concernList.get(i).getId())) {
                concernList.remove(i);
            }
        }
        this.concernList = concernList;
    }

    @Override
    public int getItemCount() {
        return concernList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStrategyViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindStrategyItem((StrategyDialogViewHolder) holder, position);
    }

    public void bindStrategyItem(final StrategyDialogViewHolder holder, int position) {

        holder.gameName.setText(concernList.get(position).getGameName());

        // INVISIBLE keeps the icon's space in the layout, so every row has the same width for its
        // text.
        holder.selectIcon.setVisibility(View.INVISIBLE);

        // Fresh params are built on every bind, so a recycled view never keeps margins from its
        // previous position.
        LinearLayout.LayoutParams linearLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // All margins are 12dp. A single row gets both top and bottom margins, the first row gets
        // top, the last row gets bottom, and middle rows get none.
        if (getItemCount() == 1) {
            linearLp.setMargins(0, DisplayUtils.dip2px(context, 12), 0, DisplayUtils.dip2px(context, 12));
        } else if (position == 0) {
            linearLp.setMargins(0, DisplayUtils.dip2px(context, 12), 0, 0);
        } else if (position == getItemCount() - 1) {
            linearLp.setMargins(0, 0, 0, DisplayUtils.dip2px(context, 12));
        } else {
            linearLp.setMargins(0, 0, 0, 0);
        }
        holder.a.setLayoutParams(linearLp);

        holder.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index comes from holder.f() at click time rather than the bound position.
                // The same index selects the ConcernInfo that is passed along.
                listener.onStrategySelected(holder.f(), concernList.get(holder.f()));
            }
        });
    }

    public interface OnStrategyDialogCallBackListener {

        void onStrategySelected(int position, ConcernInfo concernInfo);
    }

    /**
     * Inflates against the parent for its layout params without attaching the view.
     */
    public StrategyDialogViewHolder createStrategyViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_strategy_item, parent, false);
        return new StrategyDialogViewHolder(view);
    }
}
