/*
 * Hosts a two-tab picker for building a game list: a played-games tab and a hot-games tab, with an
 * add-all button shown on the first. The chosen list lives in ChooseGamesViewModel, scoped to this
 * fragment, and this code caps it at 100 games. Tapping add-all calls loadGames on the
 * activity-scoped AddGamesViewModel. The observer registered in onFirstVisible merges whatever
 * list that model posts into the chosen list without repeating ids, refreshes the played tab and
 * resets the played value to null. Bindings, view models and the played tab are created lazily on
 * first access.
 */
package com.gh.gamecenter.gamecollection.choose;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import account.UserSession;

import com.gh.gamecenter.common.databinding.FragmentAddGamesBinding;
import com.gh.gamecenter.feature.entity.GameEntity;

import app.tracking.ExtensionsKt;

import app.gamecollection.choose.AddHotGamesFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

import app.fragment.tabs.TabbedFragment;

import app.utils.ToastUtils2;

@SourceDebugExtension("SMAP\nNewAddGamesFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 NewAddGamesFragment.kt\ncom/gh/gamecenter/gamecollection/choose/NewAddGamesFragment\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,85:1\n254#2,2:86\n*S KotlinDebug\n*F\n+ 1 NewAddGamesFragment.kt\ncom/gh/gamecenter/gamecollection/choose/NewAddGamesFragment\n*L\n78#1:86,2\n*E\n")
public final class NewAddGamesFragment extends TabbedFragment {

    /**
     * Inflated on first access, and also supplies the content view and the view pager.
     */
    @NotNull
    public final Lazy binding$delegate;

    @NotNull
    public final Lazy chooseGamesViewModel$delegate;

    @NotNull
    public final Lazy playedGameViewModel$delegate;

    /**
     * Lazy, so the instance added as the first tab is the same one told to refresh after a merge.
     */
    @NotNull
    public final Lazy playedGamesFragment$delegate;

    /**
     * Tab positions follow the order used in populateFragments and populateTitles.
     */
    public static final int PLAYED_TAB_INDEX = 0;

    public static final int HOT_TAB_INDEX = 1;

    @NotNull
    public static final NewAddGamesFragment.Companion Companion = new NewAddGamesFragment.Companion((DefaultConstructorMarker) null);

    public NewAddGamesFragment() {
        this.binding$delegate = LazyKt.lazy(() -> inflateBinding(this));
        this.chooseGamesViewModel$delegate = LazyKt.lazy(() -> createChooseGamesViewModel(this));
        this.playedGameViewModel$delegate = LazyKt.lazy(() -> createPlayedGameViewModel(this));
        this.playedGamesFragment$delegate = LazyKt.lazy(GamesTabFactory.INSTANCE);
    }

    public final FragmentAddGamesBinding getBinding() {
        return (FragmentAddGamesBinding)this.binding$delegate.getValue();
    }

    public final ChooseGamesViewModel getChooseGamesViewModel() {
        return (ChooseGamesViewModel)this.chooseGamesViewModel$delegate.getValue();
    }

    public final AddGamesViewModel getPlayedGameViewModel() {
        return (AddGamesViewModel)this.playedGameViewModel$delegate.getValue();
    }

    public final AddUserPlayedGameFragment getPlayedGamesFragment() {
        return (AddUserPlayedGameFragment)this.playedGamesFragment$delegate.getValue();
    }

    @Override
    public void populateFragments(@NotNull List<Fragment> fragments) {
        Intrinsics.checkNotNullParameter(fragments, "fragments");
        // The order here fixes the tab indices: played games at 0 and hot games at 1. The hot tab
        // is a new instance on each call.
        fragments.add(this.getPlayedGamesFragment());
        fragments.add(new AddHotGamesFragment());
    }

    @Override
    public void populateTitles(@NotNull List<String> tabTitleList) {
        Intrinsics.checkNotNullParameter(tabTitleList, "tabTitleList");
        tabTitleList.add("玩过游戏");
        tabTitleList.add("热门游戏");
    }

