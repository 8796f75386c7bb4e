/*
 * Builds up to ten evenly spaced frame previews of one video and tracks which preview is chosen as
 * the poster. With a local videoPath, the constructor hands extractFrames to AdManager; otherwise
 * it builds frame urls from the VideoEntity. An optional VideoSource rebuilds an earlier choice,
 * which publishPreview posts together with its strip index. The adapter calls selectPreview on a
 * tap, and setManualPreview records a preview picked outside the strip using index -1. Observers
 * follow previews, defaultPreview, selectedIndex and selectedPreview.
 */
package com.gh.gamecenter.video.poster.video;

import android.app.Application;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.common.view.CropImageZoomView;
import com.gh.gamecenter.entity.VideoEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import g50.MathKt;

import ia.AdManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import y9.BitmapDecoder;

public final class VideoPosterViewModel extends AndroidViewModel {
    @Nullable
    public final VideoEntity video;

    /**
     * Holds the strip contents. On the local-file path it grows one frame at a time.
     */
    @NotNull
    public final MutableLiveData<List<VideoPreview>> previews;

    /**
     * The preview currently shown as the poster. It is the first frame unless a VideoSource
     * preview exists, and it is replaced on every selection.
     */
    @NotNull
    public final MutableLiveData<VideoPreview> defaultPreview;

    /**
     * Strip index of the chosen preview, where -1 means the choice is not one of the strip frames.
     * It is exposed read-only through selectedIndexLiveData.
     */
    @NotNull
    public final MutableLiveData<Integer> selectedIndex;

    @NotNull
    public final LiveData<Integer> selectedIndexLiveData;

    /**
     * Set only for a preview that is not a strip frame: a restored source at position -1, or a
     * manual pick.
     */
    @NotNull
    public final MutableLiveData<VideoPreview> selectedPreview;

    @NotNull
    public final LiveData<VideoPreview> selectedPreviewLiveData;

    @Nullable
    public final VideoSource source;

    @Nullable
    public final String videoPath;
    public static final int NO_POSITION = -1;

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Static entry point used by the constructor's lambda to start frame extraction.
     */
    public static final void runExtractFrames(VideoPosterViewModel model) {
        model.extractFrames();
    }

