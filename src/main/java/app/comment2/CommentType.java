/*
 * Lists ten comment thread kinds, each base kind paired with a conversation variant. ENTRIES
 * exposes them as an enum entry list.
 */
package app.comment2;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CommentType
{
    ANSWER, ANSWER_CONVERSATION, COMMUNITY_ARTICLE, COMMUNITY_ARTICLE_CONVERSATION, COMMUNITY_QUESTION, COMMUNITY_QUESTION_CONVERSATION, VIDEO, VIDEO_CONVERSATION, GAME_COLLECTION, GAME_COLLECTION_CONVERSATION;

    private static final EnumEntries<CommentType> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull public static EnumEntries<CommentType> getEntries()
    {
        return ENTRIES;
    }

    /**
     * True only for VIDEO and VIDEO_CONVERSATION.
     */
    public final boolean isVideo()
    {
        return this == VIDEO || this == VIDEO_CONVERSATION;
    }
}
