/*
 * Shows a pull-to-refresh list of followed updates for either one user or one forum, chosen by the
 * arguments given to newInstance and read in onCreate. onViewCreated first builds the result
 * launcher and sets up the RecyclerView, then subscribes to the fragment-scoped
 * UserHistoryViewModel for load state, items and open-detail events, and to the activity-scoped
 * FollowUsersViewModel for reload requests. Tapping a row reaches the launcher through those
 * events. Results coming back through its listener patch the matching row's entity in place and
 * rebind just that position, rather than reloading the list. Night-mode changes recolour the
 * header, the divider paint and every bound row.
 */
package com.gh.gamecenter.forum.home.follow.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultRegistry;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.BbsType;

import com.gh.gamecenter.common.base.fragment.BaseFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.FragmentFollowDynamicListBinding;
import com.gh.gamecenter.entity.PersonalHistoryEntity;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.Count;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.forum.detail.ForumDetailActivity;
import com.gh.gamecenter.forum.home.follow.FollowActivityResultLauncher;
import com.gh.gamecenter.forum.home.follow.adapter.FollowDynamicAdapter;
import forum.follow.FollowUsersViewModel;
import forum.follow.UserHistoryViewModel;
import com.gh.gamecenter.livedata.EventObserver;
import com.gh.gamecenter.qa.entity.ArticleDetailEntity;
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity;

import feed.items.FollowDynamicBbsItem;
import feed.items.FollowDynamicItem;
import feed.items.FollowDynamicPersonalItem;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import app.paging.LoadState;

import app.analytics.GameRouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fragment whose identity is held in three strings: a non-blank userId puts it in user mode,
 * otherwise bbsId and bbsType pick the forum being shown.
 */
@SourceDebugExtension({"SMAP\nFollowDynamicListFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FollowDynamicListFragment.kt\ncom/gh/gamecenter/forum/home/follow/fragment/FollowDynamicListFragment\n+ 2 FragmentViewModelLazy.kt\nandroidx/fragment/app/FragmentViewModelLazyKt\n*L\n1#1,318:1\n56#2,3:319\n78#2,3:322\n*S KotlinDebug\n*F\n+ 1 FollowDynamicListFragment.kt\ncom/gh/gamecenter/forum/home/follow/fragment/FollowDynamicListFragment\n*L\n50#1:319,3\n52#1:322,3\n*E\n"})
public final class FollowDynamicListFragment extends BaseFragment<Unit> {
    @NotNull
    public static final Companion Companion = new Companion(null);

    // Bundle keys written by newInstance and read back in onCreate, where a missing key becomes an
    // empty string.
    @NotNull
    public static final String KEY_BBS_ID = "key_bbs_id";

    @NotNull
    public static final String KEY_BBS_TYPE = "key_bbs_type";

    @NotNull
    public static final String KEY_USER_ID = "key_user_id";

    // Lazily built on first getAdapter() call, which needs an attached context and the list view
    // model.
    @NotNull
    public final Lazy adapter$delegate;

    // Starts as an empty string so it is never null before onCreate fills it from the arguments.
    @NotNull
    public String bbsId;

    @NotNull
    public String bbsType;

    // Inflated once with no parent and kept for the fragment's life, so the same views are
    // returned by createCustomView each time.
    @NotNull
    public final Lazy binding$delegate;

    // One Paint shared by the fragment and its divider decoration, so changing its colour here
    // changes what the decoration draws.
    @NotNull
    public final Lazy dividerPaint$delegate;

    // Scoped to the activity's ViewModelStore, so any fragment in the same activity that asks for
    // FollowUsersViewModel gets this same instance and its refresh flag.
    @NotNull
    public final Lazy followViewModel$delegate;
    // Null until initActivityResultLauncher runs; the history and answer event handlers
    // dereference it, so they must only fire after that call.
    public FollowActivityResultLauncher launcher;

    // Scoped to this fragment's own ViewModelStore, so the loaded list survives view recreation
    // but not removal of the fragment.
    @NotNull
    public final Lazy listViewModel$delegate;

    @NotNull
    public String userId;

