/*
 * Supplies a DspGameRepository made by its companion's create() on every call.
 */
package com.gh.ad

import app.dsp.DspGameRepository

class AdManagerSupplier: Function0<DspGameRepository> {

    override fun invoke(): DspGameRepository {
        return DspGameRepository.COMPANION.create()
    }
}
