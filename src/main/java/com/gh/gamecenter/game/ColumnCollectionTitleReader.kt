/*
 * Reads the column's subjectId when invoked and discards it; nothing is returned or stored.
 */
package com.gh.gamecenter.game

import com.gh.gamecenter.entity.SubjectEntity

/**
 * 只读取专题的 subjectId，不做其它操作
 */
class ColumnCollectionTitleReader(private val columnCollection: SubjectEntity): Function0<Unit> {
    override fun invoke() {
        columnCollection.subjectId
    }
}
