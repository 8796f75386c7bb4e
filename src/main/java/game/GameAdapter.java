package game;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenvifen.adapter.BaseRecyclerAdapter;
import com.gh.gamecenter.feature.databinding.ConcernItemBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.viewholder.ConcernViewHolder;
import com.therouter.TheRouter;

import java.util.ArrayList;
import java.util.List;

import app.navigation.GameDetailNavigator;
import events.FollowEvent;
import ui.events.LegacyStateListener;

/**
 * The grid of the user's followed games above the game news feed: icon and name, a tap opens the
 * game's page. It tells its page when it holds games (onBind) and when an unfollow has emptied it
 * (onStop2).
 */
public class GameAdapter extends BaseRecyclerAdapter<ConcernViewHolder> {
    private final LegacyStateListener listener;
    private final List<GameEntity> games;
    private final String entrance;

    public GameAdapter(Context context, LegacyStateListener listener, List<GameEntity> games, String entrance) {
        super(context);
        this.listener = listener;
        this.games = new ArrayList<>(games);
        this.entrance = entrance;
        if (!this.games.isEmpty()) {
            listener.onBind(this.games);
        }
    }

    /**
     * An unfollowed game leaves the grid; the grid is laid out again, or the page told when it is
     * empty.
     */
    public void updateData(FollowEvent event) {
        if (event.isConcern()) return;
        for (int i = 0; i < games.size(); i++) {
            if (games.get(i).getId().equals(event.getGameId())) {
                games.remove(i);
                if (games.isEmpty()) {
                    listener.onStop2();
                } else {
                    listener.onClear();
                }
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public ConcernViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConcernViewHolder(ConcernItemBinding.inflate(mLayoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(ConcernViewHolder holder, int position) {
        GameEntity game = games.get(position);
        holder.binding.gameIcon.setGame(game);
        holder.binding.firstText.setText(game.getName());
        holder.binding.secondText.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(view -> {
            GameDetailNavigator navigator = TheRouter.get(GameDetailNavigator.class);
            if (navigator != null) {
                navigator.openGameDetail(mContext, game, entrance, null);
            }
        });
    }
}
