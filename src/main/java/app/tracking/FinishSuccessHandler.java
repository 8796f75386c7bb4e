/*
 * Receives the response body of a successful task-finish request posted by
 * ActivityTaskHelper.postFinishTask, along with the action type and ids of that request.
 */
package app.tracking;

import okhttp3.ResponseBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FinishSuccessHandler extends Lambda implements Function1 {

    public final ActionType actionType;

    public final String activityId;

    public final String taskId;

    public FinishSuccessHandler(ActionType actionType, String activityId, String taskId) {
        super(1);
        this.actionType = actionType;
        this.activityId = activityId;
        this.taskId = taskId;
    }

    @Override
    public Object invoke(Object body) {
        // Casts the result to an OkHttp ResponseBody before passing it to the typed overload, then
        // returns Unit for Kotlin callers.
        invoke((ResponseBody) body);
        return Unit.INSTANCE;
    }

    public final void invoke(ResponseBody it) {
    }
}
