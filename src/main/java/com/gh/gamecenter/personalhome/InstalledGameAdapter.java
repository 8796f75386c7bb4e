/*
 * RecyclerView adapter that shows one row per installed game, with its layered icon and its name.
 * The list passed in is kept by reference, so the item count follows its current size. Each row is
 * a plain ViewHolder over the inflated item layout, and binding looks up the icon and name views
 * by id every time.
 */
package com.gh.gamecenter.personalhome;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.GameInstall;
import com.gh.gamecenter.feature.view.GameIconView;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class InstalledGameAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    @NotNull
    public final ArrayList<GameInstall> games;

    public InstalledGameAdapter(@NotNull Context mContext, @NotNull ArrayList<GameInstall> games) {
        super(mContext);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(games, "games");
        this.games = games;
    }

    @Override
    public int getItemCount() {
        return this.games.size();
    }

    @NotNull
    public final ArrayList<GameInstall> getGames() {
        return this.games;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // RecyclerView only passes positions below getItemCount, which is the list size, so this
        // lookup stays in range while the list is unchanged between count and bind.
        GameInstall gameInstall = this.games.get(position);
        Intrinsics.checkNotNullExpressionValue(gameInstall, "get(...)");
        GameInstall g = gameInstall;
        ((GameIconView)holder.itemView.findViewById(R.id.game_icon)).displayGameIcon(g.getIcon(), g.getSubScriptIcon(), g.getFloatIcon());
        ((TextView)holder.itemView.findViewById(R.id.game_name)).setText(g.getGameName());
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with a null parent, so the layout params on the item layout's root are not
        // applied against the RecyclerView.
        View view = View.inflate(this.mContext, R.layout.item_installed_game, null);
        // An empty anonymous subclass is used because ViewHolder is abstract; it caches no views,
        // which is why binding calls findViewById each time.
        return new RecyclerView.ViewHolder(view) {
        };
    }


}
