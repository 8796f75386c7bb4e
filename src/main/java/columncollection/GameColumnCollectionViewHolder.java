/*
 * bindColumnCollection sets the header picture and builds one exposure event per entry. It then
 * fills a horizontal RecyclerView with a fresh EntryAdapter and finally hands the events to
 * onEvents. EntryAdapter keeps only the entry list and the click callback it was given, and
 * EntryHolder only the item binding.
 */
package columncollection;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.GameColumnCollectionItemBinding;
import com.gh.gamecenter.databinding.GameColumnCollectionListBinding;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.exposure2.ExposureAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The home page's column collection card (view type 25 of LegacyHomeAdapterDelegate): the
 * collection's picture above a horizontal row of its entries, each shown by its picture. A tap on
 * an entry hands its position and entry to onItemClick; the entries' exposure events go to
 * onEvents once per bind.
 */
public final class GameColumnCollectionViewHolder extends RecyclerView.ViewHolder {
    @NonNull
    public final GameColumnCollectionListBinding binding;

    public GameColumnCollectionViewHolder(@NonNull GameColumnCollectionListBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @NonNull
    public GameColumnCollectionListBinding getBinding() {
        return binding;
    }

    /**
     * Each entry's exposure event joins the caller's sources with one more source: "专栏合集" paired
     * with the collection name, or with "" when the name is null.
     */
    public void bindColumnCollection(@NonNull SubjectEntity entity, @NonNull ArrayList<ExposureSource> sources,
            @NonNull Function2<? super Integer, ? super GameEntity, Unit> onItemClick,
            @NonNull Function1<? super ArrayList<ExposureEvent>, Unit> onEvents) {
        String image = entity.getImage();
        // A null or empty image hides the picture, but display is still called with it.
        binding.columnCollectionImage.setVisibility(TextUtils.isEmpty(image) ? View.GONE : View.VISIBLE);
        ImageUtils.display(binding.columnCollectionImage, image);

        // With no entries, the loop and the adapter run over an empty list, and onEvents still
        // receives an empty list.
        List<GameEntity> data = entity.getData() != null ? entity.getData() : Collections.emptyList();
        ArrayList<ExposureEvent> events = new ArrayList<>();
        String name = entity.getName() != null ? entity.getName() : "";
        for (int i = 0; i < data.size(); i++) {
            GameEntity game = data.get(i);
            ExposureEvent event = ExposureEvent.createEventWithSourceConcat(game, sources,
                    Collections.singletonList(new ExposureSource("专栏合集", name)), null, ExposureAction.EXPOSURE);
            // The sequence is the entry's 0-based index, the same numbering as the position
            // onItemClick receives: the third entry gets 2.
            event.getPayload().setSequence(i);
            // The game carries its event, and onItemClick receives that same game object.
            game.setExposureEvent(event);
            events.add(event);
        }

        RecyclerView list = binding.columnCollectionList;
        // A recycled holder keeps its layout manager, so one is made only on the first bind of
        // this view.
        if (list.getLayoutManager() == null) {
            list.setLayoutManager(new LinearLayoutManager(list.getContext(), RecyclerView.HORIZONTAL, false));
            list.setNestedScrollingEnabled(false);
        }
        // A new adapter on every bind replaces the old one and reads the entity's list as it
        // stands, without copying it.
        list.setAdapter(new EntryAdapter(data, onItemClick));
        // The events go out once per bind, after the adapter is set, whether or not any entry is
        // on screen.
        onEvents.invoke(events);
    }

    /** One row per entry: its picture, tapped through onItemClick with the row's position. */
    private static final class EntryAdapter extends RecyclerView.Adapter<EntryHolder> {
        private final List<GameEntity> entries;
        private final Function2<? super Integer, ? super GameEntity, Unit> onItemClick;

        EntryAdapter(List<GameEntity> entries, Function2<? super Integer, ? super GameEntity, Unit> onItemClick) {
            this.entries = entries;
            this.onItemClick = onItemClick;
        }

        @NonNull
        @Override
        public EntryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new EntryHolder(GameColumnCollectionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull EntryHolder holder, int position) {
            GameEntity game = entries.get(position);
            ImageUtils.display(holder.binding.draweeView, game.getImage());
            // The position is read at tap time, not captured at bind. RecyclerView gives
            // NO_POSITION (-1) when the holder has no current place in the adapter.
            holder.binding.draweeView.setOnClickListener(v -> onItemClick.invoke(holder.getAdapterPosition(), game));
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }
    }

    /**
     * Holds the inflated item binding so that onBindViewHolder can reach the picture view.
     */
    private static final class EntryHolder extends RecyclerView.ViewHolder {
        final GameColumnCollectionItemBinding binding;

        EntryHolder(GameColumnCollectionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
