package app.listener;

import androidx.annotation.NonNull;

import media.MediaItem;

/**
 * 媒体项更新监听器接口。
 */
public interface ItemUpdateListener {

    /**
     * 当媒体项发生更新时触发此回调方法。
     *
     * @param newItem 更新后的媒体项。
     */
    void onItemUpdated(@NonNull MediaItem newItem);
}
