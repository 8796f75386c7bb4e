/*
 * Overlays a timed browsing-reward badge on a caller's view and reports finished activity tasks to
 * the server. addBrowsingTask wraps the view in a RelativeLayout and inflateBrowsingView adds the
 * badge. A lifecycle countdown then drives BrowsingProgressAction on each tick and
 * BrowsingFinishAction at the end, which calls finishTask. finishTask and finishTaskOfType both
 * lead to postFinishTask. It posts the task type for the current user and keeps the subscription
 * in the shared disposables, which dispose clears.
 */
package app.tracking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import app.bridge2.AccountManager;

import com.gh.gamecenter.common.databinding.LayoutBrowsingTaskBinding;
import com.gh.gamecenter.common.retrofit.ApiService;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.therouter.TheRouter;
import com.gh.gamecenter.common.utils.ExtensionsKt;

import io.reactivex.functions.Consumer;

@SourceDebugExtension({"SMAP\nActivityTaskHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ActivityTaskHelper.kt\ncom/gh/gamecenter/common/utils/ActivityTaskHelper\n+ 2 View.kt\nandroidx/core/view/ViewKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,135:1\n275#2,2:136\n275#2,2:138\n1#3:140\n*S KotlinDebug\n*F\n+ 1 ActivityTaskHelper.kt\ncom/gh/gamecenter/common/utils/ActivityTaskHelper\n*L\n85#1:136,2\n86#1:138,2\n*E\n"})
public final class ActivityTaskHelper {
    @NotNull
    public static final String TAG = "ActivityTaskHelper";
    // Built by ApiServiceProvider on the first getApi call and reused after that. Kotlin's default
    // lazy is synchronized, so concurrent first calls still create one instance.
    @NotNull
    public static final Lazy<ApiService> apiLazy = LazyKt.lazy(ApiServiceProvider.INSTANCE);
    // Holds every finish-request subscription made by postFinishTask, so dispose can cancel
    // requests that are still in flight.
    @NotNull
    public static final CompositeDisposable disposables = new CompositeDisposable();

    @NotNull
    public static final ActivityTaskHelper INSTANCE = new ActivityTaskHelper();

    private ActivityTaskHelper() {
    }

    @JvmStatic
    @NotNull
    public static final View addBrowsingTask(@NotNull Context context, @NotNull View view, @NotNull String activityId, @NotNull String taskId, int duration) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(activityId, "activityId");
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.addView(view);
        INSTANCE.addBrowsingTaskInternal(context, relativeLayout, activityId, taskId, duration);
        return relativeLayout;
    }

    public final void addBrowsingTaskInternal(Context context, RelativeLayout viewContainer, String activityId, String taskId, int duration) {
        LayoutBrowsingTaskBinding binding = inflateBrowsingView(context, viewContainer, duration);
        // The countdown only starts when the context is a LifecycleOwner. Otherwise the badge stays at the
        // full duration and the task is never reported finished.
        if (context instanceof LifecycleOwner) {
            app.tracking.ExtensionsKt.startCountdown((LifecycleOwner) context, duration, new BrowsingProgressAction(binding, duration), new BrowsingFinishAction(binding, activityId, taskId));
        }
    }

    public final LayoutBrowsingTaskBinding inflateBrowsingView(Context context, RelativeLayout relativeLayout, int duration) {
        // Inflated without a parent, so the root gets its RelativeLayout params here before the
        // two placement rules are added.
        LayoutBrowsingTaskBinding it = LayoutBrowsingTaskBinding.inflate(LayoutInflater.from(context), null, false);
        it.getRoot().setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) it.getRoot().getLayoutParams();
        layoutParams.addRule(21);
        layoutParams.addRule(15);
        it.getRoot().setLayoutParams(layoutParams);
        View browsingContainer = it.taskContainer;
        Intrinsics.checkNotNullExpressionValue(browsingContainer, "browsingContainer");
        browsingContainer.setVisibility(View.VISIBLE);
        View awardContainer = it.rewardContainer;
        Intrinsics.checkNotNullExpressionValue(awardContainer, "awardContainer");
        // The reward container is made invisible rather than gone, so it keeps its space until
        // BrowsingFinishAction swaps the two containers.
        awardContainer.setVisibility(View.INVISIBLE);
        // The bar counts up in seconds while the text counts down. With a duration of 15 the bar
        // starts at 0 of 15 and the label ends in 15S.
        it.progressBar.setMax(duration);
        it.progressBar.setProgress(0);
        it.countText.setText("浏览得奖励\n" + duration + "S");
        relativeLayout.addView(it.getRoot());
        Intrinsics.checkNotNullExpressionValue(it, "apply(...)");
        return it;
    }

    @JvmStatic
    @JvmOverloads
    public static final void finishTaskOfType(@NotNull String type, @NotNull String activityId, @NotNull String taskId) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(activityId, "activityId");
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        // A type with no matching ActionType is dropped silently and sends no request.
        ActionType actionType = ActionType.Companion.fromKey(type);
        if (actionType == null) {
            return;
        }
        finishTask(actionType, activityId, taskId);
    }

    @JvmStatic
    public static final void finishTask(@NotNull ActionType taskType, @NotNull String activityId, @NotNull String taskId) {
        Intrinsics.checkNotNullParameter(taskType, "taskType");
        Intrinsics.checkNotNullParameter(activityId, "activityId");
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        INSTANCE.postFinishTask(taskType, activityId, taskId);
    }

    // Bridges a Kotlin Function1 to the RxJava Consumer that subscribe expects. invokeError does
    // the same for the error path.
    public static final void invokeSuccess(Function1 callback, Object o) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(o);
    }

    public static final void invokeError(Function1 callback, Object o) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(o);
    }

    @SuppressLint({"CheckResult"})
    public final void postFinishTask(ActionType actionType, String activityId, String taskId) {
        // The request body is JSON with a single type entry holding the action's key.
        Map<String, Object> map = MapsKt.mapOf(TuplesKt.to("type", actionType.getKey()));
        AccountManager accountManager = (AccountManager) TheRouter.get(AccountManager.class);
        String userId = accountManager != null ? accountManager.getUserId() : null;
        // No request is sent when the AccountManager service cannot be resolved or returns no user
        // id.
        if (userId != null) {
            // Results are moved to the main thread by the shared transformer before the handlers
            // run.
            Single request = getApi().postFinishActivityTask(activityId, taskId, userId, ExtensionsKt.toJsonBody(map)).compose(ExtensionsKt.toMainThreadTransformer());
            Function1 onSuccess = new FinishSuccessHandler(actionType, activityId, taskId);
            Consumer successConsumer = o -> invokeSuccess(onSuccess, o);
            Function1 onError = new FinishErrorHandler(actionType, activityId, taskId);
            Disposable disposable = request.subscribe(successConsumer, o -> invokeError(onError, o));
            disposables.add(disposable);
        }
    }

    @JvmStatic
    public static final void dispose() {
        // clear, rather than dispose, cancels the held requests but leaves the container usable,
        // so later postFinishTask calls can still register their subscriptions.
        if (!disposables.isDisposed()) {
            disposables.clear();
        }
    }

    public final ApiService getApi() {
        return apiLazy.getValue();
    }
}
