/*
 * Binds GameUpdateFragment's five views by id and keeps the fragment so that unbind can clear
 * them. Only the first unbind clears the fields.
 */
package com.gh.gamecenter.download;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.gh.gamecenter.R;

public class GameUpdateFragment_ViewBinding implements Unbinder {
    private GameUpdateFragment target;

    public GameUpdateFragment_ViewBinding(GameUpdateFragment gameUpdateFragment, View view) {
        this.target = gameUpdateFragment;
        gameUpdateFragment.mGameUpdateRv = c.d(view, R.id.gameupdate_rv_show, "field 'mGameUpdateRv'", RecyclerView.class);
        gameUpdateFragment.mGameUpdateLoading = c.d(view, R.id.gameupdate_ll_loading, "field 'mGameUpdateLoading'", LinearLayout.class);
        gameUpdateFragment.mGameUpdateNoDataSkip = c.d(view, R.id.reuse_nodata_skip, "field 'mGameUpdateNoDataSkip'", LinearLayout.class);
        gameUpdateFragment.mNoDataHintTv = c.d(view, R.id.reuse_nodata_skip_tv_hint, "field 'mNoDataHintTv'", TextView.class);
        gameUpdateFragment.mNoDataHintBtn = c.d(view, R.id.reuse_nodata_skip_tv_btn, "field 'mNoDataHintBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        GameUpdateFragment gameUpdateFragment = this.target;
        // A repeated unbind returns quietly instead of throwing.
        if (gameUpdateFragment == null) {
            return;
        }
        this.target = null;
        gameUpdateFragment.mGameUpdateRv = null;
        gameUpdateFragment.mGameUpdateLoading = null;
        gameUpdateFragment.mGameUpdateNoDataSkip = null;
        gameUpdateFragment.mNoDataHintTv = null;
        gameUpdateFragment.mNoDataHintBtn = null;
    }
}