    @SourceDebugExtension({"SMAP\nFollowDynamicListFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FollowDynamicListFragment.kt\ncom/gh/gamecenter/forum/home/follow/fragment/FollowDynamicListFragment$FollowItemDecoration\n+ 2 _Sequences.kt\nkotlin/sequences/SequencesKt___SequencesKt\n*L\n1#1,318:1\n1313#2,2:319\n*S KotlinDebug\n*F\n+ 1 FollowDynamicListFragment.kt\ncom/gh/gamecenter/forum/home/follow/fragment/FollowDynamicListFragment$FollowItemDecoration\n*L\n286#1:319,2\n*E\n"})
    public static final class FollowItemDecoration extends RecyclerView.ItemDecoration {

        // Held by reference rather than copied, so colour changes made through getDividerPaint()
        // appear on the next draw.
        @NotNull
        public final Paint paint;

        public FollowItemDecoration(@NotNull Paint paint) {
            this.paint = paint;
        }

        // Draws a divider along the bottom of every child, inset by 16dp on both sides
        @Override
        public void onDrawOver(@NotNull Canvas canvas, @NotNull RecyclerView recyclerView, @NotNull RecyclerView.State state) {
            // Iterates only the children currently attached, so the line is drawn under each
            // visible row and never for off-screen rows. The end point uses the child's width, not
            // its right edge: if dpToPx(16) gives 48 and a row is 1080 wide, the line runs from x
            // 48 to x 1032 at that row's bottom y.
            super.onDrawOver(canvas, recyclerView, state);
            Iterator<View> iterator = ViewGroupKt.getChildren(recyclerView).iterator();
            while (iterator.hasNext()) {
                View view = iterator.next();
                int bottom = view.getBottom();
                float lineY = (float) bottom;
                canvas.drawLine(ExtensionsKt.dpToPx(16.0f), lineY, view.getWidth() - ExtensionsKt.dpToPx(16.0f), lineY, this.paint);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final FollowDynamicListFragment newInstance(@NotNull String userId, @NotNull String bbsId, @NotNull String bbsType) {
            FollowDynamicListFragment followDynamicListFragment = new FollowDynamicListFragment();
            Bundle bundle = new Bundle();
            bundle.putString(FollowDynamicListFragment.KEY_USER_ID, userId);
            bundle.putString("key_bbs_id", bbsId);
            bundle.putString(FollowDynamicListFragment.KEY_BBS_TYPE, bbsType);
            followDynamicListFragment.setArguments(bundle);
            return followDynamicListFragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public FollowDynamicListFragment() {
        // Supplies this fragment as the store owner, so the list view model lives as long as the
        // fragment does.
        Function0<ViewModelStoreOwner> storeOwnerProducer = () -> this;
        this.listViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserHistoryViewModel.class), () -> storeOwnerProducer.invoke().getViewModelStore(), null);
        this.followViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FollowUsersViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelProviderFactory());
        this.userId = "";
        this.bbsId = "";
        this.bbsType = "";
        // All three lazies are only created here; nothing runs until the first getter call, which
        // must come after attach because each one needs a context or inflater.
        this.binding$delegate = LazyKt.lazy(() -> inflateBinding(this));
        this.dividerPaint$delegate = LazyKt.lazy(() -> createDividerPaint(this));
        this.adapter$delegate = LazyKt.lazy(() -> createAdapter(this));
    }

    // Hands the list view model to the adapter as well, so rows can report taps back to it.
    public static final FollowDynamicAdapter createAdapter(FollowDynamicListFragment fragment) {
        Context context = fragment.requireContext();
        return new FollowDynamicAdapter(context, fragment.getListViewModel());
    }

    public static final FragmentFollowDynamicListBinding inflateBinding(FollowDynamicListFragment fragment) {
        // Inflated without a parent and not attached; the root is later returned from
        // createCustomView for the base class to use.
        return FragmentFollowDynamicListBinding.inflate(fragment.getLayoutInflater(), null, false);
    }

    // Colour comes from the same resource id that onNightModeChanged reapplies. The stroke width
    // is 0.5dp converted to pixels.
    public static final Paint createDividerPaint(FollowDynamicListFragment fragment) {
        Paint paint = new Paint();
        Context context = fragment.requireContext();
        paint.setColor(ExtensionsKt.getColorByIdWithContext(2131100679, context));
        paint.setStrokeWidth(ExtensionsKt.dpToPx(0.5f));
        return paint;
    }

    public final FollowDynamicAdapter getAdapter() {
        return (FollowDynamicAdapter) this.adapter$delegate.getValue();
    }

    public final FragmentFollowDynamicListBinding getBinding() {
        return (FragmentFollowDynamicListBinding) this.binding$delegate.getValue();
    }

