package com.gh.gamecenter.common.entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Identifies a page by id, name and business id. All three are non-null, mutable, and default to
 * "".
 */
public final class PageEntity {
    @NotNull
    private String pageId;
    @NotNull
    private String pageName;
    @NotNull
    private String pageBusinessId;

    public PageEntity(@NotNull String pageId, @NotNull String pageName, @NotNull String pageBusinessId) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(pageBusinessId, "pageBusinessId");
        this.pageId = pageId;
        this.pageName = pageName;
        this.pageBusinessId = pageBusinessId;
    }

    @NotNull
    public final String getPageBusinessId() {
        return pageBusinessId;
    }

    @NotNull
    public final String getPageId() {
        return pageId;
    }

    @NotNull
    public final String getPageName() {
        return pageName;
    }

    public final void setPageBusinessId(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.pageBusinessId = str;
    }

    public final void setPageId(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.pageId = str;
    }

    public final void setPageName(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.pageName = str;
    }

    /**
     * Bits 1, 2 and 4 of i reset pageId, pageName and pageBusinessId to "".
     */
    public PageEntity(String str, String str2, String str3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3);
    }

    public PageEntity() {
        // 7 sets all three bits, so every field is "".
        this(null, null, null, 7, null);
    }

    /**
     * Each set bit keeps this entity's value for that argument. For example, i = 6 takes the new
     * pageId and copies pageName and pageBusinessId.
     */
    public static PageEntity copy$default(PageEntity pageEntity, String str, String str2, String str3, int i, Object obj) {
        if ((i & 1) != 0) {
            str = pageEntity.pageId;
        }
        if ((i & 2) != 0) {
            str2 = pageEntity.pageName;
        }
        if ((i & 4) != 0) {
            str3 = pageEntity.pageBusinessId;
        }
        return pageEntity.copy(str, str2, str3);
    }

    @NotNull
    public final String component1() {
        return this.pageId;
    }

    @NotNull
    public final String component2() {
        return this.pageName;
    }

    @NotNull
    public final String component3() {
        return this.pageBusinessId;
    }

    @NotNull
    public final PageEntity copy(@NotNull String pageId, @NotNull String pageName, @NotNull String pageBusinessId) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(pageBusinessId, "pageBusinessId");
        return new PageEntity(pageId, pageName, pageBusinessId);
    }

    /**
     * Equality and hashCode use all three fields, and the setters change them. An entity changed
     * while stored in a HashSet or used as a HashMap key is no longer found.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageEntity)) {
            return false;
        }
        PageEntity pageEntity = (PageEntity) obj;
        return Intrinsics.areEqual(this.pageId, pageEntity.pageId) && Intrinsics.areEqual(this.pageName, pageEntity.pageName) && Intrinsics.areEqual(this.pageBusinessId, pageEntity.pageBusinessId);
    }

    @Override
    public int hashCode() {
        return (((this.pageId.hashCode() * 31) + this.pageName.hashCode()) * 31) + this.pageBusinessId.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "PageEntity(pageId=" + this.pageId + ", pageName=" + this.pageName + ", pageBusinessId=" + this.pageBusinessId + ")";
    }
}
