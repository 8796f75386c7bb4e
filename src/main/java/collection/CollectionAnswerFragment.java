/*
 * Lists answers for one of several types: history, collection, or choosing a collected answer to
 * insert. The type is read from the "type" argument and given to the view model. The adapter is
 * created on first request, with this fragment handling footer events, and manage-mode changes
 * from the host are forwarded to it. The list reloads on footer retry after a network error, and
 * whenever an answer favourite changes elsewhere.
 */
package collection;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.analytics.CollectionManager;
import androidx.annotation.Nullable;
import app.paging.BaseListAdapter;
import app.paging.LoadType;
import app.ui.widget.DividerDecoration;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.eventbus.EBCollectionChanged;
import com.gh.gamecenter.feature.entity.AnswerEntity;

import history.ManageOption;
import history.ManageOptionListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionAnswerFragment extends BaseListFragment<AnswerEntity, AnswerViewModel> implements ManageOptionListener {
    /**
     * The adapter compares the view model's type with these strings to choose its source labels
     * and long-press behaviour.
     */
    public static String TYPE_HISTORY = "history";
    public static String TYPE_COLLECTION = "collection";
    public static String TYPE_COLLECTION_ANSWER = "collection_answer";
    public CollectionAnswerAdapter answerAdapter;
    public String type;

    @Override
    public AnswerViewModel createViewModel() {
        AnswerViewModel viewModel = ViewModelProviders.of(this).get(AnswerViewModel.class);
        // Copies the fragment's type into the view model, so type must be set before this runs.
        viewModel.setType(type);
        return viewModel;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        Drawable divider = ContextCompat.getDrawable(requireContext(), R.drawable.divider_item_line_space_16);
        itemDecoration = new DividerDecoration(requireContext(), false, false, true, false);
        ((DividerDecoration) itemDecoration).setDrawable(divider);
        return itemDecoration;
    }

    @Override
    @Nullable
    public RecyclerView.Adapter createAdapter() {
        // Returns the adapter built by getAdapter, which is null until getAdapter has run.
        return answerAdapter;
    }


    @Override
    public BaseListAdapter getAdapter() {
        if (answerAdapter == null) {
            // The adapter is created at most once and gets this fragment as its footer callback
            // and entrance as its source.
            answerAdapter = new CollectionAnswerAdapter(getContext(), viewModel, this, entrance);
        }
        return answerAdapter;
    }

    @Override
    public void onViewEvent(View view, int position, Object payload) {
        // Only a footer tap while the adapter is in the network-error state triggers a retry.
        if (view.getId() == R.id.footerview_item && answerAdapter.isNetworkError()) {
            viewModel.loadData(LoadType.RETRY);
        }
    }

    @Override
    public boolean shouldSubscribeSync() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // The type is assigned before super.onCreate, so it is already set for any view model
        // creation that happens there. A missing "type" key falls back to collection, but the
        // arguments bundle itself must be present.
        type = getArguments().getString("type", TYPE_COLLECTION);
        super.onCreate(savedInstanceState);

        applyBackground();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBCollectionChanged event) {
        // Only changes to answer favourites reload this list; other collection types are ignored.
        if (event.getCollectionType().equals(CollectionManager.CollectionType.ANSWER)) {
            viewModel.loadData(LoadType.REFRESH);
        }
    }

    public final void applyBackground() {
        contentView.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.ui_surface)
        );
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // Posting the call defers the background repaint until after the base night-mode handling
        // has finished on the main thread.
        contentView.post(this::applyBackground);
    }

    @Override
    public void onOptionChanged(@NonNull ManageOption option) {
        // Relies on answerAdapter already existing, which it does once getAdapter has run.
        answerAdapter.setOptionMode(option);
    }
}
