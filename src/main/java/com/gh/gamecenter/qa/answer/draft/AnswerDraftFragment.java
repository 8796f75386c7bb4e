/*
 * Hosts the answer-draft list for the current user. It pages drafts from the API, filtered by an
 * optional answer id taken from the arguments, and shows them through a single AnswerDraftAdapter
 * tied to the fragment's view model. An EventBus message reporting a draft change scrolls to the
 * top and refreshes the list shortly afterwards.
 */
package com.gh.gamecenter.qa.answer.draft;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.common.util.UrlFilterUtils;
import com.gh.gamecenter.common.view.CustomDividerItemDecoration;
import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.baselist.ListFragment;
import com.gh.gamecenter.baselist.LoadType;
import com.gh.gamecenter.baselist.ListViewModelFactory;
import com.gh.gamecenter.common.eventbus.EBReuse;
import account.UserSession;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnswerDraftFragment extends ListFragment<AnswerEntity, ListViewModelFactory> {

    private AnswerDraftAdapter adapter;

    private String answerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // answerId is read before super.onCreate, so it is already set for anything the base
        // onCreate runs.
        Bundle arguments = getArguments();
        if (arguments != null) {
            answerId = arguments.getString("answerId");
        }
        super.onCreate(savedInstanceState);

        if (getActivity() instanceof AnswerDraftActivity) {
            ((AnswerDraftActivity) getActivity()).setNavigationTitle("回答草稿");
        }
    }
    @Override
    public ListAdapter getAdapter() {
        // The adapter is built once, on the first call, and keeps the mEntrance and viewModel
        // values from that moment; viewModel must already exist by then.
        if (adapter == null) {
            adapter = new AnswerDraftAdapter(getContext(), mEntrance, this, viewModel);
            return adapter;
        }
        return adapter;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.message_divider);
        CustomDividerItemDecoration decoration = new CustomDividerItemDecoration(requireContext(), false,
                false, true, false);
        if (drawable != null) {
            decoration.setDrawable(drawable);
        }
        return decoration;
    }

    @Override
    public Observable<List<AnswerEntity>> provideDataObservable(int pageIndex) {
        return RetrofitManager.getInstance(getContext()).getApi().getAnswerDrafts(
                UserSession.getInstance().getUserId(),
                UrlFilterUtils.getFilterQuery("answer_id", answerId),
                pageIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse eb) {
        if ("ANSWER_DRAFT_CHANGE_TAG".equals(eb.getType())) {
            // The list jumps to the top first, and the refresh runs 100 ms later through the base
            // handler.
            mListRv.scrollToPosition(0);
            mBaseHandler.postDelayed(this::reloadData, 100);
        }
    }

    private void reloadData() {
        viewModel.load(LoadType.REFRESH);
    }

}