    public final Paint getDividerPaint() {
        return (Paint) this.dividerPaint$delegate.getValue();
    }

    public final FollowUsersViewModel getFollowViewModel() {
        return (FollowUsersViewModel) this.followViewModel$delegate.getValue();
    }

    public final UserHistoryViewModel getListViewModel() {
        return (UserHistoryViewModel) this.listViewModel$delegate.getValue();
    }

    // Builds the result listener and launcher, then configures the RecyclerView, refresh and close
    // actions. It must run before the observers in onViewCreated, because the event handlers use
    // the launcher.
    public final void initActivityResultLauncher() {
        ActivityResultRegistry activityResultRegistry = requireActivity().getActivityResultRegistry();
        FollowActivityResultLauncher.OnResultListener listener = new FollowActivityResultLauncher.OnResultListener() {
            @Override
            public void onQuestionDetailResult(int position, @NotNull QuestionsDetailEntity questionsDetailEntity) {
                List<FollowDynamicItem> currentList = getAdapter().getCurrentList();
                // getOrNull returns null when the position is past the end of the current list,
                // for example after a refresh shrank it, and the result is then dropped.
                FollowDynamicItem item = CollectionsKt.getOrNull(currentList, position);
                if (item == null) {
                    return;
                }
                // The two instanceof checks are separate; an item of neither type changes nothing
                // but is still rebound below.
                if (item instanceof FollowDynamicPersonalItem) {
                    PersonalHistoryEntity entity = ((FollowDynamicPersonalItem) item).getPersonal();
                    Count count = entity.getCount();
                    count.setAnswer(questionsDetailEntity.getCount().getAnswer() - entity.getCount().getFoldAnswer());
                    entity.setCount(count);
                    String title = questionsDetailEntity.getTitle();
                    // A null title is stored as an empty string so the entity never holds null
                    // here.
                    entity.setTitle(title == null ? "" : title);
                }
                if (item instanceof FollowDynamicBbsItem) {
                    AnswerEntity entity = ((FollowDynamicBbsItem) item).getAnswer();
                    Count count = entity.getCount();
                    count.setAnswer(questionsDetailEntity.getCount().getAnswer() - entity.getCount().getFoldAnswer());
                    entity.setCount(count);
                    String title = questionsDetailEntity.getTitle();
                    entity.setTitle(title == null ? "" : title);
                }
                getAdapter().notifyItemChanged(position);
            }

            @Override
            public void onCommentResult(int position, @NotNull CommentEntity commentEntity) {
                List<FollowDynamicItem> currentList = getAdapter().getCurrentList();
                FollowDynamicItem item = CollectionsKt.getOrNull(currentList, position);
                if (item == null) {
                    return;
                }
                if (item instanceof FollowDynamicPersonalItem) {
                    PersonalHistoryEntity entity = ((FollowDynamicPersonalItem) item).getPersonal();
                    Count count = entity.getCount();
                    count.setVote(commentEntity.getVote());
                    count.setComment(commentEntity.getReply());
                    entity.setCount(count);
                    String content = commentEntity.getContent();
                    entity.setBrief(content == null ? "" : content);
                    MeEntity me = commentEntity.getMe();
                    // When the comment carries no me object, the row is marked as not voted rather
                    // than left with its old flag.
                    entity.getMe().setAnswerVoted(me != null ? me.isAnswerVoted() : false);
                }
                if (item instanceof FollowDynamicBbsItem) {
                    AnswerEntity entity = ((FollowDynamicBbsItem) item).getAnswer();
                    Count count = entity.getCount();
                    count.setVote(commentEntity.getVote());
                    count.setComment(commentEntity.getReply());
                    entity.setCount(count);
                    String content = commentEntity.getContent();
                    entity.setBrief(content == null ? "" : content);
                    MeEntity me = commentEntity.getMe();
                    entity.getMe().setAnswerVoted(me != null ? me.isAnswerVoted() : false);
                }
                getAdapter().notifyItemChanged(position);
            }

            @Override
            public void onForumVideoResult(int position, @NotNull ForumVideoEntity forumVideoEntity) {
                List<FollowDynamicItem> currentList = getAdapter().getCurrentList();
                FollowDynamicItem item = CollectionsKt.getOrNull(currentList, position);
                if (item == null) {
                    return;
                }
                if (item instanceof FollowDynamicPersonalItem) {
                    PersonalHistoryEntity entity = ((FollowDynamicPersonalItem) item).getPersonal();
                    Count count = entity.getCount();
                    count.setVote(forumVideoEntity.getCount().getVote());
                    count.setComment(forumVideoEntity.getCount().getComment());
                    entity.setCount(count);
                    entity.setPoster(forumVideoEntity.getPoster());
                    entity.setTitle(forumVideoEntity.getTitle());
                    entity.getMe().setVideoVoted(forumVideoEntity.getMe().isVideoVoted());
                }
                if (item instanceof FollowDynamicBbsItem) {
                    AnswerEntity entity = ((FollowDynamicBbsItem) item).getAnswer();
                    Count count = entity.getCount();
                    count.setVote(forumVideoEntity.getCount().getVote());
                    count.setComment(forumVideoEntity.getCount().getComment());
                    entity.setCount(count);
                    entity.setPoster(forumVideoEntity.getPoster());
                    entity.setTitle(forumVideoEntity.getTitle());
                    entity.getMe().setVideoVoted(forumVideoEntity.getMe().isVideoVoted());
                }
                getAdapter().notifyItemChanged(position);
            }

            @Override
            public void onArticleDetailResult(int position, @NotNull ArticleDetailEntity articleDetailEntity) {
                List<FollowDynamicItem> currentList = getAdapter().getCurrentList();
                FollowDynamicItem item = CollectionsKt.getOrNull(currentList, position);
                if (item == null) {
                    return;
                }
                if (item instanceof FollowDynamicPersonalItem) {
                    PersonalHistoryEntity entity = ((FollowDynamicPersonalItem) item).getPersonal();
                    Count count = entity.getCount();
                    count.setVote(articleDetailEntity.getCount().getVote());
                    count.setComment(articleDetailEntity.getCount().getComment());
                    entity.setCount(count);
                    entity.setTitle(articleDetailEntity.getTitle());
                    // Order matters: video containers are removed first, then the remaining HTML
                    // is stripped, then the plain text goes through trimText, so the brief holds
                    // only trimmed plain text.
                    entity.setBrief(com.gh.common.util.TextAndTaskExtensionsKt.trimText(app.extensions.ExtensionsKt.stripHtml(app.extensions.ExtensionsKt.removeVideoContainer(articleDetailEntity.getContent()))));
                    entity.getMe().setCommunityArticleVote(articleDetailEntity.getMe().isCommunityArticleVote());
                }
                if (item instanceof FollowDynamicBbsItem) {
                    AnswerEntity entity = ((FollowDynamicBbsItem) item).getAnswer();
                    Count count = entity.getCount();
                    count.setVote(articleDetailEntity.getCount().getVote());
                    count.setComment(articleDetailEntity.getCount().getComment());
                    entity.setCount(count);
                    entity.setTitle(articleDetailEntity.getTitle());
                    entity.setBrief(com.gh.common.util.TextAndTaskExtensionsKt.trimText(app.extensions.ExtensionsKt.stripHtml(app.extensions.ExtensionsKt.removeVideoContainer(articleDetailEntity.getContent()))));
                    entity.getMe().setCommunityArticleVote(articleDetailEntity.getMe().isCommunityArticleVote());
                }
                getAdapter().notifyItemChanged(position);
            }
        };
        // The launcher is a lifecycle observer of the view lifecycle, not the fragment's, so it
        // follows each created view.
        this.launcher = new FollowActivityResultLauncher(activityResultRegistry, listener);
        Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
        lifecycle.addObserver(this.launcher);
        getBinding().rvDynamic.setLayoutManager(new LinearLayoutManager(requireContext()));
        // With no item animator, the notifyItemChanged calls from the result listener rebind rows
        // in place with no change animation.
        getBinding().rvDynamic.setItemAnimator((RecyclerView.ItemAnimator) null);
        // The binding, and so the list, outlives each view, so the divider is added only once.
        if (getBinding().rvDynamic.getItemDecorationCount() == 0) {
            getBinding().rvDynamic.addItemDecoration(new FollowItemDecoration(getDividerPaint()));
        }
        // The adapter is lazily shared, so the same instance and its list are reattached after
        // view recreation.
        getBinding().rvDynamic.setAdapter(getAdapter());
        // Pull-to-refresh reloads the same user or forum with the refresh argument true.
        getBinding().srlRefresh.setOnRefreshListener(() -> reloadOnPull(this));
        getBinding().ivClose.setOnClickListener(v -> onCloseClick(this, v));
    }

