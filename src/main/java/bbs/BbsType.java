/*
 * Kinds of forum, each carrying a fixed lowercase string returned by getValue; they cover game and
 * official forums, either plain or with question or article insertion.
 */
package bbs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BbsType {
    GAME_BBS("game_bbs"),
    OFFICIAL_BBS("official_bbs"),
    GAME_BBS_QUESTION_INSERT("game_bbs_question_insert"),
    GAME_BBS_ARTICLE_INSERT("game_bbs_article_insert"),
    OFFICIAL_BBS_QUESTION_INSERT("official_bbs_question_insert"),
    OFFICIAL_BBS_ARTICLE_INSERT("official_bbs_article_insert")
    ;

    /**
     * Built once from values() and returned by getEntries as a read-only list of all six
     * constants.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    BbsType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<BbsType> getEntries() {
        return $ENTRIES;
    }
}
