/*
 * Holds one page's context for exposure tracking: its id, position, entrance, whether exposure is
 * enabled, whether it came from search, and a list of ExposureSource entries. On construction it
 * appends its own page-level source, titled CUSTOM_PAGE_TITLE with an empty value, to the list the
 * caller passes in. setSourceValue later fills that source's value. Besides that source's value,
 * position is the only field that can change after construction. The mask and no-argument
 * constructors fill defaults for omitted arguments.
 */
package app.exposure.page;

import com.gh.gamecenter.common.exposure.ExposureSource;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ExposurePage {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final String CUSTOM_PAGE_TITLE = "自定义页面";

    @NotNull
    public final String pageId;
    public int position;

    @NotNull
    public final String entrance;
    public final boolean enableExposure;

    @NotNull
    public final ArrayList<ExposureSource> exposureSources;

    @NotNull
    public final ExposureSource pageSource;
    public final boolean fromSearch;

    public ExposurePage(@NotNull String pageId, int position, @NotNull String entrance, boolean enableExposure, @NotNull ArrayList<ExposureSource> exposureSourceList, boolean fromSearch) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        Intrinsics.checkNotNullParameter(exposureSourceList, "exposureSourceList");
        this.pageId = pageId;
        this.position = position;
        this.entrance = entrance;
        this.enableExposure = enableExposure;
        // The list is stored by reference, so the source added below also shows up in the caller's
        // list, and two pages built over one list add two sources to it.
        this.exposureSources = exposureSourceList;
        this.fromSearch = fromSearch;
        ExposureSource exposureSource = new ExposureSource(CUSTOM_PAGE_TITLE, "");
        this.pageSource = exposureSource;
        exposureSourceList.add(exposureSource);
    }

    @NotNull
    public final String getEntrance() {
        return this.entrance;
    }

    @NotNull
    public final ArrayList<ExposureSource> getExposureSources() {
        return this.exposureSources;
    }

    @NotNull
    public final String getPageId() {
        return this.pageId;
    }

    public final int getPosition() {
        return this.position;
    }

    public final boolean getEnableExposure() {
        return this.enableExposure;
    }

    public final boolean getFromSearch() {
        return this.fromSearch;
    }

    /**
     * Changes the source this page appended at construction, so the new value is seen through
     * exposureSources and by any holder of the same list.
     */
    public final void setSourceValue(@NotNull String v) {
        Intrinsics.checkNotNullParameter(v, "v");
        this.pageSource.setV(v);
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    // Replaces every argument whose bit is set in mask with its default value.
    public ExposurePage(String pageId, int position, String entrance, boolean enableExposure, ArrayList exposureSourceList, boolean fromSearch, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : pageId, (mask & 2) != 0 ? 0 : position, (mask & 4) != 0 ? "" : entrance, (mask & 8) != 0 ? false : enableExposure, (mask & 16) != 0 ? new ArrayList() : exposureSourceList, (mask & 32) != 0 ? false : fromSearch);
    }

    public ExposurePage() {
        // Mask 63 is binary 111111, so all six arguments take defaults: empty id and entrance,
        // position 0, both flags false and a fresh empty list.
        this(null, 0, null, false, null, false, 63, null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
