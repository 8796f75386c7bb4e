package listener;

import androidx.annotation.Nullable;

import com.gh.gamecenter.feature.entity.CommentEntity;

/**
 * Told when the comments of a comment-detail list change: the comment just posted, or null before
 * the first page is requested.
 */
public interface CommentChangeListener {
    void onCommentChanged(@Nullable CommentEntity comment);
}
