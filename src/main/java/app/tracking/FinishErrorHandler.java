/*
 * Receives the error from a task-finish request posted by ActivityTaskHelper.postFinishTask, along
 * with the action type and ids of that request.
 */
package app.tracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FinishErrorHandler extends Lambda implements Function1 {

    public final ActionType actionType;

    public final String activityId;

    public final String taskId;

    public FinishErrorHandler(ActionType actionType, String activityId, String taskId) {
        super(1);
        this.actionType = actionType;
        this.activityId = activityId;
        this.taskId = taskId;
    }

    @Override
    public Object invoke(Object error) {
        // Casts the error to Throwable for the typed overload, then returns Unit as a Kotlin
        // one-argument function must.
        invoke((Throwable) error);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
    }
}
