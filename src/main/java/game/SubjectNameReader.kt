/*
 * No-argument callback whose body reads the subject entity's name and discards it.
 */
package game

import com.gh.gamecenter.entity.SubjectEntity

class SubjectNameReader(private val subjectEntity: SubjectEntity) : () -> Unit {
    override fun invoke() {
        subjectEntity.name
    }
}
