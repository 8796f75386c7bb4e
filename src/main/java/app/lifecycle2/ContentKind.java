package app.lifecycle2;

import nb0.a_2;
import nb0.c_2;

import annotations3.l_2;

/**
 * 内容类型枚举
 */
public enum ContentKind {
    ARTICLE,    // 文章
    QUESTION,   // 问题
    ANSWER;     // 回答

    /**
     * Built once at class load from values(); getEntries returns this same object.
     */
    private static final a_2 $ENTRIES = c_2.c(values());

    @l_2
    public static a_2<ContentKind> getEntries() {
        return $ENTRIES;
    }
}
