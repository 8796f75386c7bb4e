package app.bridge;

import android.content.Context;
import android.content.Intent;

import app.bridge2.ShareIntentProvider;
import com.gh.gamecenter.WebActivity;

@s60.j_2
public final class WebIntentProviderImpl implements ShareIntentProvider {
    @sj0.l_2
    @Override
    public Intent createConcernIntent(@sj0.m_2 Context context, @sj0.m_2 String concernId,
                                      @sj0.l_2 final String concernGameName, @sj0.m_2 String extra,
                                      @sj0.m_2 String source) {
        zb0.l0_2.p(concernGameName, "concernGameName");
        // Only concernGameName must be non-null. Context, id, extra and source may all be null.
        return WebActivity.companion.createConcernIntent(context, concernId, concernGameName, extra, source);
    }

    @sj0.l_2
    @Override
    public Intent createWebIntent(@sj0.m_2 Context context, @sj0.m_2 String url, @sj0.m_2 String title, boolean flag, int type) {
        return WebActivity.companion.createWebIntent(context, url, title, flag, type);
    }

    @sj0.l_2
    @Override
    public Intent createHomeWebIntent(@sj0.l_2 Context context) {
        zb0.l0_2.p(context, "context");
        return WebActivity.companion.createHomeWebIntent(context);
    }

    @sj0.l_2
    @Override
    public Intent createTitledWebIntent(@sj0.l_2 Context context, @sj0.l_2 String title, @sj0.l_2 String url) {
        zb0.l0_2.p(context, "context");
        zb0.l0_2.p(title, "title");
        zb0.l0_2.p(url, "url");
        return WebActivity.companion.createTitledWebIntent(context, title, url);
    }

    @sj0.l_2
    @Override
    public Intent createBlankWebIntent(@sj0.l_2 Context context) {
        zb0.l0_2.p(context, "context");
        return WebActivity.companion.createBlankWebIntent(context);
    }

    @sj0.l_2
    @Override
    public Intent createUrlWebIntent(@sj0.l_2 Context context, @sj0.l_2 String url, boolean isExit) {
        zb0.l0_2.p(context, "context");
        zb0.l0_2.p(url, "url");
        return WebActivity.companion.createUrlWebIntent(context, url, isExit);
    }
}
