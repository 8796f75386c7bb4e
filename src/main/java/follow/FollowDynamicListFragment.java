/*
 * Shows a refreshable list of recent updates for one user ID or one forum ID, read from fragment
 * arguments in onCreate. onViewCreated first calls registerLauncher, which builds the result
 * launcher and wires the RecyclerView, divider and click handlers. Only after that does it
 * subscribe to the list view model's load state, items and navigation events, whose handlers use
 * that launcher. Items flow from UserHistoryViewModel into FollowDynamicAdapter, and detail
 * screens opened through the launcher report back through listener callbacks that patch the
 * matching list item by position. A second view model, drawn from the activity's store, brings a
 * refresh flag in and carries a completion signal out.
 */
package follow;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.FragmentFollowDynamicListBinding;
import com.gh.gamecenter.entity.PersonalHistoryEntity;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.Count;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.forum.detail.ForumDetailActivity;
import com.gh.gamecenter.forum.home.follow.FollowActivityResultLauncher;
import com.gh.gamecenter.qa.entity.ArticleDetailEntity;
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity;

import app.analytics.GameRouter;
import app.event.EventObserver;
import app.fragment.tabs.BaseListFragment;
import app.paging.LoadState;
import app.tracking.ExtensionsKt;

import bbs.BbsType;

import feed.items.FollowDynamicBbsItem;
import feed.items.FollowDynamicItem;
import feed.items.FollowDynamicPersonalItem;

import follow.adapter.FollowDynamicAdapter;

import forum.follow.FollowUsersViewModel;
import forum.follow.UserHistoryViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nFollowDynamicListFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FollowDynamicListFragment.kt\ncom/gh/gamecenter/forum/home/follow/fragment/FollowDynamicListFragment\n+ 2 FragmentViewModelLazy.kt\nandroidx/fragment/app/FragmentViewModelLazyKt\n*L\n1#1,318:1\n56#2,3:319\n78#2,3:322\n*S KotlinDebug\n*F\n+ 1 FollowDynamicListFragment.kt\ncom/gh/gamecenter/forum/home/follow/fragment/FollowDynamicListFragment\n*L\n50#1:319,3\n52#1:322,3\n*E\n")
public final class FollowDynamicListFragment extends BaseListFragment<Unit> {

    /**
     * These keys are written by newInstance and read back in onCreate, so a key renamed in one
     * place must be renamed in the other.
     */
    @NotNull
    public static final String KEY_BBS_ID = "key_bbs_id";

    @NotNull
    public static final String KEY_BBS_TYPE = "key_bbs_type";

    @NotNull
    public static final String KEY_USER_ID = "key_user_id";

    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * This field is set only in registerLauncher, and the history and answer event handlers read
     * it, so those handlers must not run before registerLauncher has.
     */
    public FollowActivityResultLauncher launcher;

    @NotNull
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.c(this, Reflection.d(UserHistoryViewModel.class), new ParentViewModelStoreProvider(new ParentFragmentProvider(this)), null);

