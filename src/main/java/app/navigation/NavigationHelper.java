/*
 * Opens link, suggestion and community pages from a context, passing through entrance, path,
 * status and tracking values. DefaultArgs supplies defaults for two of the methods. A bit mask
 * marks omitted parameters by position, and the helper substitutes the default. A non-null marker
 * throws UnsupportedOperationException instead of navigating.
 */
package app.navigation;

import android.content.Context;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.entity.SuggestType;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

/**
 * NavigationHelper - 导航帮助器接口，用于打开链接、社区、建议页等
 */
public interface NavigationHelper {

    /**
     * 直接跳转到链接页（可带位置暴露）
     */
    void directToLinkPage(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull LinkEntity link, @org.jetbrains.annotations.NotNull String path, @org.jetbrains.annotations.NotNull String trackingId, @org.jetbrains.annotations.Nullable ExposureEvent locationExposure);

    /**
     * 打开建议页
     */
    void openSuggestion(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull SuggestType type, @org.jetbrains.annotations.NotNull String path);

    /**
     * 直接跳转到建议页
     */
    void directToSuggestion(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull SuggestType type, @org.jetbrains.annotations.Nullable String entrance, @org.jetbrains.annotations.Nullable String status, boolean needComment, @org.jetbrains.annotations.NotNull String trackingId);

    /**
     * 打开链接页
     */
    void openLinkPage(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull LinkEntity link, @org.jetbrains.annotations.NotNull String entrance, @org.jetbrains.annotations.NotNull String status);

    /**
     * 打开社区页
     */
    void openCommunityPage(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.Nullable CommunityEntity community, @org.jetbrains.annotations.NotNull String entrance, @org.jetbrains.annotations.Nullable String topicId, @org.jetbrains.annotations.Nullable String postId);

    /**
     * 打开建议页（带数量）
     */
    void openSuggestionWithCount(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull SuggestType type, @org.jetbrains.annotations.Nullable Integer count);

    /**
     * Each helper forwards exactly one call to the given NavigationHelper after applying the mask.
     */
    final class DefaultArgs {
        public static void directToLinkPage(NavigationHelper navigationHelper, Context context, LinkEntity linkEntity, String path, String trackingId, ExposureEvent exposureEvent, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: directToLinkPage");
            }
            // Only bit 16 is read, and it sets the exposure to null; path and trackingId are
            // always forwarded as given. For example, mask 16 navigates without a location
            // exposure.
            navigationHelper.directToLinkPage(context, linkEntity, path, trackingId, (mask & 16) != 0 ? null : exposureEvent);
        }

        public static void directToSuggestion(NavigationHelper navigationHelper, Context context, SuggestType suggestType, String entrance, String status, boolean needComment, String trackingId, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: directToSuggestion");
            }
            // Bits 4 and 8 null out entrance and status, bit 16 sets needComment to false, and bit
            // 32 replaces trackingId with "". For example, mask 44 (4 + 8 + 32) keeps only
            // needComment from the caller.
            navigationHelper.directToSuggestion(context, suggestType, (mask & 4) != 0 ? null : entrance, (mask & 8) != 0 ? null : status, (mask & 16) != 0 ? false : needComment, (mask & 32) != 0 ? "" : trackingId);
        }
    }
}
