package app.bridge;

import android.content.Context;

import app.data.ArticleViewCache;
import app.bridge2.MessageDisplay;

@s60.j_2
public final class NewsService implements MessageDisplay {
    @Override
    public void showToast(@sj0.l_2 String ids) {
        zb0.l0_2.p(ids, "ids");
        // Despite the name, records ids as pending in ArticleViewCache and shows no toast.
        ArticleViewCache.getInstance().recordPending(ids);
    }

    @Override
    public void showDialogMessage(@sj0.l_2 Context context, @sj0.l_2 String newsId) {
        zb0.l0_2.p(context, "context");
        zb0.l0_2.p(newsId, "newsId");
        // Increases the view count for newsId, and no dialog is shown.
        ArticleViewCache.increaseViews(context, newsId);
    }
}
