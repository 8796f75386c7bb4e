/*
 * Holds one task entry: a fixed string id plus an icon resource id, a name, a description, a
 * finished flag and two optional click listeners, all but the id replaceable through setters. It
 * is not Parcelable and carries no serialization annotations, and its OnClickListener fields hold
 * Android View callbacks. Non-null strings are checked both in the constructor and in their
 * setters, while either listener may be null.
 */
package com.gh.gamecenter.entity;

import android.view.View.OnClickListener;

import com.gh.gamecenter.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ApplyModeratorTaskEntity {
    /**
     * The only final field; the other six can change after construction.
     */
    @NotNull
    private final String taskId;
    /**
     * An Android resource id; the mask constructor's default is
     * R.drawable.ic_moderator_task_etiquette, not 0.
     */
    private int taskIcon;
    @NotNull
    private String taskName;
    @NotNull
    private String taskDescription;
    private boolean finishedTask;
    /**
     * Null means no callback is set, so any code reading this field must handle null.
     */
    @Nullable
    private OnClickListener taskAction;
    /**
     * A separate callback from taskAction, so the two can be set and cleared independently.
     */
    @Nullable
    private OnClickListener taskDesAction;

    @NotNull
    public final String getTaskId() {
        return this.taskId;
    }

    public final int getTaskIcon() {
        return this.taskIcon;
    }

    @NotNull
    public final String getTaskName() {
        return this.taskName;
    }

    @NotNull
    public final String getTaskDescription() {
        return this.taskDescription;
    }

    public final boolean getFinishedTask() {
        return this.finishedTask;
    }

    @Nullable
    public final OnClickListener getTaskAction() {
        return this.taskAction;
    }

    @Nullable
    public final OnClickListener getTaskDesAction() {
        return this.taskDesAction;
    }

    public final void setTaskIcon(int taskIcon) {
        this.taskIcon = taskIcon;
    }

    public final void setTaskName(@NotNull String taskName) {
        // The name <set-?> in a failure message stands for the setter's parameter; a null argument
        // throws here and leaves taskName unchanged.
        Intrinsics.checkNotNullParameter(taskName, "<set-?>");
        this.taskName = taskName;
    }

    public final void setTaskDescription(@NotNull String taskDescription) {
        Intrinsics.checkNotNullParameter(taskDescription, "<set-?>");
        this.taskDescription = taskDescription;
    }

    public final void setFinishedTask(boolean finishedTask) {
        this.finishedTask = finishedTask;
    }

    public final void setTaskAction(@Nullable OnClickListener taskAction) {
        this.taskAction = taskAction;
    }

    public final void setTaskDesAction(@Nullable OnClickListener taskDesAction) {
        this.taskDesAction = taskDesAction;
    }

    public ApplyModeratorTaskEntity(@NotNull String taskId, int taskIcon, @NotNull String taskName, @NotNull String taskDescription, boolean finishedTask, @Nullable OnClickListener taskAction, @Nullable OnClickListener taskDesAction) {
        super();
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        Intrinsics.checkNotNullParameter(taskName, "taskName");
        Intrinsics.checkNotNullParameter(taskDescription, "taskDescription");
        this.taskId = taskId;
        this.taskIcon = taskIcon;
        this.taskName = taskName;
        this.taskDescription = taskDescription;
        this.finishedTask = finishedTask;
        this.taskAction = taskAction;
        this.taskDesAction = taskDesAction;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public ApplyModeratorTaskEntity(String taskId, int taskIcon, String taskName, String taskDescription, boolean finishedTask, OnClickListener taskAction, OnClickListener taskDesAction, int mask, DefaultConstructorMarker constructorMarker) {
        // The bit with value 2 swaps in the etiquette drawable, so a defaulted icon still points
        // at a real resource rather than 0.
        this((mask & 1) != 0 ? "" : taskId, (mask & 2) != 0 ? R.drawable.ic_moderator_task_etiquette : taskIcon, (mask & 4) != 0 ? "" : taskName, (mask & 8) != 0 ? "" : taskDescription, (mask & 16) != 0 ? false : finishedTask, (mask & 32) != 0 ? null : taskAction, (mask & 64) != 0 ? null : taskDesAction);
    }

    public ApplyModeratorTaskEntity() {
        // Mask 127 sets all seven bits, so id, name and description become empty, finishedTask
        // becomes false, both listeners become null, and the 0 passed for taskIcon is ignored in
        // favour of the etiquette drawable.
        this(null, 0, null, null, false, null, null, 127, null);
    }
}
