/*
 * Binds a plugin list view holder's header, expand controls and nested RecyclerView from its item
 * view, and nulls those fields in unbind.
 */
package com.fenrovio.assistant.fragment.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class GamePluginViewHolder_ViewBinding implements Unbinder {
    private GamePluginViewHolder target;

    public GamePluginViewHolder_ViewBinding(GamePluginViewHolder target, View source) {
        this.target = target;
        target.mHeadTitle = Utils.d(source, R.id.plugin_head_title, "field 'mHeadTitle'", TextView.class);
        // mExtendContainer and mPluginHead are bound as plain Views, while the other fields use
        // their widget types.
        target.mExtendContainer = Utils.c(source, R.id.plugin_extend_container, "field 'mExtendContainer'");
        target.mPluginExtend = Utils.d(source, R.id.plugin_extend, "field 'mPluginExtend'", TextView.class);
        target.mHeadOpen = Utils.d(source, R.id.plugin_head_open, "field 'mHeadOpen'", ImageView.class);
        target.mPluginRv = Utils.d(source, R.id.recycler_view, "field 'mPluginRv'", RecyclerView.class);
        target.mPluginHead = Utils.c(source, R.id.plugin_head, "field 'mPluginHead'");
    }

    @Override
    public void unbind() {
        // unbind must run only once per binding. The first call clears target, and target is read
        // here with no null check.
        GamePluginViewHolder target = this.target;
        this.target = null;
        target.mHeadTitle = null;
        target.mExtendContainer = null;
        target.mPluginExtend = null;
        target.mHeadOpen = null;
        target.mPluginRv = null;
        target.mPluginHead = null;
    }
}
