package app.bridge;

import app.bridge2.GameIdsProvider;
import app.data.CommentCountCache;

@s60.j_2
public final class GameIdsProviderImpl implements GameIdsProvider {
    @Override
    public void syncGameIds(@sj0.l_2 String ids) {
        zb0.l0_2.p(ids, "ids");
        // The ids string is passed whole, with no splitting or deduplication here.
        CommentCountCache.getInstance().recordPending(ids);
    }
}
