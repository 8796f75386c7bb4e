/*
 * openDorsania reports through two optional callbacks: onSuccess receives an untyped result and
 * onError takes no argument.
 */
package com.gh.gamecenter.core.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface IDorsaniaUtilsProvider : IProvider {

    fun openDorsania(dorsaniaId: String, onSuccess: ((Any) -> Unit)?, onError: (() -> Unit)?)
}
