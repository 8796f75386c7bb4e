/*
 * Rejects videos picked in Matisse that are not MP4 or exceed 500 MB, returning an IncapableCause
 * that carries the message to show.
 */
package app.analytics;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 视频上传格式过滤
 */
public final class VideoUploadFilter extends Filter {

    @Override
    @NotNull
    public Set<MimeType> constraintTypes() {
        Set<MimeType> set = MimeType.ofVideo();
        return set;
    }

    @Nullable
    @Override
    public IncapableCause filter(@NotNull Context context, @NotNull Item item) {
        // needFiltering limits the checks to items whose type is among the video types from
        // constraintTypes; other items pass with null.
        if (super.needFiltering(context, item)) {
            // 视频格式MP4
            if (!Intrinsics.areEqual(item.mimeType, MimeType.MP4.toString())) {
                return new IncapableCause(0, "请把视频格式转换为MP4后再上传");
            }
            // 视频大小为500M
            if (item.size > 500 * 1024 * 1024L) {
                return new IncapableCause(0, "视频大小限制为500M");
            }
        }
        return null;
    }
}
