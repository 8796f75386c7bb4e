/*
 * One task-list row; which field is set picks the adapter's row type.
 */
package com.gh.gamecenter.energy

import com.gh.gamecenter.energy.entity.TaskEntity

data class TaskItemData(val noviceTasks: List<TaskEntity>? = null, val title: String? = null, val dailyTask: TaskEntity? = null)
