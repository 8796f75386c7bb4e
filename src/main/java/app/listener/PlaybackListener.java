/*
 * Joins the item removal, item update and source change callbacks with eight playback callbacks
 * into one type. Implementers must supply all eleven methods, or extend DefaultPlaybackListener to
 * get empty bodies.
 */
package app.listener;

import media.Player;
import media.PlayerOutput;

/**
 * 播放监听器接口，组合了媒体项监听与媒体源监听，并定义了播放相关的回调。
 */
public interface PlaybackListener extends ItemListener, SourceListener {

    void onFirstFrame(Player player, boolean isPlaying);

    void onVideoSizeChanged(PlayerOutput output, int width, int height);

    /**
     * Some callbacks receive the Player and others the PlayerOutput.
     */
    void onRenderStart(Player player, boolean isPlaying, float drawingFps, int bufferingMs, int droppedFrames, int droppedTime);

    void onBufferPosition(Player player, int buffered, int position);

    void onRenderEnd(PlayerOutput output, boolean isPlaying, float drawingFps, int bufferingMs, int droppedFrames, int droppedTime);

    void onSurfaceChanged(PlayerOutput player, boolean isAttached);

    void onLoadProgress(Player player, int progress, int position);

    void onPositionChanged(PlayerOutput player, int position, int duration);
}
