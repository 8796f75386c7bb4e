/*
 * Three kinds of content. getEntries returns one EnumEntries list built once from values() when
 * the class is initialized.
 */
package app.lifecycle2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 内容类型枚举
 */
public enum ContentKind {
    ARTICLE,    // 文章
    QUESTION,   // 问题
    ANSWER;     // 回答

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ContentKind> getEntries() {
        return $ENTRIES;
    }
}
