package app.bridge;

import app.bridge2.HistoryProvider;
import com.gh.common.history.HistoryHelper;

@s60.j_2
public final class HistoryProviderImpl implements HistoryProvider {
    @Override
    public void clearHistory() {
        // Empties the whole history database. No per-item removal is offered.
        HistoryHelper.emptyDatabase();
    }
}
