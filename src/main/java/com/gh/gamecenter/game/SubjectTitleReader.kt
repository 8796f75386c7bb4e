package com.gh.gamecenter.game

import com.gh.gamecenter.entity.SubjectEntity
import kotlin.jvm.internal.Lambda

// Only reads the subject's name; the value is not used
internal class SubjectTitleReader(
    private val subjectEntity: SubjectEntity
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // The getter is called only for its effect; nothing is kept.
        subjectEntity.name
    }
}
