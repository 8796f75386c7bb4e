package apiservice;

import com.gh.gamecenter.feature.entity.DspEntity;

import ih0.e0;

import l90.k0_2;

import annotations3.l_2;

import yj0.k_2;
import yj0.o_2;

public interface DspApi {
    @l_2
    @o_2("bid/fetch")
    @k_2({"No-Retry: true"})
    k0_2<DspEntity> fetchDspBid(
            @yj0.a_2 @l_2 e0 body
    );
}
