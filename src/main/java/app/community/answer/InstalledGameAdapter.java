/*
 * Shows installed games as grid items with an icon and a name. Each position is read straight from
 * the list passed in, which is stored as given, so the item count follows that list.
 */
package app.community.answer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvifen.adapter.BaseRecyclerAdapter;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.GameInstall;
import com.gh.gamecenter.feature.view.GameIconView;

import java.util.ArrayList;

public final class InstalledGameAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    private final ArrayList<GameInstall> games;

    public InstalledGameAdapter(Context context, ArrayList<GameInstall> games) {
        super(context);


        this.games = games;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.dialog_select_game_item, null);
        return new InstalledGameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position must be below games.size(), the value getItemCount reports; each bind looks up
        // the icon and name views again through findViewById.
        Object value = games.get(position);
        GameInstall it = (GameInstall) value;
        View itemView = holder.itemView;
        ((GameIconView) itemView.findViewById(R.id.select_game_item_icon)).displayGameIcon(it.getIcon(), it.getSubScriptIcon(), it.getFloatIcon());
        ((TextView) itemView.findViewById(R.id.select_game_item_name)).setText(it.getGameName());
    }

    public final ArrayList<GameInstall> getGames() {
        return games;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    /**
     * Plain holder; binding reads child views from itemView directly.
     */
    public static final class InstalledGameViewHolder extends RecyclerView.ViewHolder {
        public InstalledGameViewHolder(View view) {
            super(view);
        }

    }
}
