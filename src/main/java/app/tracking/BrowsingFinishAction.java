/*
 * Runs when a browsing countdown finishes. It hides the countdown part of the badge, shows the
 * reward part and reports a Browse task for the captured activity and task ids through
 * ActivityTaskHelper.finishTask. addBrowsingTaskInternal builds one per badge, and it holds that
 * badge's binding.
 */
package app.tracking;

import android.view.View;

import com.gh.gamecenter.common.databinding.LayoutBrowsingTaskBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nActivityTaskHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ActivityTaskHelper.kt\ncom/gh/gamecenter/common/utils/ActivityTaskHelper$addBrowsingTaskInternal$2\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,135:1\n275#2,2:136\n275#2,2:138\n*S KotlinDebug\n*F\n+ 1 ActivityTaskHelper.kt\ncom/gh/gamecenter/common/utils/ActivityTaskHelper$addBrowsingTaskInternal$2\n*L\n72#1:136,2\n73#1:138,2\n*E\n"})
public final class BrowsingFinishAction extends Lambda implements Function0 {

    public final LayoutBrowsingTaskBinding binding;

    public final String activityId;

    public final String taskId;

    public BrowsingFinishAction(LayoutBrowsingTaskBinding binding, String activityId, String taskId) {
        super(0);
        this.binding = binding;
        this.activityId = activityId;
        this.taskId = taskId;
    }

    @Override
    public Object invoke() {
        // Returns Unit because callers see this object as a Kotlin function with no arguments.
        showAwardView();
        return Unit.INSTANCE;
    }

    public final void showAwardView() {
        LayoutBrowsingTaskBinding layoutBrowsingTaskBinding = this.binding;
        String activityId = this.activityId;
        String taskId = this.taskId;
        View browsingContainer = layoutBrowsingTaskBinding.taskContainer;
        Intrinsics.checkNotNullExpressionValue(browsingContainer, "browsingContainer");
        // The containers switch between INVISIBLE and VISIBLE, so the badge keeps its measured
        // size while its content changes.
        browsingContainer.setVisibility(View.INVISIBLE);
        View awardContainer = layoutBrowsingTaskBinding.rewardContainer;
        Intrinsics.checkNotNullExpressionValue(awardContainer, "awardContainer");
        awardContainer.setVisibility(View.VISIBLE);
        // A request goes out on each run, so a second invoke would post the same task again.
        ActivityTaskHelper.finishTask(ActionType.Browse.INSTANCE, activityId, taskId);
    }
}
