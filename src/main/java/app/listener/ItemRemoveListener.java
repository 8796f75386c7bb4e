package app.listener;

import androidx.annotation.NonNull;

import media.MediaItem;

/**
 * 媒体项移除监听器接口。
 */
public interface ItemRemoveListener {

    /**
     * 当媒体项被移除时触发此回调方法。
     *
     * @param previousItem 被移除的媒体项。
     */
    void onItemRemoved(@NonNull MediaItem previousItem);
}
