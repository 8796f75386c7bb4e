package com.gh.common.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IReservationRepositoryProvider

import app.reserve.ReserveManager

/**
 * ReservationRepository暴露服务实现类
 */
@Route(path = "/services/reservationRepository", name = "ReservationRepository暴露服务")
class ReservationRepositoryProviderImpl : IReservationRepositoryProvider {

    /**
     * Refresh and clear both act on the shared ReserveManager (the reserved game ids), and this class keeps no
     * state of its own.
     */
    override fun refreshReservations() {
        ReserveManager.refresh()
    }

    override fun clearReservations() {
        ReserveManager.clear()
    }

    override fun init(context: Context?) {
    }
}
