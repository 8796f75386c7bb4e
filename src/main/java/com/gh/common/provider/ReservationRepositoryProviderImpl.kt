package com.gh.common.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IReservationRepositoryProvider

import reservation.ReservationRepository

/**
 * ReservationRepository暴露服务实现类
 */
@Route(path = "/services/reservationRepository", name = "ReservationRepository暴露服务")
class ReservationRepositoryProviderImpl : IReservationRepositoryProvider {

    /**
     * Refresh and clear both act on the shared ReservationRepository, and this class keeps no
     * state of its own.
     */
    override fun refreshReservations() {
        ReservationRepository.refreshReservations()
    }

    override fun clearReservations() {
        ReservationRepository.clearReservations()
    }

    override fun init(context: Context?) {
    }
}