    /**
     * ActivityViewModelStoreProvider is given as the store source; its invoke returns the host
     * activity's ViewModelStore rather than this fragment's.
     */
    @NotNull
    public final Lazy sharedViewModel$delegate = FragmentViewModelLazyKt.c(this, Reflection.d(FollowUsersViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityFactoryProvider(this));

    /**
     * The value stays empty until onCreate. When it is blank, the title, the right-hand label and
     * its click target all switch to forum mode; it is passed to loading either way.
     */
    @NotNull
    public String userId = "";

    @NotNull
    public String bbsId = "";

    /**
     * The value is only compared with BbsType.OFFICIAL_BBS's value to pick the title; it is never
     * passed to loading.
     */
    @NotNull
    public String bbsType = "";

    /**
     * The binding, and so the list, outlives each view, so the divider is added to it only once.
     */
    public boolean dividerAdded;

    /**
     * The binding is computed once per fragment instance and inflated with no parent, so
     * createContentView returns the same root each time the view is rebuilt.
     */
    @NotNull
    public final Lazy binding$delegate = LazyKt.b(new Function0() {
        @Override
        public final Object invoke() {
            FragmentFollowDynamicListBinding binding_delegate$lambda$0;
            binding_delegate$lambda$0 = FollowDynamicListFragment.binding_delegate$lambda$0(FollowDynamicListFragment.this);
            return binding_delegate$lambda$0;
        }
    });

    /**
     * The adapter is built on first access with requireContext, so that access needs the fragment
     * attached; it is handed the list view model.
     */
    @NotNull
    public final Lazy adapter$delegate = LazyKt.b(new Function0() {
        @Override
        public final Object invoke() {
            FollowDynamicAdapter adapter_delegate$lambda$1;
            adapter_delegate$lambda$1 = FollowDynamicListFragment.adapter_delegate$lambda$1(FollowDynamicListFragment.this);
            return adapter_delegate$lambda$1;
        }
    });

    /**
     * A single Paint is shared by the divider decoration and onNightModeChanged, so recoloring it
     * there changes the divider without adding a new decoration.
     */
    @NotNull
    public final Lazy dividerPaint$delegate = LazyKt.b(new Function0() {
        @Override
        public final Object invoke() {
            Paint dividerPaint_delegate$lambda$3;
            dividerPaint_delegate$lambda$3 = FollowDynamicListFragment.dividerPaint_delegate$lambda$3(FollowDynamicListFragment.this);
            return dividerPaint_delegate$lambda$3;
        }
    });

    /**
     * Fragment arguments, unlike plain fields, are restored when the system recreates a fragment,
     * which is why the IDs travel in the bundle and onCreate reads them back from it.
     */
    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final FollowDynamicListFragment newInstance(@NotNull String userId, @NotNull String bbsId, @NotNull String bbsType) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            Intrinsics.checkNotNullParameter(bbsId, "bbsId");
            Intrinsics.checkNotNullParameter(bbsType, "bbsType");
            FollowDynamicListFragment followDynamicListFragment = new FollowDynamicListFragment();
            Bundle bundle = new Bundle();
            bundle.putString(FollowDynamicListFragment.KEY_USER_ID, userId);
            bundle.putString(FollowDynamicListFragment.KEY_BBS_ID, bbsId);
            bundle.putString(FollowDynamicListFragment.KEY_BBS_TYPE, bbsType);
            followDynamicListFragment.setArguments(bundle);
            return followDynamicListFragment;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The decoration keeps the Paint it is given rather than its own copy, so later changes to
     * that Paint show on the next draw.
     */
    @SourceDebugExtension("SMAP\nFollowDynamicListFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FollowDynamicListFragment.kt\ncom/gh/gamecenter/forum/home/follow/fragment/FollowDynamicListFragment$FollowItemDecoration\n+ 2 _Sequences.kt\nkotlin/sequences/SequencesKt___SequencesKt\n*L\n1#1,318:1\n1313#2,2:319\n*S KotlinDebug\n*F\n+ 1 FollowDynamicListFragment.kt\ncom/gh/gamecenter/forum/home/follow/fragment/FollowDynamicListFragment$FollowItemDecoration\n*L\n286#1:319,2\n*E\n")
    public static final class FollowItemDecoration extends RecyclerView.ItemDecoration {

        @NotNull
        public final Paint paint;

        public FollowItemDecoration(@NotNull Paint paint) {
            Intrinsics.checkNotNullParameter(paint, "paint");
            this.paint = paint;
        }

        // Draws a divider along the bottom edge of every child, inset by 16dp on both sides.
        @Override
        public void onDrawOver(@NotNull Canvas canvas, @NotNull RecyclerView recyclerView, @NotNull RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(canvas, "c");
            Intrinsics.checkNotNullParameter(recyclerView, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            super.onDrawOver(canvas, recyclerView, state);
            // The loop walks the views iterated from the RecyclerView and draws one line per view,
            // after the views themselves, so the lines sit on top of them.
            for (Iterator<View> iterator = ViewGroupKt.e(recyclerView).iterator(); iterator.hasNext();) {
                View view = iterator.next();
                // getBottom is in the RecyclerView's coordinates, so the line falls on the lower
                // edge of the row.
                int bottom = view.getBottom();
                // The start is fixed at 16dp from the RecyclerView's left, and the end is the
                // view's width minus 16dp. For example, at density 3 a 1080px-wide view gets a
                // line from x=48 to x=1032.
                float startX = ExtensionsKt.dpToPxFloat(16.0f);
                float lineY = bottom;
                canvas.drawLine(startX, lineY, view.getWidth() - ExtensionsKt.dpToPxFloat(16.0f), lineY, this.paint);
            }
        }
    }

    /**
     * Each of these getters reads its Lazy, so the first call creates the value and later calls
     * return that same object.
     */
    public final FollowDynamicAdapter getAdapter() {
        return (FollowDynamicAdapter) this.adapter$delegate.getValue();
    }

    public final Paint getDividerPaint() {
        return (Paint) this.dividerPaint$delegate.getValue();
    }

    public final FragmentFollowDynamicListBinding getBinding() {
        return (FragmentFollowDynamicListBinding) this.binding$delegate.getValue();
    }

    public final FollowUsersViewModel getSharedViewModel() {
        return (FollowUsersViewModel) this.sharedViewModel$delegate.getValue();
    }

    public final UserHistoryViewModel getViewModel() {
        return (UserHistoryViewModel) this.viewModel$delegate.getValue();
    }

    public static final FragmentFollowDynamicListBinding binding_delegate$lambda$0(FollowDynamicListFragment followDynamicListFragment) {
        // A null parent with attach set to false leaves the root unattached until whoever uses
        // createContentView adds it.
        return FragmentFollowDynamicListBinding.inflate(followDynamicListFragment.getLayoutInflater(), null, false);
    }

    public static final FollowDynamicAdapter adapter_delegate$lambda$1(FollowDynamicListFragment followDynamicListFragment) {
        Context requireContext = followDynamicListFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        return new FollowDynamicAdapter(requireContext, followDynamicListFragment.getViewModel());
    }

    /**
     * The stroke is 0.5dp, for example 1.5px at density 3, and the color is read from
     * R.color.ui_divider for the current theme.
     */
    public static final Paint dividerPaint_delegate$lambda$3(FollowDynamicListFragment followDynamicListFragment) {
        Paint paint = new Paint();
        Context requireContext = followDynamicListFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        paint.setColor(ExtensionsKt.getColorWithContext(R.color.ui_divider, requireContext));
        paint.setStrokeWidth(ExtensionsKt.dpToPxFloat(0.5f));
        return paint;
    }

    /**
     * This runs on every view creation. A new listener and launcher are built each time, and the
     * layout manager, adapter and click listeners are set again on the same RecyclerView.
     */
    public final void registerLauncher() {
        ActivityResultRegistry registry = requireActivity().k();
        Intrinsics.checkNotNullExpressionValue(registry, "getActivityResultRegistry(...)");
        // Each callback takes the item at position from the adapter's current list, copies fields
        // from the returned entity onto a personal or forum item, and then passes position to the
        // adapter. An item of neither type gets no field change but still reaches that adapter
        // call.
        FollowActivityResultLauncher.OnResultListener onResultListener = new FollowActivityResultLauncher.OnResultListener() {
            @Override
            public void onArticleDetailResult(int position, @NotNull ArticleDetailEntity articleDetailEntity) {
                Intrinsics.checkNotNullParameter(articleDetailEntity, "articleDetailEntity");
                List<FollowDynamicItem> currentList = FollowDynamicListFragment.this.getAdapter().R();
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                FollowDynamicItem followDynamicItem = CollectionsKt.W2(currentList, position);
                // With no item at position, the callback ends without touching the adapter.
                if (followDynamicItem == null) {
                    return;
                }
                if (followDynamicItem instanceof FollowDynamicPersonalItem) {
                    FollowDynamicPersonalItem followDynamicPersonalItem = (FollowDynamicPersonalItem) followDynamicItem;
                    PersonalHistoryEntity personal = followDynamicPersonalItem.getPersonal();
                    Count count = personal.getCount();
                    // The vote and comment counts are set on the item's existing Count, which is
                    // then set back on the entity.
                    count.setVote(articleDetailEntity.getCount().getVote());
                    count.setComment(articleDetailEntity.getCount().getComment());
                    personal.setCount(count);
                    personal.setName(articleDetailEntity.getTitle());
                    // The content is stripped in a fixed order, stripVideoPlaceholder, then
                    // stripRightContent, then stripHtmlText, and the result becomes the
                    // description.
                    personal.setDescription(ExtensionsKt.stripHtmlText(ExtensionsKt.stripRightContent(ExtensionsKt.stripVideoPlaceholder(articleDetailEntity.getContent()))));
                    personal.getMe().setArticleVoted(articleDetailEntity.getMe().isArticleVoted());
                }
                if (followDynamicItem instanceof FollowDynamicBbsItem) {
                    FollowDynamicBbsItem followDynamicBbsItem = (FollowDynamicBbsItem) followDynamicItem;
                    AnswerEntity answer = followDynamicBbsItem.getAnswer();
                    Count count2 = answer.getCount();
                    count2.setVote(articleDetailEntity.getCount().getVote());
                    count2.setComment(articleDetailEntity.getCount().getComment());
                    answer.setCount(count2);
                    answer.setTitle(articleDetailEntity.getTitle());
                    // Forum items get the same stripped text, but it goes into the answer's
                    // content, and the title goes to its title rather than a name.
                    answer.setContent(ExtensionsKt.stripHtmlText(ExtensionsKt.stripRightContent(ExtensionsKt.stripVideoPlaceholder(articleDetailEntity.getContent()))));
                    answer.getMe().setArticleVoted(articleDetailEntity.getMe().isArticleVoted());
                }
                FollowDynamicListFragment.this.getAdapter().v(position);
            }

            @Override
            public void onCommentResult(int position, @NotNull CommentEntity commentEntity) {
                Intrinsics.checkNotNullParameter(commentEntity, "commentEntity");
                List<FollowDynamicItem> currentList = FollowDynamicListFragment.this.getAdapter().R();
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                FollowDynamicItem followDynamicItem = CollectionsKt.W2(currentList, position);
                if (followDynamicItem == null) {
                    return;
                }
                String str = "";
                if (followDynamicItem instanceof FollowDynamicPersonalItem) {
                    FollowDynamicPersonalItem followDynamicPersonalItem = (FollowDynamicPersonalItem) followDynamicItem;
                    PersonalHistoryEntity personal = followDynamicPersonalItem.getPersonal();
                    Count count = personal.getCount();
                    // The comment's vote total becomes the vote count, and its reply total becomes
                    // the comment count.
                    count.setVote(commentEntity.getVote());
                    count.setComment(commentEntity.getReply());
                    personal.setCount(count);
                    String content = commentEntity.getContent();
                    // A null comment content is stored as an empty description rather than null.
                    if (content == null) {
                        content = "";
                    }
                    personal.setDescription(content);
                    MeEntity me2 = personal.getMe();
                    MeEntity me3 = commentEntity.getMe();
                    // A comment with no me entity sets commentVoted to false instead of keeping
                    // the old flag.
                    me2.setCommentVoted(me3 != null ? me3.isCommentVoted() : false);
                }
                if (followDynamicItem instanceof FollowDynamicBbsItem) {
                    FollowDynamicBbsItem followDynamicBbsItem = (FollowDynamicBbsItem) followDynamicItem;
                    AnswerEntity answer = followDynamicBbsItem.getAnswer();
                    Count count2 = answer.getCount();
                    count2.setVote(commentEntity.getVote());
                    count2.setComment(commentEntity.getReply());
                    answer.setCount(count2);
                    String content2 = commentEntity.getContent();
                    if (content2 != null) {
                        str = content2;
                    }
                    // str still holds "" when the comment content is null, so the answer content
                    // is never set to null.
                    answer.setContent(str);
                    MeEntity answerMe = answer.getMe();
                    MeEntity me4 = commentEntity.getMe();
                    answerMe.setCommentVoted(me4 != null ? me4.isCommentVoted() : false);
                }
                FollowDynamicListFragment.this.getAdapter().v(position);
            }

            @Override
            public void onForumVideoResult(int position, @NotNull ForumVideoEntity forumVideoEntity) {
                Intrinsics.checkNotNullParameter(forumVideoEntity, "forumVideoEntity");
                List<FollowDynamicItem> currentList = FollowDynamicListFragment.this.getAdapter().R();
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                FollowDynamicItem followDynamicItem = CollectionsKt.W2(currentList, position);
                if (followDynamicItem == null) {
                    return;
                }
                if (followDynamicItem instanceof FollowDynamicPersonalItem) {
                    FollowDynamicPersonalItem followDynamicPersonalItem = (FollowDynamicPersonalItem) followDynamicItem;
                    PersonalHistoryEntity personal = followDynamicPersonalItem.getPersonal();
                    Count count = personal.getCount();
                    count.setVote(forumVideoEntity.getCount().getVote());
                    count.setComment(forumVideoEntity.getCount().getComment());
                    personal.setCount(count);
                    // The video description and title are copied unchanged, with no stripping as
                    // in the article case; for personal items the title goes to name.
                    personal.setDes(forumVideoEntity.getDes());
                    personal.setName(forumVideoEntity.getTitle());
                    personal.getMe().setVideoVoted(forumVideoEntity.getMe().isVideoVoted());
                }
                if (followDynamicItem instanceof FollowDynamicBbsItem) {
                    FollowDynamicBbsItem followDynamicBbsItem = (FollowDynamicBbsItem) followDynamicItem;
                    AnswerEntity answer = followDynamicBbsItem.getAnswer();
                    Count count2 = answer.getCount();
                    count2.setVote(forumVideoEntity.getCount().getVote());
                    count2.setComment(forumVideoEntity.getCount().getComment());
                    answer.setCount(count2);
                    // Forum items take the same values, with the title going to the answer's
                    // title.
                    answer.setDes(forumVideoEntity.getDes());
                    answer.setTitle(forumVideoEntity.getTitle());
                    answer.getMe().setVideoVoted(forumVideoEntity.getMe().isVideoVoted());
                }
                FollowDynamicListFragment.this.getAdapter().v(position);
            }

            @Override
            public void onQuestionDetailResult(int position, @NotNull QuestionsDetailEntity questionsDetailEntity) {
                Intrinsics.checkNotNullParameter(questionsDetailEntity, "questionsDetailEntity");
                List<FollowDynamicItem> currentList = FollowDynamicListFragment.this.getAdapter().R();
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                FollowDynamicItem followDynamicItem = CollectionsKt.W2(currentList, position);
                if (followDynamicItem == null) {
                    return;
                }
                String str = "";
                if (followDynamicItem instanceof FollowDynamicPersonalItem) {
                    FollowDynamicPersonalItem followDynamicPersonalItem = (FollowDynamicPersonalItem) followDynamicItem;
                    PersonalHistoryEntity personal = followDynamicPersonalItem.getPersonal();
                    Count count = personal.getCount();
                    // The stored answer count is the detail screen's total minus this item's reply
                    // count; for example, a total of 12 and a reply count of 2 stores 10.
                    count.setAnswer(questionsDetailEntity.getCount().getAnswerTotal() - personal.getCount().getReply());
                    personal.setCount(count);
                    String title = questionsDetailEntity.getTitle();
                    // A null title from the detail screen becomes an empty name.
                    personal.setName(title == null ? "" : title);
                }
                if (followDynamicItem instanceof FollowDynamicBbsItem) {
                    FollowDynamicBbsItem followDynamicBbsItem = (FollowDynamicBbsItem) followDynamicItem;
                    AnswerEntity answer = followDynamicBbsItem.getAnswer();
                    Count count2 = answer.getCount();
                    // The same subtraction is used for forum items, with the answer's own reply
                    // count.
                    count2.setAnswer(questionsDetailEntity.getCount().getAnswerTotal() - answer.getCount().getReply());
                    answer.setCount(count2);
                    String title2 = questionsDetailEntity.getTitle();
                    if (title2 != null) {
                        str = title2;
                    }
                    answer.setTitle(str);
                }
                FollowDynamicListFragment.this.getAdapter().v(position);
            }
        };
        // The new launcher replaces any earlier one in the field, so the event handlers use the
        // launcher built for the current view.
        this.launcher = new FollowActivityResultLauncher(registry, onResultListener);
        Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
        FollowActivityResultLauncher followActivityResultLauncher = this.launcher;
        if (followActivityResultLauncher == null) {
            Intrinsics.S("launcher");
            followActivityResultLauncher = null;
        }
        lifecycle.a(followActivityResultLauncher);
        RecyclerView recyclerView = getBinding().dynamicRecycler;
        Context requireContext = requireContext();
        // A new vertical LinearLayoutManager is set on every call, replacing the one from the
        // previous view.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext));
        getBinding().dynamicRecycler.setItemAnimator(null);
        if (!this.dividerAdded) {
            getBinding().dynamicRecycler.o(new FollowItemDecoration(getDividerPaint()));
            this.dividerAdded = true;
        }
        // The same adapter instance is set each time, because the adapter outlives each view.
        getBinding().dynamicRecycler.setAdapter(getAdapter());
        // Pull-to-refresh asks for a load with true as the third argument, while the shared
        // refresh flag in onViewCreated asks with false.
        getBinding().refreshLayout.setOnRefreshListener(() -> getViewModel().startLoading(this.userId, this.bbsId, true));
        // Closing only signals the activity-scoped view model; this fragment takes no other action
        // itself.
        getBinding().closeImage.setOnClickListener(view -> getSharedViewModel().notifyCompleted());
    }

    @Override
    @NotNull
    public View createContentView() {
        // The root comes from the binding that is created once, so every later view build returns
        // the same ConstraintLayout.
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_follow_dynamic_list;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // The header background is refreshed only when a context is present, while the paint
        // update below uses requireContext, which needs the fragment attached.
        Context context = getContext();
        if (context != null) {
            getBinding().headerBackground.setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.background_shape_white_radius_8_top_only, context));
        }
        RecyclerView recyclerView = getBinding().dynamicRecycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvDynamic");
        // clearRecyclerPool is applied to the list so that pooled rows built under the old theme
        // are not reused.
        ExtensionsKt.clearRecyclerPool(recyclerView);
        getBinding().dynamicRecycler.getRecycledViewPool().b();
        getAdapter().z(0, getAdapter().o());
        Paint paint = getDividerPaint();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // Recoloring the shared Paint updates the divider drawn by FollowItemDecoration, which
        // holds this same instance.
        paint.setColor(ExtensionsKt.getColorWithContext(R.color.ui_divider, requireContext));
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Missing arguments or a missing key leave each of the three fields as "", never null.
        String string = arguments != null ? arguments.getString(KEY_USER_ID) : null;
        this.userId = string == null ? "" : string;
        Bundle arguments2 = getArguments();
        String string2 = arguments2 != null ? arguments2.getString(KEY_BBS_ID) : null;
        this.bbsId = string2 == null ? "" : string2;
        Bundle arguments3 = getArguments();
        String string3 = arguments3 != null ? arguments3.getString(KEY_BBS_TYPE) : null;
        this.bbsType = string3 != null ? string3 : "";
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // This call must come before the observers below, because the history and answer handlers
        // read launcher, which registerLauncher sets.
        registerLauncher();
        UserHistoryViewModel viewModel = getViewModel();
        LiveData<Pair<LoadState, Boolean>> loadState = viewModel.getLoadState();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final Function1<Pair<LoadState, Boolean>, Unit> loadStateCallback = new Function1<Pair<LoadState, Boolean>, Unit>() {
            @Override
            public Unit invoke(Pair<LoadState, Boolean> pair) {
                // The first part of the pair is the load state, and the second tells whether the
                // load was a refresh.
                LoadState state = pair.component1();
                boolean isRefresh = pair.component2().booleanValue();
                // During a refresh only the spinner is managed; it stops for any state other than
                // INIT_LOADING, and the full-page layouts keep their current visibility.
                if (isRefresh) {
                    if (state != LoadState.INIT_LOADING) {
                        getBinding().refreshLayout.setRefreshing(false);
                    }
                } else {
                    LinearLayout loadingRoot = getBinding().loadingLayout.getRoot();
                    Intrinsics.checkNotNullExpressionValue(loadingRoot, "getRoot(...)");
                    // Outside a refresh, each full-page layout shows for exactly one state:
                    // loading for INIT_LOADING, empty for INIT_EMPTY, error for INIT_FAILED.
                    ExtensionsKt.goneIf(loadingRoot, state != LoadState.INIT_LOADING);
                    LinearLayout emptyRoot = getBinding().emptyLayout.getRoot();
                    Intrinsics.checkNotNullExpressionValue(emptyRoot, "getRoot(...)");
                    ExtensionsKt.goneIf(emptyRoot, state != LoadState.INIT_EMPTY);
                    LinearLayout errorRoot = getBinding().errorLayout.getRoot();
                    Intrinsics.checkNotNullExpressionValue(errorRoot, "getRoot(...)");
                    ExtensionsKt.goneIf(errorRoot, state != LoadState.INIT_FAILED);
                    // Pull-to-refresh is disabled while the first load runs or after it fails, and
                    // enabled for any other state, such as INIT_EMPTY.
                    getBinding().refreshLayout.setEnabled(state != LoadState.INIT_FAILED && state != LoadState.INIT_LOADING);
                }
                // The adapter receives every state, whether the load is a refresh or not.
                getAdapter().setLoadState(state);
                return Unit.INSTANCE;
            }
        };
        loadState.j(viewLifecycleOwner, loadStateCallback::invoke);
        LiveData<List<FollowDynamicItem>> items = viewModel.getItems();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        // Each emitted list is passed to the adapter as a whole.
        items.j(viewLifecycleOwner2, list -> getAdapter().U(list));
        viewModel.getHistoryEvents().j(getViewLifecycleOwner(), new EventObserver<>(new Function1<Pair<PersonalHistoryEntity, Integer>, Unit>() {
            @Override
            public Unit invoke(@NotNull Pair<PersonalHistoryEntity, Integer> pair) {
                Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
                // History events carry the entity first and the position second, while
                // launchHistoryDetail takes them in the reverse order.
                PersonalHistoryEntity component1 = pair.component1();
                int intValue = pair.component2().intValue();
                FollowActivityResultLauncher followActivityResultLauncher = FollowDynamicListFragment.this.launcher;
                if (followActivityResultLauncher == null) {
                    Intrinsics.S("launcher");
                    followActivityResultLauncher = null;
                }
                followActivityResultLauncher.launchHistoryDetail(intValue, component1);
                return Unit.INSTANCE;
            }
        }));
        viewModel.getAnswerEvents().j(getViewLifecycleOwner(), new EventObserver<>(new Function1<Pair<Integer, AnswerEntity>, Unit>() {
            @Override
            public Unit invoke(@NotNull Pair<Integer, AnswerEntity> pair) {
                Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
                // Answer events carry the position first and the entity second, the reverse of
                // history events.
                int intValue = pair.component1().intValue();
                AnswerEntity component2 = pair.component2();
                FollowActivityResultLauncher followActivityResultLauncher = FollowDynamicListFragment.this.launcher;
                if (followActivityResultLauncher == null) {
                    Intrinsics.S("launcher");
                    followActivityResultLauncher = null;
                }
                followActivityResultLauncher.launchAnswerDetail(intValue, component2);
                return Unit.INSTANCE;
            }
        }));
        getSharedViewModel().getRefreshFlag().j(getViewLifecycleOwner(), (Boolean flag) -> {
            // Only a true flag starts a load, passing false as the refresh argument; a false flag
            // is ignored.
            if (flag) {
                getViewModel().startLoading(this.userId, this.bbsId, false);
            }
        });
        // A non-blank userId gives the person-updates title. Otherwise a bbsType equal to
        // OFFICIAL_BBS's value gives the forum-updates title, and any other value, including "",
        // gives the game-updates title.
        getBinding().titleText.setText(StringsKt.isBlank(this.userId) ? Intrinsics.areEqual(this.bbsType, BbsType.OFFICIAL_BBS.getValue()) ? getString(R.string.follow_detail_bbs_updates) : getString(R.string.follow_detail_game_updates) : getString(R.string.follow_detail_person_updates));
        // The label uses the same blank-userId test as the click handler below, so the label and
        // its target always match.
        getBinding().rightText.setText(StringsKt.isBlank(this.userId) ? getString(R.string.go_to_forum) : getString(R.string.user_home_page));
        getBinding().rightText.setOnClickListener(view2 -> {
            // isBlank treats a whitespace-only userId as empty, so such an ID opens the forum
            // screen instead of a user page.
            if (!StringsKt.isBlank(this.userId)) {
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                GameRouter.openUserHome(context, this.userId);
            } else {
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // In forum mode the forum detail screen opens for bbsId with "" as the last
                // argument, and bbsId is itself "" when no argument was given.
                startActivity(ForumDetailActivity.Companion.getIntent(context, this.bbsId, ""));
            }
        });
    }
}
