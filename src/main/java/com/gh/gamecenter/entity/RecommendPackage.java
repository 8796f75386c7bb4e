/*
 * Describes the package criteria of a recommend popup: which download types apply, a minimum size,
 * a name rule and a list of details. Gson reads these from JSON, with snake_case keys mapped onto
 * the fields. The four-argument constructor requires every reference to be non-null, while the
 * masked constructor supplies empty lists and strings instead. getDownloadTypeLabels rebuilds
 * display labels from downloadType on each call.
 */
package com.gh.gamecenter.entity;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.DefaultConstructorMarker;

@SourceDebugExtension("SMAP\nRecommendPopupEntity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RecommendPopupEntity.kt\ncom/gh/gamecenter/entity/RecommendPackage\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,55:1\n1549#2:56\n1620#2,3:57\n*S KotlinDebug\n*F\n+ 1 RecommendPopupEntity.kt\ncom/gh/gamecenter/entity/RecommendPackage\n*L\n31#1:56\n31#1:57,3\n*E\n")
public final class RecommendPackage {
    @NonNull
    private final ArrayList<String> details;
    @SerializedName("download_type")
    @NonNull
    private final ArrayList<String> downloadType;
    @SerializedName("min_size")
    private final long minSize;
    @SerializedName("name_rule")
    @NonNull
    private final String nameRule;

    public RecommendPackage() {
        // Mask 15 sets all four bits, giving two new empty lists, minSize 0 and an empty nameRule.
        this(null, 0, null, null, 15, null);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public RecommendPackage(ArrayList downloadType, long minSize, String nameRule, ArrayList details, int mask, DefaultConstructorMarker marker) {
        // Each default builds its own ArrayList, so two defaulted instances never share a list.
        this((mask & 1) != 0 ? new ArrayList() : downloadType, (mask & 2) != 0 ? 0 : minSize, (mask & 4) != 0 ? "" : nameRule, (mask & 8) != 0 ? new ArrayList() : details);
    }

    @NonNull
    public final ArrayList<String> getDetails() {
        // Returns the stored list itself, so a caller that adds or removes entries changes this
        // entity even though the field is final.
        return this.details;
    }

    // Maps each download type to its display label; unknown types map to an empty string.
    @NonNull
    public final List<String> getDownloadTypeLabels() {
        Iterable<String> iterable = this.downloadType;
        // The list is presized to the source list's size: an ArrayList is a Collection, and
        // collectionSizeOrDefault falls back to 10 only for other iterables.
        Collection labels = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (String type : iterable) {
            String label;
            // Elements must be non-null, because switching on a null String throws
            // NullPointerException.
            switch (type) {
                case "upgrade":
                    label = "更新";
                    break;
                case "download":
                    label = "下载";
                    break;
                case "to_plugin":
                    label = "插件化";
                    break;
                default:
                    label = "";
                    break;
            }
            // There is one label per input, in input order, so ["download", "other"] becomes
            // ["下载", ""].
            labels.add(label);
        }
        return CollectionsKt.toList(labels);
    }

    public final long getMinSize() {
        return this.minSize;
    }

    @NonNull
    public final String getNameRule() {
        return this.nameRule;
    }

    public RecommendPackage(@NonNull ArrayList<String> downloadType, long minSize, @NonNull String nameRule, @NonNull ArrayList<String> details) {
        Intrinsics.checkNotNullParameter(downloadType, "downloadType");
        Intrinsics.checkNotNullParameter(nameRule, "nameRule");
        Intrinsics.checkNotNullParameter(details, "details");
        this.downloadType = downloadType;
        this.minSize = minSize;
        this.nameRule = nameRule;
        this.details = details;
    }
}