    public static final void reloadOnPull(FollowDynamicListFragment fragment) {
        // The third argument is true here and false in onFollowChanged, matching the refresh flag
        // that comes back paired with each load state.
        fragment.getListViewModel().startLoading(fragment.userId, fragment.bbsId, true);
    }

    public static final void onCloseClick(FollowDynamicListFragment fragment, View view) {
        // Close only tells the shared FollowUsersViewModel it is done; any reaction happens in
        // whatever else observes that view model.
        fragment.getFollowViewModel().notifyCompleted();
    }

    // Mirrors the label set in onViewCreated: a non-blank userId opens that user's home page,
    // otherwise the forum detail screen for bbsId opens.
    public static final void onRightButtonClick(FollowDynamicListFragment fragment, View view) {
        if (!StringsKt.isBlank(fragment.userId)) {
            Context context = fragment.requireContext();
            GameRouter.openUserHome(context, fragment.userId);
            return;
        }
        ForumDetailActivity.Companion companion = ForumDetailActivity.Companion;
        Context intentContext = fragment.requireContext();
        fragment.startActivity(companion.createIntent(intentContext, fragment.bbsId, ""));
    }

    // Applies a load state to the screen. Refresh updates only touch the refresh spinner; initial
    // loads switch the full-screen overlays. Both paths then pass the state to the adapter so it
    // can show its footer status.
    private static void onLoadStateChanged(FollowDynamicListFragment fragment, Pair<LoadState, Boolean> pair) {
        LoadState loadState = pair.component1();
        boolean isRefresh = pair.component2().booleanValue();
        if (isRefresh) {
            // A pull-to-refresh only has to stop the refresh indicator
            if (loadState != LoadState.INIT_LOADING) {
                fragment.getBinding().srlRefresh.setRefreshing(false);
            }
        } else {
            LinearLayout loadingView = fragment.getBinding().reuseLoading.getRoot();
            // Each overlay is shown only for its own state. Example: INIT_EMPTY hides loading and
            // failure, shows the empty view, and leaves pull-to-refresh enabled.
            ExtensionsKt.goneIf(loadingView, loadState != LoadState.INIT_LOADING);
            LinearLayout emptyView = fragment.getBinding().reuseNoData.getRoot();
            ExtensionsKt.goneIf(emptyView, loadState != LoadState.INIT_EMPTY);
            LinearLayout failedView = fragment.getBinding().reuseNoConnection.getRoot();
            ExtensionsKt.goneIf(failedView, loadState != LoadState.INIT_FAILED);
            // Pulling is blocked while the first load runs or after it failed, so a refresh cannot
            // start over those overlays.
            fragment.getBinding().srlRefresh.setEnabled(loadState != LoadState.INIT_FAILED && loadState != LoadState.INIT_LOADING);
        }
        fragment.getAdapter().setStatus(loadState);
    }

