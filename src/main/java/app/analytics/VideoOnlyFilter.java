/*
 * Media-picker filter that rejects video items. constraintTypes returns the library's full set of
 * video MIME types, and the base Filter's needFiltering checks an item against that set before
 * filter builds the rejection cause.
 */
package app.analytics;

import android.content.Context;

import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoOnlyFilter extends com.zhihu.matisse.filter.Filter {
    @Override
    @NotNull
    public Set<com.zhihu.matisse.MimeType> constraintTypes() {
        // The library's set is checked to be non-null before it is returned, because this method
        // promises a non-null result.
        Set<com.zhihu.matisse.MimeType> setOfVideo = com.zhihu.matisse.MimeType.ofVideo();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(setOfVideo, "ofVideo(...)");
        return setOfVideo;
    }

    /**
     * Returns null when needFiltering returns false for the item. Otherwise it returns the "video not
     * supported" result with code 0.
     */
    @Override
    @Nullable
    public com.zhihu.matisse.internal.entity.IncapableCause filter(@Nullable Context context, @Nullable Item item) {
        if (!needFiltering(context, item)) {
            return null;
        }
        return new com.zhihu.matisse.internal.entity.IncapableCause(0, "暂不支持视频");
    }
}
