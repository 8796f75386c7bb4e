/*
 * Implements every callback of PlaybackListener, and of the item and source listeners it extends,
 * with an empty body. A subclass therefore overrides only the events it handles and silently
 * ignores the rest.
 */
package app.listener;

import androidx.annotation.NonNull;

import media.MediaItem;
import media.Player;
import media.PlayerOutput;

import source.MediaSource;

/**
 * {@link PlaybackListener} 的默认实现，所有回调均为空实现。
 */
public class DefaultPlaybackListener implements PlaybackListener {

    @Override
    public void onFirstFrame(Player player, boolean isPlaying) {}

    @Override
    public void onVideoSizeChanged(PlayerOutput output, int width, int height) {}

    @Override
    public void onItemRemoved(@NonNull MediaItem previousItem) {}

    /**
     * An override here may call super, but it gains nothing, because every body in this class is
     * empty.
     */
    @Override
    public void onRenderStart(Player player, boolean isPlaying, float drawingFps, int bufferingMs, int droppedFrames, int droppedTime) {}

    @Override
    public void onSourceChanged(@NonNull MediaItem item, @NonNull MediaSource oldSource, @NonNull MediaSource newSource) {}

    @Override
    public void onBufferPosition(Player player, int buffered, int position) {}

    @Override
    public void onRenderEnd(PlayerOutput output, boolean isPlaying, float drawingFps, int bufferingMs, int droppedFrames, int droppedTime) {}

    @Override
    public void onSurfaceChanged(PlayerOutput player, boolean isAttached) {}

    @Override
    public void onLoadProgress(Player player, int progress, int position) {}

    @Override
    public void onItemUpdated(@NonNull MediaItem newItem) {}

    /**
     * Position and duration updates are dropped unless a subclass overrides this method.
     */
    @Override
    public void onPositionChanged(PlayerOutput player, int position, int duration) {}
}
