/*
 * Mutable row model for a download dialog list. Each row carries any mix of six nullable values:
 * plugin links, a section, installed and normal APK entities, an instruction string, and an
 * untyped platform request. It provides data-class style componentN, copy, equals, hashCode and
 * toString over all six, in constructor order with links first.
 */
package download.dialog;

import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadDialogItemData {

    @Nullable
    public DownloadSection section;
    @Nullable
    public ApkEntity installed;
    @Nullable
    public ApkEntity normal;
    @Nullable
    public String instruction;
    /**
     * Typed as Object, so equals and hashCode depend on whatever object is stored here.
     */
    @Nullable
    public Object platformRequest;
    @Nullable
    public List<GameEntity.PluginLink> links;

    public DownloadDialogItemData() {
        // Mask 63 is binary 111111, which sets every bit, so all six values start as null.
        this(null, null, null, null, null, null, 63, null);
    }

    public DownloadDialogItemData(@Nullable List<GameEntity.PluginLink> links, @Nullable DownloadSection section, @Nullable ApkEntity installed, @Nullable ApkEntity normal, @Nullable String instruction, @Nullable Object platformRequest) {

        this.section = section;
        this.platformRequest = platformRequest;
        this.installed = installed;
        this.normal = normal;
        this.instruction = instruction;
        this.links = links;
    }

    /**
     * Each mask bit replaces one argument with null: 1 links, 2 section, 4 installed, 8 normal, 16
     * instruction, 32 platformRequest. For example, mask 5 nulls links and installed and keeps the
     * rest.
     */
    public DownloadDialogItemData(List links, DownloadSection section, ApkEntity installed, ApkEntity normal, String instruction, Object platformRequest, int mask, DefaultConstructorMarker marker) {

        this((mask & 1) != 0 ? null : links, (mask & 2) != 0 ? null : section, (mask & 4) != 0 ? null : installed, (mask & 8) != 0 ? null : normal, (mask & 16) != 0 ? null : instruction, (mask & 32) != 0 ? null : platformRequest);
    }

    /**
     * Works the other way from the mask constructor: a set bit takes that value from self instead
     * of the argument. For example, i = 62 keeps every field of self except links, which comes
     * from list.
     */
    public static DownloadDialogItemData copyDefault(DownloadDialogItemData self, List list, DownloadSection section, ApkEntity apkEntity, ApkEntity apkEntity2, String str, Object obj, int i, Object obj2) {
        if ((i & 1) != 0) {
            list = self.links;
        }
        if ((i & 2) != 0) {
            section = self.section;
        }
        if ((i & 4) != 0) {
            apkEntity = self.installed;
        }
        if ((i & 8) != 0) {
            apkEntity2 = self.normal;
        }
        if ((i & 16) != 0) {
            str = self.instruction;
        }
        if ((i & 32) != 0) {
            obj = self.platformRequest;
        }

        return self.copy(list, section, apkEntity, apkEntity2, str, obj);
    }

    /**
     * Component numbers follow the constructor order, not the field order: component1 is links and
     * component2 is section.
     */
    @Nullable
    public final List<GameEntity.PluginLink> component1() {
        return this.links;
    }

    @Nullable
    public final DownloadSection component2() {
        return this.section;
    }

    @Nullable
    public final ApkEntity component3() {
        return this.installed;
    }

    @Nullable
    public final ApkEntity component4() {
        return this.normal;
    }

    @Nullable
    public final String component5() {
        return this.instruction;
    }

    @Nullable
    public final Object component6() {
        return this.platformRequest;
    }

    @NotNull
    public final DownloadDialogItemData copy(@Nullable List<GameEntity.PluginLink> links, @Nullable DownloadSection section, @Nullable ApkEntity installed, @Nullable ApkEntity normal, @Nullable String instruction, @Nullable Object platformRequest) {
        return new DownloadDialogItemData(links, section, installed, normal, instruction, platformRequest);
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof DownloadDialogItemData) {
                DownloadDialogItemData downloadDialogItemData = (DownloadDialogItemData) obj;
                // section is compared by identity, and the other five with null-safe equals.
                if (Intrinsics.areEqual(this.links, downloadDialogItemData.links) && this.section == downloadDialogItemData.section && Intrinsics.areEqual(this.installed, downloadDialogItemData.installed) && Intrinsics.areEqual(this.normal, downloadDialogItemData.normal) && Intrinsics.areEqual(this.instruction, downloadDialogItemData.instruction) && Intrinsics.areEqual(this.platformRequest, downloadDialogItemData.platformRequest)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the six hashes in component order, multiplying by 31 between steps and counting null
     * as 0. An instance with every field null hashes to 0.
     */
    public int hashCode() {
        List links = this.links;
        int i = 0;
        int hashCode = (links == null ? 0 : links.hashCode()) * 31;
        DownloadSection section = this.section;
        int hashCode2 = (hashCode + (section == null ? 0 : section.hashCode())) * 31;
        ApkEntity installed = this.installed;
        int hashCode3 = (hashCode2 + (installed == null ? 0 : installed.hashCode())) * 31;
        ApkEntity normal = this.normal;
        int hashCode4 = (hashCode3 + (normal == null ? 0 : normal.hashCode())) * 31;
        String instruction = this.instruction;
        int hashCode5 = (hashCode4 + (instruction == null ? 0 : instruction.hashCode())) * 31;
        Object platformRequest = this.platformRequest;
        if (platformRequest != null) {
            i = platformRequest.hashCode();
        }
        return hashCode5 + i;
    }

    @NotNull
    public String toString() {
        return "DownloadDialogItemData(links=" + this.links + ", section=" + this.section + ", installed=" + this.installed + ", normal=" + this.normal + ", instruction=" + this.instruction + ", platformRequest=" + this.platformRequest + ')';
    }

    /**
     * All fields are mutable. Changing one after the object is used as a hash key changes its
     * hashCode.
     */
    public final void setLinks(@Nullable List<GameEntity.PluginLink> links) {
        this.links = links;
    }

    @Nullable
    public final List<GameEntity.PluginLink> getLinks() {
        return this.links;
    }

    public final void setSection(@Nullable DownloadSection section) {
        this.section = section;
    }

    @Nullable
    public final DownloadSection getSection() {
        return this.section;
    }

    public final void setPlatformRequest(@Nullable Object platformRequest) {
        this.platformRequest = platformRequest;
    }

    @Nullable
    public final Object getPlatformRequest() {
        return this.platformRequest;
    }

    public final void setInstalled(@Nullable ApkEntity installed) {
        this.installed = installed;
    }

    @Nullable
    public final ApkEntity getInstalled() {
        return this.installed;
    }

    public final void setNormal(@Nullable ApkEntity normal) {
        this.normal = normal;
    }

    @Nullable
    public final ApkEntity getNormal() {
        return this.normal;
    }

    public final void setInstruction(@Nullable String instruction) {
        this.instruction = instruction;
    }

    @Nullable
    public final String getInstruction() {
        return this.instruction;
    }
}
