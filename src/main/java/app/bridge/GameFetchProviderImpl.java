package app.bridge;

import app.analytics.DorsaniaUtils;
import app.bridge2.GameFetchProvider;
import za0.m2_2;

@s60.j_2
public final class GameFetchProviderImpl implements GameFetchProvider {
    @Override
    public void fetchByIds(@sj0.l_2 String ids, @sj0.m_2 yb0.l_2<Object, m2_2> onSuccess, @sj0.m_2 yb0.a_2<m2_2> onError) {
        zb0.l0_2.p(ids, "ids");
        // Both callbacks may be null, and IdsFetchCallback skips whichever one is absent.
        DorsaniaUtils.requestGiftStatuses(ids, new IdsFetchCallback(onSuccess, onError));
    }
}
