/*
 * Maps a SubjectData to its subjectName, or empty text when that is null.
 */
package com.gh.gamecenter.subject.tab

import com.gh.gamecenter.entity.SubjectData

object SubjectNameExtractor : Function1<SubjectData, CharSequence> {
    override fun invoke(data: SubjectData): CharSequence {
        return data.subjectName ?: ""
    }
}
