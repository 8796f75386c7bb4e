/*
 * Builds ten candidate poster frames for a video and holds the chosen frame and the cover. With a
 * local videoPath, extractFrames decodes frames from the file in a task handed to ThreadUtils and
 * republishes the list as each frame arrives. With only a VideoEntity, ten frame URLs are computed
 * from its length and published at once. Either way the first frame becomes the selected frame,
 * unless a PosterSource yields a frame of its own, which updateSelection publishes instead. Later
 * choices go through selectFrame and setCoverFrame with setValue, while construction uses
 * postValue.
 */
package video.poster;

import android.app.Application;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.common.view.CropImageZoomView;
import com.gh.gamecenter.entity.VideoEntity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import core.ThreadUtils;

import app.tracking.BitmapUtils;
import app.tracking.ExtensionsKt;

public final class VideoPosterViewModel extends AndroidViewModel {
        @NotNull
        public static final Companion Companion = new Companion();

        /**
         * Index value meaning no preview is selected. setCoverFrame selects with it, and a source
         * whose kind equals it also becomes the cover.
         */
        public static final int NO_SELECTION = -1;

        // 输入数据
        @Nullable
        public final String videoPath;
    
        @Nullable
        public final VideoEntity video;
    
        @Nullable
        public final PosterSource source;

        /**
         * Preview list for the adapter. Local extraction posts a growing copy after each frame;
         * the server path posts the full list once.
         */
        @NotNull
        public final MutableLiveData<List<PosterFrame>> frames = new MutableLiveData<>();

        /**
         * The frame currently chosen, exposed mutable through getSelectedFrameData.
         */
        @NotNull
        public final MutableLiveData<PosterFrame> selectedFrameData = new MutableLiveData<>();

        /**
         * Written here and read through coverFrame, a read-only type over the same object.
         */
        @NotNull
        public final MutableLiveData<PosterFrame> coverFrameData = new MutableLiveData<>();
        @NotNull
        public final LiveData<PosterFrame> coverFrame = coverFrameData;


        /**
         * Holds an adapter position or NO_SELECTION; updateSelection writes the source kind here.
         */
        @NotNull
        public final MutableLiveData<Integer> selectedIndexData = new MutableLiveData<>();
        @NotNull
        public final LiveData<Integer> selectedIndex = selectedIndexData;
    
        public VideoPosterViewModel(@NotNull Application application, @Nullable String videoPath, @Nullable VideoEntity video, @Nullable PosterSource source) {
            super(application);

            this.videoPath = videoPath;
            this.video = video;
            this.source = source;

            // videoPath wins when both inputs are given. With neither, only an error is reported
            // and no frames are posted.
            if (videoPath != null) {
                // 获取本地视频帧（从本地文件）
                ThreadUtils.postTask$default(false, false, new ExtractFramesAction(), 3, null);

            } else if (video != null) {
                // 获取服务器视频帧（不需要从文件中取）
                float frameCount = 10;
                // Ten evenly spaced times starting at 0, with a step of 2 when the length is 0.
                // Example: a length of 25 gives a step of 2.5, rounded to 0, 3, 5, 8, 10, 13, 15,
                // 18, 20, 23.
                float interval = video.getLength() == 0 ? 2f : (float) video.getLength() / frameCount;

                ArrayList<PosterFrame> mutableList = new ArrayList<>();
                PosterFrame initialFrame = null;
                if (source != null) {
                    initialFrame = source.createFrame();
                }
                for (int i = 0; i < frameCount; i++) {
                    long timeMs = MathKt.roundToLong(0 + i * interval);
                    // The time is multiplied by 1000 before the URL is built.
                    String url = ImageUtils.INSTANCE.getVideoFrameUrl(this.video.getUrl(), timeMs * 1000);
                    PosterFrame frame = new PosterFrame(timeMs, null, url, null);
                    mutableList.add(frame);

                    // Only the first frame is auto-selected, and only when the source has no frame
                    // of its own.
                    if (initialFrame == null && mutableList.size() == 1) {
                        selectedFrameData.postValue(frame);
                    }
                }
                frames.postValue(mutableList);

                if (initialFrame != null) {
                    // Publishes the source frame as the selection in place of the first generated
                    // frame.
                    updateSelection(initialFrame);
                }
            } else {
                ExtensionsKt.reportError("video not found");
            }
        }
        /**
         * Wraps extractFrames as a zero-argument Kotlin function so it can be passed to
         * ThreadUtils.postTask.
         */
        private final class ExtractFramesAction extends Lambda implements Function0 {
            ExtractFramesAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                runExtraction();
                return Unit.INSTANCE;
            }