    private static void onItemsChanged(FollowDynamicListFragment fragment, List<FollowDynamicItem> list) {
        // submitList hands the new list to the adapter, which the result callbacks later read back
        // through getCurrentList by position.
        fragment.getAdapter().submitList(list);
    }

    // The pair is entity first, position second, which is the opposite order from answer events.
    private static Unit onHistoryEvent(FollowDynamicListFragment fragment, Pair<PersonalHistoryEntity, Integer> pair) {
        PersonalHistoryEntity entity = pair.component1();
        int position = pair.component2().intValue();
        fragment.launcher.launchHistoryDetail(position, entity);
        return Unit.INSTANCE;
    }

    // The pair is position first, entity second.
    private static Unit onAnswerEvent(FollowDynamicListFragment fragment, Pair<Integer, AnswerEntity> pair) {
        int position = pair.component1().intValue();
        AnswerEntity entity = pair.component2();
        fragment.launcher.launchAnswerDetail(position, entity);
        return Unit.INSTANCE;
    }

    // A true flag from the shared follow view model reloads the list as a non-refresh load, so the
    // full-screen loading overlay appears instead of the spinner.
    private static void onFollowChanged(FollowDynamicListFragment fragment, Boolean reload) {
        if (reload) {
            fragment.getListViewModel().startLoading(fragment.userId, fragment.bbsId, false);
        }
    }

