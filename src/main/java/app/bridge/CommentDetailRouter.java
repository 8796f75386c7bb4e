package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.gh.gamecenter.CommentDetailActivity;
import com.gh.gamecenter.feature.entity.MessageEntity;

import app.navigation.IntentFactory;

@s60.j_2
public final class CommentDetailRouter implements IntentFactory {
    @Override
    @sj0.l_2
    public Intent createIntent(@sj0.l_2 Context context, @sj0.m_2 String entrance, @sj0.l_2 Parcelable message) {
        zb0.l0_2.p(context, "context");
        zb0.l0_2.p(message, "message");
        // message must be a MessageEntity.Article, or the cast throws ClassCastException.
        Intent createArticleMessageIntent = CommentDetailActivity.getIntent(context, entrance, (MessageEntity.Article) message);
        zb0.l0_2.o(createArticleMessageIntent, "getIntent(...)");
        return createArticleMessageIntent;
    }
}
