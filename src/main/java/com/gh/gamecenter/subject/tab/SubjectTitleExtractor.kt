package com.gh.gamecenter.subject.tab

import com.gh.gamecenter.entity.SubjectData

/**
 * Returns the subjectName of a SubjectData, or an empty string when it is null.
 */
object SubjectTitleExtractor : Function1<SubjectData, CharSequence> {
    override fun invoke(it: SubjectData): CharSequence {
        return it.subjectName ?: ""
    }
}
