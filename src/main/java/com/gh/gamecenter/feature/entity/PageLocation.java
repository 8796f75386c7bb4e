/*
 * Records where something sits in the app's navigation: bottom tab name and index, page level
 * string, several-tab page name and id, tab position and content, and a custom page name and id.
 * All nine fields are final and non-null, and every constructor path and copy checks each string
 * for null. The masked constructor supplies "" for the strings, -1 for bottomTabIndex and 0 for
 * tabPosition. toKeyValueArray flattens seven of the fields into key/value pairs, while
 * writeToParcel and Creator.createFromParcel carry all nine in one fixed order.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Parcelize
public final class PageLocation implements Parcelable {

    @NotNull
    private final String bottomTab;

    /**
     * Defaults to -1 in the masked constructor, unlike tabPosition, whose default is 0.
     */
    private final int bottomTabIndex;

    /**
     * Takes part in equals, hashCode, toString and the parcel, but is left out of toKeyValueArray.
     */
    @NotNull
    private final String pageLevelString;

    @NotNull
    private final String severalTabPageName;

    @NotNull
    private final String severalTabPageId;

    private final int tabPosition;

    @NotNull
    private final String tabContent;

    @NotNull
    private final String pageName;

    @NotNull
    private final String pageId;

    // The home, server-test and custom-page callers read these fields under their plain names.
    public final String getPageName() {
        // Returns the same field as getPageNameValue and component8. The pairs
        // getPageId/getPageIdValue, getTabContent/getTabContentValue,
        // getTabPosition/getTabPositionValue and getBottomTab/getBottomTabValue likewise each read
        // a single field.
        return pageName;
    }

    public final String getPageId() {
        return pageId;
    }

    public final String getTabContent() {
        return tabContent;
    }

    public final int getTabPosition() {
        return tabPosition;
    }

    public final String getBottomTab() {
        return bottomTab;
    }

    @NotNull
    public final String getBottomTabValue() {
        return this.bottomTab;
    }

    public final int getBottomTabIndexValue() {
        return this.bottomTabIndex;
    }

    @NotNull
    public final String getPageIdValue() {
        return this.pageId;
    }

    @NotNull
    public final String getPageLevelStringValue() {
        return this.pageLevelString;
    }

    @NotNull
    public final String getPageNameValue() {
        return this.pageName;
    }

    @NotNull
    public final String getSeveralTabPageIdValue() {
        return this.severalTabPageId;
    }

    @NotNull
    public final String getSeveralTabPageNameValue() {
        return this.severalTabPageName;
    }

    /** The name of the several-tab page this location lies on (the custom-page click's multi-tab slot). */
    @NotNull
    public final String several() {
        // Returns the same field as getSeveralTabPageNameValue and component4.
        return this.severalTabPageName;
    }

    @NotNull
    public final String getTabContentValue() {
        return this.tabContent;
    }

    public final int getTabPositionValue() {
        return this.tabPosition;
    }

    @NotNull
    public final String[] toKeyValueArray() {
        // Builds seven key/value pairs in fourteen slots, with keys at even indexes and values at
        // odd ones. tabPosition is turned into decimal text, so a position of 3 becomes "3" after
        // the "position" key. bottomTabIndex and pageLevelString are not included.
        return new String[]{"bottom_tab", this.bottomTab, "several_tab_page_name", this.severalTabPageName, "several_tab_page_id", this.severalTabPageId, "position", String.valueOf(this.tabPosition), "tab_content", this.tabContent, "custom_page_name", this.pageName, "custom_page_id", this.pageId};
    }

    public PageLocation(@NotNull String bottomTab, int bottomTabIndex, @NotNull String pageLevelString, @NotNull String severalTabPageName, @NotNull String severalTabPageId, int tabPosition, @NotNull String tabContent, @NotNull String pageName, @NotNull String pageId) {
        // Every string is checked before any field is assigned, so a null argument throws and no
        // half-built object results.
        Intrinsics.checkNotNullParameter(bottomTab, "bottomTab");
        Intrinsics.checkNotNullParameter(pageLevelString, "pageLevelString");
        Intrinsics.checkNotNullParameter(severalTabPageName, "severalTabPageName");
        Intrinsics.checkNotNullParameter(severalTabPageId, "severalTabPageId");
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        this.bottomTab = bottomTab;
        this.bottomTabIndex = bottomTabIndex;
        this.pageLevelString = pageLevelString;
        this.severalTabPageName = severalTabPageName;
        this.severalTabPageId = severalTabPageId;
        this.tabPosition = tabPosition;
        this.tabContent = tabContent;
        this.pageName = pageName;
        this.pageId = pageId;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public PageLocation(String bottomTab, int bottomTabIndex, String pageLevelString, String severalTabPageName, String severalTabPageId, int tabPosition, String tabContent, String pageName, String pageId, int mask, DefaultConstructorMarker marker) {
        // Example: mask 34 (bits 2 and 32) sets bottomTabIndex to -1 and tabPosition to 0 and
        // keeps all seven string arguments.
        this((mask & 1) != 0 ? "" : bottomTab, (mask & 2) != 0 ? -1 : bottomTabIndex, (mask & 4) != 0 ? "" : pageLevelString, (mask & 8) != 0 ? "" : severalTabPageName, (mask & 16) != 0 ? "" : severalTabPageId, (mask & 32) != 0 ? 0 : tabPosition, (mask & 64) != 0 ? "" : tabContent, (mask & 128) != 0 ? "" : pageName, (mask & 256) != 0 ? "" : pageId);
    }

    /** The first seven fields, with pageName and pageId empty (the Kotlin callers' default form). */
    public PageLocation(@NotNull String bottomTab, int bottomTabIndex, @NotNull String pageLevelString, @NotNull String severalTabPageName, @NotNull String severalTabPageId, int tabPosition, @NotNull String tabContent) {
        // The null checks for the seven given strings happen in the nine-argument constructor this
        // delegates to.
        this(bottomTab, bottomTabIndex, pageLevelString, severalTabPageName, severalTabPageId, tabPosition, tabContent, "", "");
    }

    public PageLocation() {
        // 511 is 2^9 - 1, which sets all nine bits, so every null and 0 passed here is replaced:
        // strings become "", bottomTabIndex becomes -1 and tabPosition becomes 0. The null checks
        // then pass.
        this(null, 0, null, null, null, 0, null, null, null, 511, null);
    }

    // Each set bit of mask keeps the current value of the matching field.
    public static PageLocation copy$default(PageLocation pageLocation, String bottomTab, int bottomTabIndex, String pageLevelString, String severalTabPageName, String severalTabPageId, int tabPosition, String tabContent, String pageName, String pageId, int mask, Object ignored) {
        // Each field is chosen inline: a set bit takes the source's value, a clear bit takes the
        // argument. For example, mask 510 clears only bit 1, so the copy keeps everything except
        // bottomTab.
        return pageLocation.copy((mask & 1) != 0 ? pageLocation.bottomTab : bottomTab, (mask & 2) != 0 ? pageLocation.bottomTabIndex : bottomTabIndex, (mask & 4) != 0 ? pageLocation.pageLevelString : pageLevelString, (mask & 8) != 0 ? pageLocation.severalTabPageName : severalTabPageName, (mask & 16) != 0 ? pageLocation.severalTabPageId : severalTabPageId, (mask & 32) != 0 ? pageLocation.tabPosition : tabPosition, (mask & 64) != 0 ? pageLocation.tabContent : tabContent, (mask & 128) != 0 ? pageLocation.pageName : pageName, (mask & 256) != 0 ? pageLocation.pageId : pageId);
    }

    /**
     * component1 to component9 return the fields in constructor order for destructuring.
     */
    @NotNull
    public final String component1() {
        return this.bottomTab;
    }

    public final int component2() {
        return this.bottomTabIndex;
    }

    @NotNull
    public final String component3() {
        return this.pageLevelString;
    }

    @NotNull
    public final String component4() {
        return this.severalTabPageName;
    }

    @NotNull
    public final String component5() {
        return this.severalTabPageId;
    }

    public final int component6() {
        return this.tabPosition;
    }

    @NotNull
    public final String component7() {
        return this.tabContent;
    }

    @NotNull
    public final String component8() {
        return this.pageName;
    }

    @NotNull
    public final String component9() {
        return this.pageId;
    }

    @NotNull
    public final PageLocation copy(@NotNull String bottomTab, int bottomTabIndex, @NotNull String pageLevelString, @NotNull String severalTabPageName, @NotNull String severalTabPageId, int tabPosition, @NotNull String tabContent, @NotNull String pageName, @NotNull String pageId) {
        // Runs the same seven string checks as the constructor; the two ints need none.
        Intrinsics.checkNotNullParameter(bottomTab, "bottomTab");
        Intrinsics.checkNotNullParameter(pageLevelString, "pageLevelString");
        Intrinsics.checkNotNullParameter(severalTabPageName, "severalTabPageName");
        Intrinsics.checkNotNullParameter(severalTabPageId, "severalTabPageId");
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        return new PageLocation(bottomTab, bottomTabIndex, pageLevelString, severalTabPageName, severalTabPageId, tabPosition, tabContent, pageName, pageId);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PageLocation)) {
            return false;
        }
        PageLocation pageLocation = (PageLocation) other;
        // Ints compare with ==. Strings compare through Intrinsics.areEqual, which for these
        // never-null fields amounts to String.equals.
        return Intrinsics.areEqual(this.bottomTab, pageLocation.bottomTab) && this.bottomTabIndex == pageLocation.bottomTabIndex && Intrinsics.areEqual(this.pageLevelString, pageLocation.pageLevelString) && Intrinsics.areEqual(this.severalTabPageName, pageLocation.severalTabPageName) && Intrinsics.areEqual(this.severalTabPageId, pageLocation.severalTabPageId) && this.tabPosition == pageLocation.tabPosition && Intrinsics.areEqual(this.tabContent, pageLocation.tabContent) && Intrinsics.areEqual(this.pageName, pageLocation.pageName) && Intrinsics.areEqual(this.pageId, pageLocation.pageId);
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field in declaration
        // order. The two ints are added as their own values, so a bottomTabIndex of -1 contributes
        // -1 at its step.
        return (((((((((((((((this.bottomTab.hashCode() * 31) + this.bottomTabIndex) * 31) + this.pageLevelString.hashCode()) * 31) + this.severalTabPageName.hashCode()) * 31) + this.severalTabPageId.hashCode()) * 31) + this.tabPosition) * 31) + this.tabContent.hashCode()) * 31) + this.pageName.hashCode()) * 31) + this.pageId.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        // Lists all nine fields, including the two that toKeyValueArray leaves out.
        return "PageLocation(bottomTab=" + this.bottomTab + ", bottomTabIndex=" + this.bottomTabIndex + ", pageLevelString=" + this.pageLevelString + ", severalTabPageName=" + this.severalTabPageName + ", severalTabPageId=" + this.severalTabPageId + ", tabPosition=" + this.tabPosition + ", tabContent=" + this.tabContent + ", pageName=" + this.pageName + ", pageId=" + this.pageId + ")";
    }


    @NotNull
    public static final Parcelable.Creator<PageLocation> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<PageLocation> {
        @Override
        @NotNull
        public final PageLocation createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the reads follow writeToParcel's order: a
            // string, an int, three strings, an int, then three strings.
            return new PageLocation(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        @NotNull
        public final PageLocation[] newArray(int size) {
            return new PageLocation[size];
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Must match the read order in createFromParcel. No presence flags are written because no
        // field can be null.
        out.writeString(this.bottomTab);
        out.writeInt(this.bottomTabIndex);
        out.writeString(this.pageLevelString);
        out.writeString(this.severalTabPageName);
        out.writeString(this.severalTabPageId);
        out.writeInt(this.tabPosition);
        out.writeString(this.tabContent);
        out.writeString(this.pageName);
        out.writeString(this.pageId);
    }
}
