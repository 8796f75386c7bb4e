/*
 * Callback through which the adapter passes a comment, or null, to reply.
 */
package app.adapter3;

import com.gh.gamecenter.feature.entity.CommentEntity;

public interface ReplyListener {
    void onReply(CommentEntity comment);
}
