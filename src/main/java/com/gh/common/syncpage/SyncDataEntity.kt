/*
 * Immutable record pairing a sync id with an optional field name, value and three flags.
 */
package com.gh.common.syncpage

import androidx.annotation.Keep

@Keep
data class SyncDataEntity(
    val syncId: String, val syncFieldName: String?, val syncFieldValue: Any?,
    val remove: Boolean = true, val checkInherited: Boolean = false,
    val checkFieldEntity: Boolean = false
)