    @SneakyThrows
    public final void extractFrames() {
        // Only reached when videoPath is non-null, because the constructor calls extraction only
        // in that case.
        File file = new File(this.videoPath);
        ExtensionsKt.noOpFlagCheck("video file not found", !file.exists());
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this.videoPath);
            // If the duration value read here is null, the user sees a toast and no previews are
            // posted; the finally block still releases the retriever.
            String videoDuration = retriever.extractMetadata(9);
            if (videoDuration == null) {
                ExtensionsKt.showToast$default("video duration must not be null", false, 2, null);
                return;
            }
            VideoPreview defaultPreview = this.source != null ? this.source.createPreview() : null;
            // The video is split into ten equal steps. For example, a 10000 ms video gives a 1000
            // ms interval and frames at 0, 1000, … 9000 ms.
            long timeInterval = Long.parseLong(videoDuration) / 10;
            List<VideoPreview> videoPreviewList = new ArrayList<>();
            for (int index = 0; index < 10; index++) {
                long time = 0 + ((long) index) * timeInterval;
                // getFrameAtTime takes microseconds, so 9000 ms becomes 9000000.
                long time2 = time * 1000;
                Bitmap bitmap = null;
                try {
                    // A null frame is retried once, and any exception is swallowed. A frame that
                    // still fails is skipped, so the list can hold fewer than ten previews.
                    bitmap = retriever.getFrameAtTime(time2);
                    if (bitmap == null) {
                        bitmap = retriever.getFrameAtTime(time2);
                    }
                } catch (Throwable ignored) {
                }
                if (bitmap != null) {
                    // Mask 12 leaves both the url and the crop values null. Unlike the url path,
                    // the stored time here is the microsecond value.
                    VideoPreview preview = new VideoPreview(time2, bitmap, null, null, 12, null);
                    videoPreviewList.add(preview);
                    // A snapshot of the growing list is posted after each frame so the strip fills in
                    // as frames arrive.
                    this.previews.postValue(new ArrayList<>(videoPreviewList));
                    // Without a restored source, the first extracted frame becomes the default
                    // poster.
                    if (defaultPreview == null && videoPreviewList.size() == 1) {
                        this.defaultPreview.postValue(preview);
                    }
                }
            }
            // The source preview is published after all frames, so it wins over anything posted
            // during the loop.
            if (defaultPreview != null) {
                publishPreview(defaultPreview);
            }
        } finally {
            retriever.release();
        }
    }

    /**
     * The branches are exclusive and checked in order: a local path wins over the video entity,
     * and a missing entity only shows a toast.
     */
    public VideoPosterViewModel(@NotNull Application application, @Nullable String videoPath, @Nullable VideoEntity video, @Nullable VideoSource source) {
        super(application);
        this.videoPath = videoPath;
        this.video = video;
        this.source = source;
        this.previews = new MutableLiveData<>();
        this.defaultPreview = new MutableLiveData<>();
        this.selectedPreview = new MutableLiveData<>();
        this.selectedPreviewLiveData = this.selectedPreview;
        this.selectedIndex = new MutableLiveData<>();
        this.selectedIndexLiveData = this.selectedIndex;
        if (videoPath != null) {
            // Results are published with postValue, which accepts calls from any thread, so the
            // lambda does not need to run on the main thread.
            AdManager.execute$default(false, false, () -> {
                runExtractFrames(this);
                return Unit.INSTANCE;
            }, 3, null);
            return;
        }
        if (video == null) {
            ExtensionsKt.showToast$default("video not found", false, 2, null);
            return;
        }
        // A zero duration falls back to a spacing of 2. For example, a duration of 30 gives times
        // 0, 3, … 27, and a duration of 0 gives 0, 2, … 18.
        float interval = video.getDuration() != 0 ? ((float) video.getDuration()) / 10 : 2.0f;
        List<VideoPreview> videoPreviewList = new ArrayList<>();
        VideoPreview sourcePreview;
        if (source != null) {
            sourcePreview = source.createPreview();
        } else {
            sourcePreview = null;
        }
        for (int index = 0; index < 10; index++) {
            long time = MathKt.roundToLong(0 + ((float) index) * interval);
            // Mask 8 leaves the crop values null. The frame url is requested at time × 1000, and
            // the bitmap stays null, so the adapter loads the url.
            VideoPreview preview = new VideoPreview(time, null, ImageUtils.Companion.getVideoFrameUrl(this.video.getVideoUrl(), time * 1000), null, 8, null);
            videoPreviewList.add(preview);
            if (sourcePreview == null && videoPreviewList.size() == 1) {
                this.defaultPreview.postValue(preview);
            }
        }
        // Unlike the local path, the full list of ten previews is posted once.
        this.previews.postValue(videoPreviewList);
        if (sourcePreview != null) {
            publishPreview(sourcePreview);
        }
    }

    @Nullable
    public final VideoSource getSource() {
        return this.source;
    }

    @NotNull
    public final MutableLiveData<VideoPreview> getDefaultPreview() {
        return this.defaultPreview;
    }

    @NotNull
    public final LiveData<Integer> getSelectedIndex() {
        return this.selectedIndexLiveData;
    }

    @NotNull
    public final LiveData<VideoPreview> getSelectedPreview() {
        return this.selectedPreviewLiveData;
    }

    @Nullable
    public final VideoEntity getVideo() {
        return this.video;
    }

    @Nullable
    public final String getVideoPath() {
        return this.videoPath;
    }

    @NotNull
    public final MutableLiveData<List<VideoPreview>> getPreviews() {
        return this.previews;
    }

    /**
     * Does nothing without a source. Otherwise it makes the preview the poster and selects the
     * source's stored strip position.
     */
    public final void publishPreview(VideoPreview preview) {
        if (this.source == null) {
            return;
        }
        this.defaultPreview.postValue(preview);
        this.selectedIndex.postValue(Integer.valueOf(this.source.getPosition()));
        // Position -1 means the earlier choice was not a strip frame, so the preview is also
        // exposed as selectedPreview.
        if (this.source.getPosition() == -1) {
            this.selectedPreview.postValue(preview);
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread. Re-selecting the current index
     * leaves both values unchanged.
     */
    public final void selectPreview(int position, @NotNull VideoPreview previewVideo) {
        Integer value = this.selectedIndex.getValue();
        if (value == null || value.intValue() != position) {
            this.selectedIndex.setValue(Integer.valueOf(position));
            this.defaultPreview.setValue(previewVideo);
        }
    }

    /**
     * The manual preview is stored first; passing null clears it without changing the selected
     * index.
     */
    public final void setManualPreview(@Nullable VideoPreview previewVideo) {
        this.selectedPreview.setValue(previewVideo);
        if (previewVideo != null) {
            // Index -1 marks that no strip frame is selected.
            selectPreview(-1, previewVideo);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        @NotNull
        public final Application application;

        @Nullable
        public final String videoPath;

        @Nullable
        public final VideoEntity video;

        @Nullable
        public final VideoSource source;

        public Factory(@NotNull Application mApplication, @Nullable String videoPath, @Nullable VideoEntity video, @Nullable VideoSource source) {
            super();
            this.application = mApplication;
            this.videoPath = videoPath;
            this.video = video;
            this.source = source;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // Ignores modelClass and always builds a VideoPosterViewModel from the stored
            // arguments.
            return (T) new VideoPosterViewModel(this.application, this.videoPath, this.video, this.source);
        }
    }

    /**
     * A previously chosen poster: its strip position (-1 if not a frame), a local image path or
     * url, and its crop values.
     */
    public static final class VideoSource {

        public final int position;

        @Nullable
        public final String path;

        @Nullable
        public final String url;

        @NotNull
        public final CropImageZoomView.CropValues cropValues;

        public VideoSource(int position, @Nullable String path, @Nullable String url, @NotNull CropImageZoomView.CropValues cropValues) {
            this.position = position;
            this.path = path;
            this.url = url;
            this.cropValues = cropValues;
        }

        /**
         * Mask bit 2 nulls the path and bit 4 nulls the url.
         */
        public VideoSource(int i, String str, String str2, CropImageZoomView.CropValues cropValues, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(i, (mask & 2) != 0 ? null : str, (mask & 4) != 0 ? null : str2, cropValues);
        }

        @Nullable
        public final String getPath() {
            return this.path;
        }

        public final int getPosition() {
            return this.position;
        }

        @Nullable
        public final String getUrl() {
            return this.url;
        }

        @NotNull
        public final CropImageZoomView.CropValues getCropValues() {
            return this.cropValues;
        }

        // A local path takes precedence over the url
        @Nullable
        public final VideoPreview createPreview() {
            // A path that is set but missing or undecodable returns null without falling back to
            // the url.
            if (this.path != null) {
                if (!new File(this.path).exists()) {
                    return null;
                }
                // Decoded as RGB_565, which drops alpha and uses two bytes per pixel.
                Bitmap bitmap = BitmapDecoder.decodeFile(this.path, Bitmap.Config.RGB_565);
                if (bitmap == null) {
                    return null;
                }
                return new VideoPreview(0L, bitmap, null, this.cropValues);
            }
            if (this.url == null) {
                return null;
            }
            // The restored preview has time 0 and keeps the crop values, which strip frames never
            // carry.
            return new VideoPreview(0L, null, this.url, this.cropValues);
        }
    }

    /**
     * One candidate poster: its time, plus either a bitmap or a url, and crop values only when it
     * comes from a VideoSource.
     */
    public static final class VideoPreview {

        public final long time;

        @Nullable
        public final Bitmap bitmap;

        /**
         * Holds a url even though getUrl reads it under this field name.
         */
        @Nullable
        public final String path;

        @Nullable
        public final CropImageZoomView.CropValues cropValues;

        public VideoPreview(long time, @Nullable Bitmap bitmap, @Nullable String path, @Nullable CropImageZoomView.CropValues cropValues) {
            this.time = time;
            this.bitmap = bitmap;
            this.path = path;
            this.cropValues = cropValues;
        }

        /**
         * Mask bits 2, 4 and 8 null the bitmap, the path and the crop values.
         */
        public VideoPreview(long j, Bitmap bitmap, String str, CropImageZoomView.CropValues cropValues, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(j, (mask & 2) != 0 ? null : bitmap, (mask & 4) != 0 ? null : str, (mask & 8) != 0 ? null : cropValues);
        }

        @Nullable
        public final Bitmap getBitmap() {
            return this.bitmap;
        }

        @Nullable
        public final String getUrl() {
            return this.path;
        }

        public final long getTime() {
            return this.time;
        }

        @Nullable
        public final CropImageZoomView.CropValues getCropValues() {
            return this.cropValues;
        }
    }
}
