/*
 * Immutable hot-search entry holding a title, an introduction and a keyword, each set once through
 * the constructor.
 */
package com.gh.gamecenter.qa.entity;

public final class CommunityHotSearch {

    private final String introduction;

    private final String keyword;

    private final String title;

    /**
     * Arguments come in the order title, introduction, keyword, unlike the field order, so callers
     * must pass them positionally in this sequence.
     */
    public CommunityHotSearch(final String title, final String introduction, final String keyword) {
        this.title = title;
        this.introduction = introduction;
        this.keyword = keyword;
    }

    public final String getIntroduction() {
        return this.introduction;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final String getTitle() {
        return this.title;
    }
}
