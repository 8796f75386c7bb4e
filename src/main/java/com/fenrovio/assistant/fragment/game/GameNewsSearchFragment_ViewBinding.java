/*
 * Binds the game news search fragment's two RecyclerViews and its empty-state views from a root
 * view, and nulls them in unbind.
 */
package com.fenrovio.assistant.fragment.game;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class GameNewsSearchFragment_ViewBinding implements Unbinder {
    private GameNewsSearchFragment target;

    public GameNewsSearchFragment_ViewBinding(GameNewsSearchFragment target, View source) {
        this.target = target;
        target.mGameNewsRv = Utils.d(source, R.id.game_news_list, "field 'mGameNewsRv'", RecyclerView.class);
        target.mGameNewsTypeRv = Utils.d(source, R.id.game_news_top_type_list, "field 'mGameNewsTypeRv'", RecyclerView.class);
        target.mNoDataLl = Utils.d(source, R.id.reuse_none_data, "field 'mNoDataLl'", LinearLayout.class);
        target.mNoDataTv = Utils.d(source, R.id.reuse_tv_none_data, "field 'mNoDataTv'", TextView.class);
    }

    @Override
    public void unbind() {
        GameNewsSearchFragment target = this.target;
        // A repeated unbind finds target already null and returns quietly instead of throwing,
        // unlike the comment detail binding.
        if (target == null) {
            return;
        }
        this.target = null;
        target.mGameNewsRv = null;
        target.mGameNewsTypeRv = null;
        target.mNoDataLl = null;
        target.mNoDataTv = null;
    }
}
