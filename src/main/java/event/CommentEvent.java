package event;

import com.gh.gamecenter.feature.entity.CommentEntity;

/**
 * Posted on the EventBus when a comment is deleted; the comment lists showing it drop it.
 */
public class CommentEvent {
    public final CommentEntity comment;

    public CommentEvent(CommentEntity comment) {
        this.comment = comment;
    }

    public CommentEntity getCommentEntity() {
        return comment;
    }
}
