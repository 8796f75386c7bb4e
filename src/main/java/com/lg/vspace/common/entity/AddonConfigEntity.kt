package com.lg.vspace.common.entity

import androidx.annotation.Keep
import iu.c_2

@Keep
data class AddonConfigEntity constructor(
    @c_2("privacyState") var privacyState: Boolean = false,
)