    public final void selectTab(int index) {
        // Expects PLAYED_TAB_INDEX or HOT_TAB_INDEX.
        this.getBinding().viewPager.setCurrentItem(index);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        View addAllView = this.getBinding().addAllTv;
        Intrinsics.checkNotNullExpressionValue(addAllView, "addAllTv");
        // "add all" is only offered on the played games tab
        addAllView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The played-games model is shared with the activity, so a list posted there is merged
        // into this fragment's chosen list.
        MutableLiveData playedGames = this.getPlayedGameViewModel().getGames();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        ExtensionsKt.observeLiveData(playedGames, viewLifecycleOwner, (Function1)(new Function1<List<GameEntity>, Unit>() {
            @Override
            public Unit invoke(@NotNull List<GameEntity> allPlayedGamesList) {
                Intrinsics.checkNotNullParameter(allPlayedGamesList, "allPlayedGamesList");
                // An empty played list changes nothing, and no toast is shown.
                if (!allPlayedGamesList.isEmpty()) {
                    // The current chosen list is changed in place and then set again, so observers
                    // of the chosen games are notified.
                    ArrayList<GameEntity> baseList = (ArrayList)NewAddGamesFragment.this.getChooseGamesViewModel().getGames().getValue();
                    if (baseList == null) {
                        baseList = new ArrayList<>();
                    }

                    // With nothing chosen yet, every played game is copied over; the 100-game
                    // check runs only in the merge branch below.
                    if (baseList.isEmpty()) {
                        baseList.addAll(allPlayedGamesList);
                        ToastUtils2.showToast(NewAddGamesFragment.this.requireContext(), "游戏已添加");
                    } else {
                        Collection<String> gameIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(baseList, 10));
                        Iterator<GameEntity> iterator = baseList.iterator();

                        while(iterator.hasNext()) {
                            gameIds.add(iterator.next().getId());
                        }

                        // Ids already chosen, held in a hash set so each membership test is
                        // constant time.
                        HashSet<String> addedGameIds = CollectionsKt.toHashSet(gameIds);

                        for (GameEntity game : allPlayedGamesList) {
                            // Checked before each addition. With 99 chosen and new played games
                            // [c, d], c is added, then the limit toast shows and d is skipped; the
                            // added toast still follows.
                            if (baseList.size() >= 100) {
                                ToastUtils2.showToast(NewAddGamesFragment.this.requireContext(), "已添加游戏到达上限");
                                break;
                            }

                            // Skips games whose id was already chosen, so chosen {a, b} and played
                            // [b, c] give [a, b, c].
                            if (!addedGameIds.contains(game.getId())) {
                                baseList.add(game);
                            }
                        }

                        ToastUtils2.showToast(NewAddGamesFragment.this.requireContext(), "游戏已添加");
                    }

                    NewAddGamesFragment.this.getChooseGamesViewModel().getGames().setValue(baseList);
                    // Tells the played tab to refresh all its items.
                    NewAddGamesFragment.this.getPlayedGamesFragment().notifyAllChanged();
                    // The value sits in an activity-scoped model and would outlive this fragment,
                    // so it is set to null once merged.
                    NewAddGamesFragment.this.getPlayedGameViewModel().getGames().setValue(null);
                }
                return Unit.INSTANCE;
            }
        }));
        // Attached after the observer is registered, so the results of a load started by the
        // button have an observer to receive them.
        this.getBinding().addAllTv.setOnClickListener((v) -> {
            onAddAllClick(this, v);
        });
    }

    @Override
    @NotNull
    public View createContentView() {
        LinearLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public int getLayoutRes() {
        // No layout resource; the view comes from createContentView.
        return 0;
    }

    private static final FragmentAddGamesBinding inflateBinding(NewAddGamesFragment this$0) {
        // Inflated without a parent, and its root is returned as the content view.
        return FragmentAddGamesBinding.inflate(this$0.getLayoutInflater(), (ViewGroup)null, false);
    }

    private static final ChooseGamesViewModel createChooseGamesViewModel(NewAddGamesFragment this$0) {
        // Scoped to this fragment, so the chosen list lasts as long as the fragment.
        return (ChooseGamesViewModel)ViewModelProviders.of((Fragment)this$0, new ChooseGamesViewModel.ChooseGamesViewModelFactory()).get(ChooseGamesViewModel.class);
    }

    private static final AddGamesViewModel createPlayedGameViewModel(NewAddGamesFragment this$0) {
        String userId = UserSession.getInstance().getUserId();
        Fragment fragment = this$0;
        // Throws if the session has no user id; an empty id is allowed and goes to the default key
        // below.
        Intrinsics.checkNotNull(userId);
        AddGamesViewModel.AddGamesViewModelFactory factory = new AddGamesViewModel.AddGamesViewModelFactory(userId, true);
        // view model is shared with the activity and keyed by user when one is known
        if (userId.length() == 0) {
            return (AddGamesViewModel)ViewModelProviders.of(fragment.requireActivity(), factory).get(AddGamesViewModel.class);
        } else {
            return (AddGamesViewModel)ViewModelProviders.of(fragment.requireActivity(), factory).get(userId, AddGamesViewModel.class);
        }
    }

    private static final void onAddAllClick(NewAddGamesFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ArrayList<GameEntity> games = (ArrayList)this$0.getChooseGamesViewModel().getGames().getValue();
        // A missing chosen list counts as empty. At 100 or more games, only the limit toast shows
        // and no load starts.
        if ((games != null ? games : new ArrayList<>()).size() >= 100) {
            ToastUtils2.showToast(this$0.requireContext(), "已添加游戏到达上限");
        } else {
            // Any list the load posts to the played-games LiveData is merged by the observer set
            // in onFirstVisible.
            this$0.getPlayedGameViewModel().loadGames();
        }

    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
