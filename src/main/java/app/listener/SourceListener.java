package app.listener;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import media.MediaItem;

import source.MediaSource;

/**
 * 媒体源监听器接口。
 */
public interface SourceListener {

    /**
     * 当媒体源发生变化时触发此回调方法。
     *
     * @param item      媒体项对象。
     * @param oldSource 之前的媒体源对象。
     * @param newSource 当前的媒体源对象。
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onSourceChanged(@NonNull MediaItem item, @NonNull MediaSource oldSource, @NonNull MediaSource newSource);
}