            public final void runExtraction() {
                VideoPosterViewModel.this.extractFrames();
            }
        }
        @Nullable
        public final PosterSource getSource() {
            return this.source;
        }

        /**
         * Needs a non-null videoPath, and the constructor schedules it only in that case. The
         * retriever is released in finally on every exit. That includes the early return on a
         * missing duration and a NumberFormatException from a duration that isn't a number.
         */
        public final void extractFrames() {
            // 1、获取视频时长
            ExtensionsKt.reportError("video file not found", !new File(videoPath).exists());

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoPath);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

                if (duration == null) {
                    ExtensionsKt.reportError("video duration must not be null");
                    return;
                }
                PosterFrame initialFrame = null;
                if (this.source != null) {
                    initialFrame = source.createFrame();
                }
                // 2、获取视频帧位置
                long interval = Long.parseLong(duration) / 10;

                ArrayList<PosterFrame> mutableList = new ArrayList<>();

                for (int i = 0; i < 10; i++) {
                    // Converted to microseconds, the unit getFrameAtTime takes. This same value is
                    // what PosterFrame stores as its time.
                    long timeUs = (0 + i * interval) * 1000;

                    Bitmap bitmap = null;
                    // A null frame is tried once more, and any exception leaves bitmap null. A
                    // frame that is still null is left out, so the list can hold fewer than ten
                    // entries.
                    try {
                        bitmap = retriever.getFrameAtTime(timeUs);
                        if (bitmap == null) {
                            bitmap = retriever.getFrameAtTime(timeUs);
                        }
                    } catch (Throwable ignored) {
                        bitmap = null;
                    }

                    if (bitmap != null) {
                        PosterFrame frame = new PosterFrame(timeUs, bitmap, null, null);
                        mutableList.add(frame);
                        // A copy of the list is posted after each successful frame so previews
                        // appear one at a time.
                        frames.postValue(new ArrayList<>(mutableList));

                        // As in the server path, the first decoded frame is selected only when
                        // there is no source frame.
                        if (initialFrame == null && mutableList.size() == 1) {
                            selectedFrameData.postValue(frame);
                        }
                    }
                }

                if (initialFrame != null) {
                    updateSelection(initialFrame);
                }
            } finally {
                try {
                    retriever.release();
                } catch (IOException e) {
                    // release can throw the checked IOException, and sneakyThrow rethrows it
                    // unchecked because extractFrames declares none.
                    throw sneakyThrow(e);
                }
            }
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is not checked at runtime, so the original exception is thrown
            // unchanged.
            throw (T) thrown;
        }

        @NotNull
        public final MutableLiveData<PosterFrame> getSelectedFrameData() {
            return this.selectedFrameData;
        }
        @NotNull
        public final LiveData<Integer> getSelectedIndex() {
            return this.selectedIndex;
        }

        @NotNull
        public final LiveData<PosterFrame> getCoverFrame() {
            return this.coverFrame;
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
        public final MutableLiveData<List<PosterFrame>> getFrames() {
            return this.frames;
        }

        /**
         * Does nothing without a source. Otherwise it publishes the frame as selected and the
         * source kind as the selected index; when that kind is NO_SELECTION, the frame also
         * becomes the cover. It uses postValue, which LiveData accepts from any thread.
         */
        public final void updateSelection(PosterFrame posterFrame) {
            if (this.source == null) {
                return;
            }

            selectedFrameData.postValue(posterFrame);
            selectedIndexData.postValue(this.source.getSourceKind());

            if (this.source.getSourceKind() == NO_SELECTION) {
                coverFrameData.postValue(posterFrame);
            }
        }
        /**
         * Does nothing when index equals the current selected index, so a repeated index keeps the
         * existing frame. It uses setValue, which LiveData requires on the main thread.
         */
        public final void selectFrame(int index, @NotNull PosterFrame videoPreview) {
            Integer f = selectedIndexData.getValue();
            if (f == null || f.intValue() != index) {
                selectedIndexData.setValue(index);
                this.selectedFrameData.setValue(videoPreview);
            }
        }

        /**
         * Null clears the cover without touching the selection. A non-null frame is also selected
         * under index -1, but if the index is already -1, selectFrame leaves selectedFrameData
         * unchanged.
         */
        public final void setCoverFrame(@Nullable PosterFrame videoPreview) {
            coverFrameData.setValue(videoPreview);

            if (videoPreview != null) {
                selectFrame(-1, videoPreview);
            }

        }
        public static final class Companion {
            private Companion() {
            }
        }

        /**
         * One candidate poster: local frames carry a bitmap, server frames carry a url, and only
         * frames built by PosterSource.createFrame carry crop.
         */
        public static final class PosterFrame {
            @Nullable
            public final Bitmap bitmap;
            @Nullable
            public final String url;
            public final long timeMs;

            @Nullable
            public final CropImageZoomView.TransformValues crop;

            public PosterFrame(long timeMs, @Nullable Bitmap bitmap, @Nullable String url, @Nullable CropImageZoomView.TransformValues crop) {
                this.timeMs = timeMs;
                this.bitmap = bitmap;
                this.url = url;
                this.crop = crop;
            }

            @Nullable
            public final Bitmap getBitmap() {
                return this.bitmap;
            }
            @Nullable
            public final String getUrl() {
                return this.url;
            }
            public final long getTimeMs() {
                return this.timeMs;
            }
            @Nullable
            public final CropImageZoomView.TransformValues getCrop() {
                return this.crop;
            }
        }

        /**
         * An existing poster to start from, given by a local path or a URL together with its crop
         * settings. updateSelection publishes sourceKind as the selected index.
         */
        public static final class PosterSource {
            @Nullable
            public final String sourcePath;
            public final int sourceKind;
            @Nullable
            public final String sourceUrl;
            @NotNull
            public final CropImageZoomView.TransformValues cropConfig;
            public PosterSource(int sourceKind, @Nullable String sourcePath, @Nullable String sourceUrl, @NotNull CropImageZoomView.TransformValues values) {
                this.sourceKind = sourceKind;
                this.sourcePath = sourcePath;
                this.sourceUrl = sourceUrl;
                this.cropConfig = values;
            }

            @Nullable
            public final String getSourcePath() {
                return this.sourcePath;
            }
            public final int getSourceKind() {
                return this.sourceKind;
            }
            @Nullable
            public final String getSourceUrl() {
                return this.sourceUrl;
            }
            @NotNull
            public final CropImageZoomView.TransformValues getCropConfig() {
                return this.cropConfig;
            }

            @Nullable
            public final PosterFrame createFrame() {
                // A path takes precedence over the URL even when its file is missing or fails to
                // decode. Both of those cases return null rather than falling back to the URL.
                if (this.sourcePath != null) {
                    if (new File(this.sourcePath).exists()) {
                        // Decoded at full size in RGB_565.
                        Bitmap decodeFileFullSize = BitmapUtils.decodeFileFullSize(this.sourcePath, Bitmap.Config.RGB_565);
                        if (decodeFileFullSize != null) {
                            return new VideoPosterViewModel.PosterFrame(0L, decodeFileFullSize, null, this.cropConfig);
                        }
                        return null;
                    }
                    return null;
                } else if (this.sourceUrl != null) {
                    return new PosterFrame(0L, null, this.sourceUrl, this.cropConfig);
                } else {
                    return null;
                }
            }
        }
        /**
         * Supplies the constructor's four arguments when ViewModelProvider asks for an instance.
         */
        public static final class Factory extends ViewModelProvider.NewInstanceFactory {
            @NotNull
            public final Application application;
            @Nullable
            public final String videoPath;
            @Nullable
            public final VideoEntity video;
            @Nullable
            public final PosterSource source;

            public Factory(@NotNull Application application, @Nullable String videoPath, @Nullable VideoEntity videoEntity, @Nullable PosterSource posterSource) {
                super();
                this.application = application;
                this.videoPath = videoPath;
                this.video = videoEntity;
                this.source = posterSource;
            }

            @Override
            @NotNull
            public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
                // modelClass is not checked, so a VideoPosterViewModel is returned for any
                // requested class.
                return (T) new VideoPosterViewModel(this.application, this.videoPath, this.video, this.source);
            }
        }
    }
