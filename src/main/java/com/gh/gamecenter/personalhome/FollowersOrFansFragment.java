/*
 * Fragment that shows a paged list of either a user's fans or the users they follow, chosen by the
 * PAGE_SOURCE and user_id arguments. createViewModel builds the list view model from those
 * arguments. onCreate then adds an unread-message view model, sets the toolbar title and observes
 * row positions to refresh. The adapter is made lazily from the list view model and entrance. When
 * content shows on the fans page, unread fans are marked as read.
 */
package com.gh.gamecenter.personalhome;

import kotlin.jvm.functions.Function1;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.SpacingItemDecoration;
import com.gh.gamecenter.entity.FollowersOrFansEntity;
import com.gh.gamecenter.message.MessageUnreadViewModel;
import com.gh.gamecenter.personalhome.fans.FansActivity;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import user.UserManager;

public final class FollowersOrFansFragment extends ListFragment<FollowersOrFansEntity, FollowersOrFansViewModel> {

    /**
     * Argument key for the page source. Its value is compared with the fans activity's class name
     * to tell the fans list from the follow list.
     */
    public static final String PAGE_SOURCE_KEY = "PAGE_SOURCE";
    public static final Companion Companion = new Companion(null);

    /**
     * Refreshes one row when the view model reports a position. A null value or a position at or
     * beyond the item count is ignored, e.g. with 3 users plus the footer (count 4), position 4 is
     * skipped.
     */
    private final void onUnreadChanged(Integer position) {
        if (position == null) {
            return;
        }

        if (adapter != null) {
            if (adapter.getItemCount() > position) {
                adapter.notifyItemChanged(position);
            }
        }
    }

    public MessageUnreadViewModel unreadViewModel;
    public FollowersOrFansAdapter adapter;

    @NotNull
    @Override
    public SpacingItemDecoration createItemDecoration() {
        return new SpacingItemDecoration(true, false, false, false, 0, ExtensionsKt.dpToPx(8f), 0, 0, 222, null);
    }

    @NotNull
    @Override
    public FollowersOrFansAdapter getAdapter() {
        // Created on first call and reused after that, so it keeps the list view model and
        // entrance that were set at that moment.
        if (this.adapter == null) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            adapter = new FollowersOrFansAdapter(context, mListViewModel, mEntrance);
        }
        Intrinsics.checkNotNull(adapter);
        return adapter;
    }

    @NotNull
    @Override
    public FollowersOrFansViewModel createViewModel() {
        Application application = HaloApp.getInstance().getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
        // Both PAGE_SOURCE and user_id must be in the arguments, and checkNotNull throws if either
        // is absent.
        String string = getArguments() != null ? getArguments().getString(PAGE_SOURCE_KEY) : null;
        Intrinsics.checkNotNull(string);
        String string1 = getArguments() != null ? getArguments().getString("user_id") : null;
        Intrinsics.checkNotNull(string1);
        // The provider is scoped to this fragment, so the factory runs only when no view model
        // exists yet for this owner, and later calls return the same instance.
        FollowersOrFansViewModel followersOrFansViewModel = (FollowersOrFansViewModel) ViewModelProviders.
                of(this, new FollowersOrFansViewModel.Factory(application, string, string1))
                .get(FollowersOrFansViewModel.class);
        return followersOrFansViewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.unreadViewModel = ViewModelProviders.of(this,
                new MessageUnreadViewModel.Factory(HaloApp.getInstance().getApplication())).get(MessageUnreadViewModel.class);
        ((FollowersOrFansViewModel) mListViewModel).getPositionLiveData().observe(this, integer -> onUnreadChanged(integer));

        // Any page source other than the fans activity's class name is treated as the follow list.
        // Each branch then picks the first-person or third-person title by comparing the listed
        // user with the signed-in user.
        if (Intrinsics.areEqual(mListViewModel.getPageSource(), FansActivity.class.getName())) {
            if (Intrinsics.areEqual(mListViewModel.getUserId(), UserManager.getInstance().getUserId())) {
                setToolbarTitle("我的粉丝");
            } else {
                setToolbarTitle("Ta的粉丝");
            }
        } else if (Intrinsics.areEqual(mListViewModel.getUserId(), UserManager.getInstance().getUserId())) {
            setToolbarTitle("我的关注");
        } else {
            setToolbarTitle("Ta的关注");
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The listener is attached only if the adapter already exists by the time the view is
        // created.
        if (adapter != null) {
            adapter.setListener(
                new Function1<FollowersOrFansEntity, Unit>() {
                    @Override
                    public Unit invoke(FollowersOrFansEntity it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        boolean isFans = Intrinsics.areEqual(((FollowersOrFansViewModel) mListViewModel).getPageSource(), FansActivity.class.getName());
                        String str = it.getName() + '（' + it.getUserId() + '）';
                        return Unit.INSTANCE;
                    }
                }
            );
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        // Only the fans page clears the fans unread count, and only once the unread view model has
        // been created in onCreate.
        if (Intrinsics.areEqual(mListViewModel.getPageSource(), FansActivity.class.getName())) {
            if (unreadViewModel != null) {
                unreadViewModel.markAsRead(MessageUnreadViewModel.MessageUnreadType.FANS);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
