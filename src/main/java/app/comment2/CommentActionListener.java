/*
 * Callback that receives a comment together with an action string.
 */
package app.comment2;

import com.gh.gamecenter.feature.entity.CommentEntity;

import org.jetbrains.annotations.NotNull;

public interface CommentActionListener {
    void onCommentAction(@NotNull CommentEntity commentEntity, @NotNull String action);
}
