/*
 * Holds three strings that identify a page: an id, a name and a business id. The type has value
 * semantics: equals and hashCode use all three strings, component1 to component3 return them in
 * order, and copy builds a new instance. Setters can also change each field. The no-argument
 * constructor starts all three as "" through the mask constructor.
 */
package com.gh.gamecenter.common.entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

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

    public final void setPageBusinessId(@NotNull String pageBusinessId) {
        // All three fields feed equals and hashCode, so changing one with a setter also changes
        // how the page compares. A page changed while used as a hash key can no longer be found
        // under its old hash.
        Intrinsics.checkNotNullParameter(pageBusinessId, "<set-?>");
        this.pageBusinessId = pageBusinessId;
    }

    public final void setPageId(@NotNull String pageId) {
        Intrinsics.checkNotNullParameter(pageId, "<set-?>");
        this.pageId = pageId;
    }

    public final void setPageName(@NotNull String pageName) {
        Intrinsics.checkNotNullParameter(pageName, "<set-?>");
        this.pageName = pageName;
    }

    /**
     * Bits 1, 2 and 4 of mask reset pageId, pageName and pageBusinessId to "".
     */
    public PageEntity(String pageId, String pageName, String pageBusinessId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : pageId, (mask & 2) != 0 ? "" : pageName, (mask & 4) != 0 ? "" : pageBusinessId);
    }

    public PageEntity() {
        // 7 sets bits 1, 2 and 4, so all three fields default to "" and the null arguments are
        // discarded.
        this(null, null, null, 7, null);
    }

    /**
     * Each set bit keeps this entity's value for that argument. For example, mask = 6 takes the new
     * pageId and copies pageName and pageBusinessId.
     */
    public static PageEntity copy$default(PageEntity pageEntity, String pageId, String pageName, String pageBusinessId, int mask, Object marker) {
        if ((mask & 1) != 0) {
            pageId = pageEntity.pageId;
        }
        if ((mask & 2) != 0) {
            pageName = pageEntity.pageName;
        }
        if ((mask & 4) != 0) {
            pageBusinessId = pageEntity.pageBusinessId;
        }
        return pageEntity.copy(pageId, pageName, pageBusinessId);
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
        // copy keeps the constructor's non-null rule. Passing null to copy$default for a field
        // whose mask bit is cleared makes this check throw.
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(pageBusinessId, "pageBusinessId");
        return new PageEntity(pageId, pageName, pageBusinessId);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageEntity)) {
            return false;
        }
        PageEntity pageEntity = (PageEntity) obj;
        // Intrinsics.areEqual compares the strings by content, so two separately built pages with
        // the same three values are equal.
        return Intrinsics.areEqual(this.pageId, pageEntity.pageId) && Intrinsics.areEqual(this.pageName, pageEntity.pageName) && Intrinsics.areEqual(this.pageBusinessId, pageEntity.pageBusinessId);
    }

    @Override
    public int hashCode() {
        // For string hashes a, b and c this computes (a*31 + b)*31 + c, and int overflow simply
        // wraps around.
        return (((this.pageId.hashCode() * 31) + this.pageName.hashCode()) * 31) + this.pageBusinessId.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "PageEntity(pageId=" + this.pageId + ", pageName=" + this.pageName + ", pageBusinessId=" + this.pageBusinessId + ")";
    }
}
