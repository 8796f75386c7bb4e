/*
 * Lists either the followers or the fans of one user, chosen by the PAGE_SOURCE argument, on top
 * of a shared paged-list base class. createViewModel reads the page source and user id from the
 * arguments and builds FollowersViewModel through its factory. onCreate then links that view
 * model's follow LiveData to onCountChanged and sets a subtitle. getAdapter lazily builds one
 * FollowersAdapter over the same view model. showContent marks fans messages read when the fans
 * list appears.
 */
package app.community.answer;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import account.UserSession;

import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.entity.FollowersOrFansEntity;
import com.gh.gamecenter.personalhome.fans.FansActivity;
import com.fenrovio.assistant.HaloApp;

import app.tracking.ExtensionsKt;

import java.util.Objects;

import message.MessageViewModel;

import app.paging.PagedViewModel;

import app.ui.widget.PaddingItemDecoration;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class FollowersFragment extends BaseListFragment<FollowersOrFansEntity, FollowersViewModel> {
    /**
     * createViewModel reads this same key as a literal, so callers building the arguments must use
     * this value.
     */
    public static final String PAGE_SOURCE_KEY = "PAGE_SOURCE";

    public static final Companion COMPANION = new Companion();
    private MessageViewModel tabViewModel;
    private FollowersAdapter adapter;

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Receives a row position from FollowersViewModel, not a count, and redraws that one row. With
     * five items, 3 refreshes row 3 while 5 is ignored, and so are null and a not-yet-built
     * adapter.
     */
    private void onCountChanged(Integer integer) {
        if (integer != null && adapter != null && adapter.getItemCount() > integer.intValue()) {
            RecyclerView.Adapter<?> adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyItemChanged(integer);
            }
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        // Only the fans list, whose page source equals FansActivity's class name, clears the fans
        // unread state; the following list leaves it alone.
        if (Objects.equals(viewModel.getPageSource(), FansActivity.class.getName())) {
            MessageViewModel tabModel = tabViewModel;
            if (tabModel != null) {
                tabModel.markRead(MessageViewModel.UnreadType.FANS);
            }
        }

    }


    @Override
    public PaddingItemDecoration createItemDecoration() {
        // The 8dp value is converted to pixels for the current screen density; the other arguments
        // are passed as they stand.
        return new PaddingItemDecoration(true, false, false, false, 0, ExtensionsKt.dpToPxFloat(8.0F), 0, 0, 222, null);
    }

    @Override
    public FollowersAdapter getAdapter() {
        // Built once and cached, so later calls return the same adapter; requireContext throws if
        // the fragment is not attached on the first call.
        if (adapter == null) {
            Context context = requireContext();
            PagedViewModel mListViewModel = this.viewModel;
            FollowersViewModel followersViewModel = (FollowersViewModel) mListViewModel;
            String mEntrance = this.entrance;
            adapter = new FollowersAdapter(context, followersViewModel, mEntrance);
        }
        FollowersAdapter adapter = this.adapter;
        Objects.requireNonNull(adapter);
        return adapter;
    }

    @Override
    public FollowersViewModel createViewModel() {
        Application application = HaloApp.getInstance().getApplication();
        Bundle arguments = getArguments();
        String userId = null;
        String pageSource = arguments != null ? arguments.getString("PAGE_SOURCE") : null;
        // Both the page source and the user_id argument are required; a missing one throws
        // NullPointerException here instead of building a view model with null fields.
        Objects.requireNonNull(pageSource);
        Bundle arguments1 = getArguments();
        if (arguments1 != null) {
            userId = arguments1.getString("user_id");
        }
        Objects.requireNonNull(userId);
        // The factory runs only when this fragment has no FollowersViewModel yet; a retained
        // instance keeps the arguments it was first built with.
        return ViewModelProviders.of(this, new FollowersViewModel.ViewModelFactory(application, pageSource, userId)).get(FollowersViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabViewModel = ViewModelProviders.of(this, new MessageViewModel.Factory(HaloApp.getInstance().getApplication())).get(MessageViewModel.class);
        ((FollowersViewModel) viewModel).getFollowCountLiveData().observe(this, integer -> {
            onCountChanged(integer);
        });
        // Four subtitles: fans or following, each with one variant for the signed-in user's own
        // list and one for another user's, chosen by comparing the view model's user id with the
        // session's.
        if (Objects.equals(viewModel.getPageSource(), FansActivity.class.getName())) {
            if (Objects.equals(viewModel.getUserId(), UserSession.getInstance().getUserId())) {
                setSubtitle("我的粉丝");
            } else {
                setSubtitle("Ta的粉丝");
            }
        } else {
            if (Objects.equals(viewModel.getUserId(), UserSession.getInstance().getUserId())) {
                setSubtitle("我的关注");
            } else {
                setSubtitle("Ta的关注");
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The click handler is attached only if getAdapter has already created the adapter by this
        // point.
        if (adapter != null) {
            FollowersAdapter val = adapter;
            // Adapts a Kotlin one-argument function: the generic invoke casts the clicked item and
            // returns Unit, and super(1) records the arity.
            final class ItemClickAction extends Lambda implements kotlin.jvm.functions.Function1 {

                @Override
                public Object invoke(Object entity) {
                    invoke((FollowersOrFansEntity) entity);
                    return Unit.INSTANCE;
                }

                ItemClickAction() {
                    super(1);
                }

                public final void invoke(FollowersOrFansEntity it) {
                    // Both results are left unused.
                    Objects.equals(((FollowersViewModel) viewModel).getPageSource(), FansActivity.class.getName());
                    new StringBuilder().append(it.getNameText()).append('（').append(it.getIdText()).append('）');
                }

            }
            val.setOnItemClick(new ItemClickAction());
        }
    }
}
