/*
 * Marks the current user's trends as read by stamping their stored trend record with the current
 * time, saving it, and refreshing every unread count. When no record exists for the user id,
 * nothing is changed or refreshed.
 */
package app.analytics;

import com.gh.gamecenter.db.info.GameTrendsInfo;
import com.fenrovio.assistant.HaloApp;

import account.UserSession;

import message.MessageUnreadRepository;

import app.assist.GameTrendsRepository;

import org.jetbrains.annotations.NotNull;

/**
 * 动态消息已读处理
 */
public final class ReadStateTracker {

    @NotNull public static final ReadStateTracker INSTANCE = new ReadStateTracker();

    @NotNull
    public static final GameTrendsRepository trendsStore = new GameTrendsRepository(HaloApp.getInstance().asApplication());

    /**
     * 把当前用户的动态标记为已读
     */
    public final void markTrendsRead() {
        GameTrendsRepository repo = trendsStore;

        String userId = UserSession.getInstance().getUserId();
        GameTrendsInfo trend = repo.getTrend(userId);

        if (trend == null) {
            return;
        }

        long readPostTime = System.currentTimeMillis();

        trend.setReadPostTime(readPostTime);
        repo.saveTrend(trend);
        MessageUnreadRepository.INSTANCE.refreshAllCounts(true);
    }
}