    @Override
    @NotNull
    public View createCustomView() {
        // Returns the long-lived binding root rather than inflating a new view.
        ConstraintLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // The header background is only refreshed when a context is attached.
        Context context = getContext();
        if (context != null) {
            getBinding().vHeaderBackground.setBackground(ExtensionsKt.getDrawableByIdWithContext(com.gh.gamecenter.common.R.drawable.background_shape_white_radius_8_top_only, context));
        }
        RecyclerView recyclerView = getBinding().rvDynamic;
        // Both the extension and the direct clear empty the recycled view pool, so no views built
        // with the old theme are reused. The range change then rebinds every current row.
        ExtensionsKt.clearRecyclerPool(recyclerView);
        getBinding().rvDynamic.getRecycledViewPool().clear();
        getAdapter().notifyItemRangeChanged(0, getAdapter().getItemCount());
        Paint dividerPaint = getDividerPaint();
        Context requireContext = requireContext();
        // Recolours the shared Paint used by the decoration, with the same resource as
        // createDividerPaint, so dividers match the new mode on the next draw.
        dividerPaint.setColor(ExtensionsKt.getColorByIdWithContext(2131100679, requireContext));
    }

    @Override
    public int getLayoutId2() {
        return com.gh.gamecenter.R.layout.fragment_follow_dynamic_list;
    }

    // Reads each argument with an empty-string fallback, so a missing bundle or key leaves blank
    // identifiers instead of null. Example: a bundle with only key_user_id gives empty bbsId and
    // bbsType.
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        String userIdArg;
        String bbsIdArg;
        String bbsTypeArg;
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        String fallback = "";
        if (arguments == null || (userIdArg = arguments.getString(KEY_USER_ID)) == null) {
            userIdArg = fallback;
        }
        this.userId = userIdArg;
        Bundle arguments2 = getArguments();
        if (arguments2 == null || (bbsIdArg = arguments2.getString("key_bbs_id")) == null) {
            bbsIdArg = fallback;
        }
        this.bbsId = bbsIdArg;
        Bundle arguments3 = getArguments();
        if (!(arguments3 == null || (bbsTypeArg = arguments3.getString(KEY_BBS_TYPE)) == null)) {
            // The fallback variable is overwritten here only when a bbs type exists. This is safe
            // because it is read for the last time on the next line.
            fallback = bbsTypeArg;
        }
        this.bbsType = fallback;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Must run first: it creates the launcher that the history and answer handlers below call.
        initActivityResultLauncher();
        UserHistoryViewModel listViewModel = getListViewModel();
        LiveData<Pair<LoadState, Boolean>> loadState = listViewModel.getLoadState();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        loadState.observe(viewLifecycleOwner, pair -> onLoadStateChanged(this, pair));
        LiveData<List<FollowDynamicItem>> items = listViewModel.getItems();
        LifecycleOwner itemsLifecycleOwner = getViewLifecycleOwner();
        items.observe(itemsLifecycleOwner, list -> onItemsChanged(this, list));
        // EventObserver wraps the tap events, and each one opens a detail screen through the
        // launcher at the given row position.
        listViewModel.getHistoryEvents().observe(getViewLifecycleOwner(), new EventObserver<Pair<PersonalHistoryEntity, Integer>>(pair -> onHistoryEvent(this, pair)));
        listViewModel.getAnswerEvents().observe(getViewLifecycleOwner(), new EventObserver<>(pair -> onAnswerEvent(this, pair)));
        // The refresh flag comes from the activity-scoped view model, so another fragment in the
        // same activity can ask this list to reload.
        getFollowViewModel().getRefreshFlag().observe(getViewLifecycleOwner(), reload -> onFollowChanged(this, reload));
        // Title choice: a non-blank userId gives person updates. Otherwise a bbsType equal to the
        // official BBS type value gives forum updates, and any other value, including an empty
        // one, gives game updates.
        getBinding().tvTitle.setText(!StringsKt.isBlank(this.userId) ? getString(com.gh.gamecenter.R.string.follow_detail_person_updates) : Intrinsics.areEqual(this.bbsType, BbsType.OFFICIAL_BBS.getValue()) ? getString(com.gh.gamecenter.R.string.follow_detail_bbs_updates) : getString(com.gh.gamecenter.R.string.follow_detail_game_updates));
        // The label uses the same userId test as onRightButtonClick, so the text matches where a
        // tap goes.
        getBinding().tvRight.setText(!StringsKt.isBlank(this.userId) ? getString(com.gh.gamecenter.R.string.user_home_page) : getString(com.gh.gamecenter.R.string.go_to_forum));
        getBinding().tvRight.setOnClickListener(v -> onRightButtonClick(this, v));
    }
}
