/*
 * Uploads local images to a remote upload endpoint through RxJava and reports results to listener
 * interfaces. Three entry routes exist: a single image with compression, a single image without
 * compression, and a list of images either compressed with aggregate progress or sent as-is with
 * per-file results. Each upload wraps the file in a progress-reporting request body, sends it as
 * the multipart field "Filedata" with the upload type's constant name, and reads a JSON "url" from
 * the response. The list routes share a Ref.ObjectRef holding the subscription's Disposable, so
 * callbacks and upload loops can see whether the caller has disposed it.
 */
package app.tracking;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.FileRequestBody;
import com.gh.gamecenter.common.retrofit.RetrofitCallback;
import com.gh.gamecenter.common.retrofit.RetrofitManager;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless holder of the upload helpers. Static code inside the class reaches instance methods
 * through INSTANCE, and per-upload state lives only in the Ref holders and maps that each call
 * creates.
 */
public final class UploadImageUtils {

    /**
     * Single shared instance used by the static helpers and the mapper classes to call
     * compressImage and getUploadFileName.
     */
    @org.jetbrains.annotations.NotNull
    public static final UploadImageUtils INSTANCE = new UploadImageUtils();

    // --- Data structures ---

    public interface SingleUploadListener {
        /**
         * Both single-upload progress callbacks pass their own (total, uploaded) pair straight
         * into these two parameters, in that order.
         */
        void onProgress(long current, long total);
        /**
         * Called only with a nonempty value read from the response's "url" field.
         */
        void onSuccess(@org.jetbrains.annotations.NotNull String imageUrl);
        /**
         * Receives the exception given to onFailure, including the IllegalAccessException raised
         * when the body or its "url" value is empty.
         */
        void onError(@Nullable Throwable throwable) throws IOException;
    }

    /**
     * In uploadImages, onPrepared runs once after every file is compressed, then onProgress and
     * onPartialResult follow as uploads report, and the stream ends with one call to either
     * onFinished or onFailed.
     */
    public interface MultiUploadListener {
        void onPrepared(@org.jetbrains.annotations.NotNull List<String> compressedPaths);
        /**
         * Total is the sum of all compressed file lengths; uploaded adds the current file's
         * progress to the bytes counted for earlier files.
         */
        void onProgress(long total, long uploaded);
        /**
         * Each call carries one entry, mapping a compressed file's path to its returned URL.
         */
        void onPartialResult(@org.jetbrains.annotations.NotNull Map<String, String> resultMap);
        /**
         * successMap keeps entries in the order the successful responses arrived; errorMap holds
         * the files whose upload failed.
         */
        void onFinished(@org.jetbrains.annotations.NotNull LinkedHashMap<String, String> successMap, @org.jetbrains.annotations.NotNull Map<String, ? extends Exception> errorMap);
        /**
         * Called instead of onFinished when no file produced a URL; the error map may be empty if
         * the stream ended before any upload failed.
         */
        void onFailed(@org.jetbrains.annotations.NotNull Map<String, ? extends Exception> errorMap);

        final class MultiUploadListenerDefaults {
            // Default implementation does nothing.
            public static void onPrepared(@org.jetbrains.annotations.NotNull MultiUploadListener multiUploadListener, @org.jetbrains.annotations.NotNull List<String> imageUrls) {
            }
        }
    }

    /**
     * Used by uploadImagesWithResult: onUploaded fires once per file that returned a URL, and
     * failed files produce no call at all.
     */
    public interface BatchUploadListener {
        void onUploaded(@org.jetbrains.annotations.NotNull Map<String, String> resultMap);
        void onFinish();
        void onError();
    }

    /**
     * The constant's name() is sent as the type argument of every upload, so renaming a constant
     * changes the value the server receives.
     */
    public enum UploadType {
        community_article,
        question,
        answer,
        suggestion,
        icon,
        poster,
        game_upload,
        user_background,
        id_photo,
        comment,
        game_list_poster;

        /**
         * Built once from values() so getEntries returns the same list on every call.
         */
        private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

        @org.jetbrains.annotations.NotNull
        public static kotlin.enums.EnumEntries<UploadType> getEntries() {
            return $ENTRIES;
        }
    }

    // --- Callback classes ---

    public static final class SingleUploadResponse extends BiResponse<ResponseBody> {
        public final SingleUploadListener $listener;

        public SingleUploadResponse(SingleUploadListener singleUploadListener) {
            this.$listener = singleUploadListener;
        }

        /**
         * Reads the body once as a string, treats a missing or empty body and an empty "url" alike
         * as failure, and forwards a usable URL to the listener.
         */
        @Override
        public void onSuccess(@org.jetbrains.annotations.NotNull ResponseBody responseBody) throws IOException, JSONException {
            boolean bodyEmpty;
            // ResponseBody can be consumed only once, so the text is kept in a local for parsing.
            String body = responseBody.string();
            if (body != null) {
                bodyEmpty = body.isEmpty();
            } else {
                bodyEmpty = true;
            }
            if (!bodyEmpty) {
                String url = new JSONObject(body).getString("url");
                if (url == null) {
                    url = "";
                }
                if (!url.isEmpty()) {
                    this.$listener.onSuccess(url);
                    return;
                }
            }
            // Routes both empty-body and empty-URL cases through onFailure so the listener sees
            // them as errors.
            onFailure(new IllegalAccessException("HeHe"));
        }

        @Override
        public void onFailure(@org.jetbrains.annotations.NotNull Exception exc) throws IOException {
            this.$listener.onError(exc);
        }
    }

    /**
     * Forwards the request body's progress reports to the single-upload listener without changing
     * them.
     */
    public static final class SingleUploadProgressCallback extends RetrofitCallback<ResponseBody> {
        public final SingleUploadListener $listener;

        public SingleUploadProgressCallback(SingleUploadListener singleUploadListener) {
            this.$listener = singleUploadListener;
        }

        @Override
        public void onProgress(long total, long uploaded) {
            this.$listener.onProgress(total, uploaded);
        }
    }

    /**
     * Handles one file's response in uploadPaths, emitting a one-entry map into the batch stream
     * on success.
     */
    public static final class BatchUploadResponse extends BiResponse<ResponseBody> {
        /**
         * Shared with BatchUploadObserver, which fills it in onSubscribe, so this response can
         * tell whether the caller has disposed the stream.
         */
        public final Ref.ObjectRef<Disposable> $subscription;
        public final File $file;
        public final ObservableEmitter<Map<String, String>> $emitter;

        public BatchUploadResponse(Ref.ObjectRef<Disposable> objectRef, File file, ObservableEmitter<Map<String, String>> observableEmitter) {
            this.$subscription = objectRef;
            this.$file = file;
            this.$emitter = observableEmitter;
        }

        @Override
        public void onSuccess(@org.jetbrains.annotations.NotNull ResponseBody responseBody) throws IOException, JSONException {
            boolean bodyEmpty;
            Disposable disposable = this.$subscription.element;
            // Once the subscription is disposed the body is not read and nothing is emitted; a
            // null element means onSubscribe has not run yet, which is treated as still active.
            if (disposable == null || !disposable.isDisposed()) {
                String body = responseBody.string();
                if (body != null) {
                    bodyEmpty = body.isEmpty();
                } else {
                    bodyEmpty = true;
                }
                if (!bodyEmpty) {
                    String url = new JSONObject(body).getString("url");
                    if (url == null) {
                        url = "";
                    }
                    if (!url.isEmpty()) {
                        Map<String, String> map = new LinkedHashMap<>();
                        String path = this.$file.getPath();
                        // The key is the path exactly as the caller passed it, because uploadPaths
                        // builds the File straight from each list entry.
                        map.put(path, url);
                        this.$emitter.onNext(map);
                        return;
                    }
                }
                onFailure(new IllegalAccessException("HeHe"));
            }
        }

        @Override
        public void onFailure(@org.jetbrains.annotations.NotNull Exception exc) {
            // Failure emits an empty map rather than an error, so the stream keeps going for the
            // remaining files; BatchUploadObserver drops empty maps.
            this.$emitter.onNext(Collections.emptyMap());
        }
    }

    /**
     * Bridges the batch stream to BatchUploadListener on the main thread and records the
     * subscription for the upload loop and responses to check.
     */
    public static final class BatchUploadObserver implements Observer<Map<String, String>> {
        public final Ref.ObjectRef<Disposable> $subscription;
        public final BatchUploadListener $listener;

        public BatchUploadObserver(Ref.ObjectRef<Disposable> objectRef, BatchUploadListener batchUploadListener) {
            this.$subscription = objectRef;
            this.$listener = batchUploadListener;
        }

        @Override
        public void onNext(@org.jetbrains.annotations.NotNull Map<String, String> map) {
            if (!map.isEmpty()) {
                this.$listener.onUploaded(map);
            }
        }

        @Override
        public void onSubscribe(@org.jetbrains.annotations.NotNull Disposable disposable) {
            // RxJava delivers onSubscribe during subscribe(), before the io-scheduled work starts,
            // so the holder is filled by the time uploadImagesWithResult returns it.
            this.$subscription.element = disposable;
        }

        @Override
        public void onComplete() {
            this.$listener.onFinish();
        }

        @Override
        public void onError(@org.jetbrains.annotations.NotNull Throwable th) {
            this.$listener.onError();
        }
    }

    /**
     * Collects results for uploadImages: successful maps go into the shared success map, while
     * failures arrive separately through the error map that MultiUploadResponse fills.
     */
    public static final class MultiUploadObserver implements Observer<Map<String, String>> {
        public final Ref.ObjectRef<Disposable> $subscription;
        public final LinkedHashMap<String, String> $map;
        public final MultiUploadListener $listener;
        public final HashMap<String, Exception> $errorMap;

        public MultiUploadObserver(Ref.ObjectRef<Disposable> objectRef, LinkedHashMap<String, String> linkedHashMap, MultiUploadListener multiUploadListener, HashMap<String, Exception> hashMap) {
            this.$subscription = objectRef;
            this.$map = linkedHashMap;
            this.$listener = multiUploadListener;
            this.$errorMap = hashMap;
        }

        @Override
        public void onNext(@org.jetbrains.annotations.NotNull Map<String, String> map) {
            if (!map.isEmpty()) {
                // The listener sees each partial result before it is merged, so the map passed to
                // onPartialResult holds only the newest file.
                this.$listener.onPartialResult(map);
                this.$map.putAll(map);
            }
        }

        @Override
        public void onSubscribe(@org.jetbrains.annotations.NotNull Disposable disposable) {
            this.$subscription.element = disposable;
        }

        @Override
        public void onComplete() {
            // With zero successes onFailed is chosen; for example, two failed files give onFailed
            // with two error entries, while one success and one failure give onFinished with one
            // entry in each map.
            if (this.$map.size() == 0) {
                this.$listener.onFailed(this.$errorMap);
            } else {
                this.$listener.onFinished(this.$map, this.$errorMap);
            }
        }

        @Override
        public void onError(@org.jetbrains.annotations.NotNull Throwable th) {
            // Errors end the stream the same way as completion; if compression throws in
            // uploadWithProgress, no upload has run, so the success map is empty and onFailed is
            // called.
            onComplete();
        }
    }

    /**
     * Handles one compressed file's response in uploadWithProgress, emitting success maps and
     * recording failures in the shared error map instead of the stream.
     */
    public static final class MultiUploadResponse extends BiResponse<ResponseBody> {
        public final Ref.ObjectRef<Disposable> $subscription;
        public final File $file;
        public final ObservableEmitter<Map<String, String>> $emitter;
        public final HashMap<String, Exception> $errorMap;

        public MultiUploadResponse(Ref.ObjectRef<Disposable> objectRef, File file, ObservableEmitter<Map<String, String>> observableEmitter, HashMap<String, Exception> hashMap) {
            this.$subscription = objectRef;
            this.$file = file;
            this.$emitter = observableEmitter;
            this.$errorMap = hashMap;
        }

        @Override
        public void onSuccess(@org.jetbrains.annotations.NotNull ResponseBody responseBody) throws IOException, JSONException {
            boolean bodyEmpty;
            Disposable disposable = this.$subscription.element;
            if (disposable == null || !disposable.isDisposed()) {
                String body = responseBody.string();
                if (body != null) {
                    bodyEmpty = body.isEmpty();
                } else {
                    bodyEmpty = true;
                }
                if (!bodyEmpty) {
                    String url = new JSONObject(body).getString("url");
                    if (url == null) {
                        url = "";
                    }
                    if (!url.isEmpty()) {
                        Map<String, String> map = new LinkedHashMap<>();
                        String path = this.$file.getPath();
                        map.put(path, url);
                        this.$emitter.onNext(map);
                        return;
                    }
                }
                onFailure(new IllegalAccessException("HeHe"));
            }
        }

        @Override
        public void onFailure(@org.jetbrains.annotations.NotNull Exception exc) {
            // The failure is stored under the compressed file's path and nothing is emitted, so
            // the observer learns of it only through the error map at the end.
            this.$errorMap.put(this.$file.getPath(), exc);
        }
    }

    /**
     * Converts one file's progress into progress for the whole batch using the running byte
     * counters shared across the loop in uploadWithProgress.
     */
    public static final class MultiUploadProgressCallback extends RetrofitCallback<ResponseBody> {
        public final Ref.ObjectRef<Disposable> $subscription;
        public final MultiUploadListener $listener;
        public final Ref.LongRef $total;
        public final Ref.LongRef $uploaded;

        public MultiUploadProgressCallback(Ref.ObjectRef<Disposable> subscription, MultiUploadListener listener, Ref.LongRef total, Ref.LongRef uploaded) {
            this.$subscription = subscription;
            this.$listener = listener;
            this.$total = total;
            this.$uploaded = uploaded;
        }

        @Override
        public void onProgress(long fileTotal, long fileUploaded) {
            Disposable disposable = this.$subscription.element;
            if (disposable == null || !disposable.isDisposed()) {
                // For files of 100 and 200 bytes the total is 300; if uploadedBytes holds 100 when
                // the second file reports 50 bytes, the listener receives (300, 150).
                this.$listener.onProgress(this.$total.element, this.$uploaded.element + fileUploaded);
            }
        }
    }

    // --- Main upload functions ---

    @SuppressLint("CheckResult")
    @Nullable
    public final Disposable uploadImages(@org.jetbrains.annotations.NotNull UploadType uploadType, @org.jetbrains.annotations.NotNull List<String> list, boolean compressGif, @org.jetbrains.annotations.NotNull MultiUploadListener multiUploadListener) {
        // Holder for the Disposable, written by MultiUploadObserver.onSubscribe and read by the
        // upload loop, the responses and the progress callback.
        Ref.ObjectRef<Disposable> objectRef = new Ref.ObjectRef<>();
        LinkedHashMap<String, String> successMap = new LinkedHashMap<>();
        HashMap<String, Exception> errorMap = new HashMap<>();
        // Compression and the upload loop run on the io scheduler, while every listener call is
        // moved to the Android main thread by observeOn.
        Observable.<Map<String, String>>create(observableEmitter -> uploadWithProgress(list, compressGif, multiUploadListener, objectRef, uploadType, errorMap, observableEmitter))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MultiUploadObserver(objectRef, successMap, multiUploadListener, errorMap));
        // Already set, because onSubscribe runs synchronously inside subscribe(); disposing it
        // stops the loop from starting further uploads.
        return objectRef.element;
    }

    @SuppressLint("CheckResult")
    @Nullable
    public final Disposable uploadImagesWithResult(@org.jetbrains.annotations.NotNull final UploadType uploadType, @org.jetbrains.annotations.NotNull final List<String> list, final boolean compressGif, @org.jetbrains.annotations.NotNull final BatchUploadListener batchUploadListener) {
        Ref.ObjectRef<Disposable> objectRef = new Ref.ObjectRef<>();
        // Files are uploaded as given, without compression, each result reaching
        // BatchUploadListener through BatchUploadObserver.
        Observable.<Map<String, String>>create(observableEmitter -> uploadPaths(list, objectRef, uploadType, observableEmitter))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BatchUploadObserver(objectRef, batchUploadListener));
        return objectRef.element;
    }

    @org.jetbrains.annotations.NotNull
    public final Disposable uploadImage2(@org.jetbrains.annotations.NotNull UploadType uploadType, @org.jetbrains.annotations.NotNull String imgPath, boolean compressGif, @org.jetbrains.annotations.NotNull SingleUploadListener singleUploadListener) {
        // The first subscribeOn decides where the mapper runs, and so where compression runs; the second
        // one moves the upload call.
        Single<String> single = Single.just(imgPath).subscribeOn(io.reactivex.schedulers.Schedulers.computation());
        // The mapper compresses the path, wraps the result with a progress callback and returns
        // the upload request; its errors surface through SingleUploadResponse.onFailure.
        Function1<String, SingleSource<? extends ResponseBody>> mapper = new FileUploadMapper(compressGif, uploadType, singleUploadListener);
        // The returned Disposable comes from subscribing SingleUploadResponse, which handles both
        // the parsed URL and failures.
        Disposable disposableSubscribe = single.flatMap(path -> mapper.invoke(path)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleUploadResponse(singleUploadListener));
        return disposableSubscribe;
    }

    @org.jetbrains.annotations.NotNull
    public final Disposable uploadImageWithoutCompression(@org.jetbrains.annotations.NotNull UploadType uploadType, @org.jetbrains.annotations.NotNull String imgPath, @org.jetbrains.annotations.NotNull SingleUploadListener singleUploadListener) {
        // The emitted path is ignored by PathUploadMapper, which uploads the path captured at
        // construction, here the same imgPath.
        Single<String> single = Single.just(imgPath).subscribeOn(io.reactivex.schedulers.Schedulers.computation());
        // Unlike FileUploadMapper, this mapper uploads the original file without compressing it.
        Function1<String, SingleSource<? extends ResponseBody>> mapper = new PathUploadMapper(imgPath, uploadType, singleUploadListener);
        // PathUploadResponse parses the response the same way as SingleUploadResponse.
        Disposable disposableSubscribe = single.flatMap(path -> mapper.invoke(path)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PathUploadResponse(singleUploadListener));
        return disposableSubscribe;
    }

    // --- Internal upload helpers ---

    public final File compressImage(String path, boolean compressGif) {
        // Any Throwable from compression, checked or not, is rethrown unchanged without a throws
        // clause, so callers such as FileUploadMapper.invoke can use it from a non-throwing
        // signature.
        try {
            ImageCompressor imageCompressor = ImageCompressor.INSTANCE;
            return imageCompressor.compressImage(new File(path), compressGif);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Compresses in list order and returns files in that order; the first failing file aborts the
     * whole call, so no partial list is returned.
     */
    public final List<File> compressImages(List<String> list, boolean compressGif) throws Exception {
        List<File> arrayList = new ArrayList<>();
        for (String path : list) {
            ImageCompressor imageCompressor = ImageCompressor.INSTANCE;
            arrayList.add(imageCompressor.compressImage(new File(path), compressGif));
        }
        return arrayList;
    }

    /**
     * Runs inside Observable.create on the io scheduler: it compresses everything, reports the
     * compressed paths, sums their sizes for progress, then starts one upload per file and
     * completes the emitter.
     */
    private static void uploadWithProgress(List<String> list, boolean compressGif, MultiUploadListener multiUploadListener, Ref.ObjectRef<Disposable> objectRef, UploadType uploadType, HashMap<String, Exception> hashMap, ObservableEmitter<Map<String, String>> observableEmitter) throws Exception {
        // Compression of all files finishes before any upload begins, so onPrepared and the byte
        // total cover the full list.
        List<File> listCompressImages = INSTANCE.compressImages(list, compressGif);
        Collection<String> absolutePaths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listCompressImages, 10));
        for (File file : listCompressImages) {
            absolutePaths.add(file.getAbsolutePath());
        }
        // The listener gets absolute paths of the compressed files, in input order.
        multiUploadListener.onPrepared(CollectionsKt.toList(absolutePaths));
        Ref.LongRef totalBytes = new Ref.LongRef();
        Ref.LongRef uploadedBytes = new Ref.LongRef();
        for (File file : listCompressImages) {
            // Totals use compressed sizes, since those are the bytes actually sent.
            totalBytes.element += file.length();
        }
        for (File compressedFile : listCompressImages) {
            Disposable disposable = objectRef.element;
            // Stop starting uploads once the subscription is disposed.
            if (disposable != null && disposable.isDisposed()) {
                return;
            }
            // Each file gets its own progress callback, but all share the two byte counters and
            // the subscription holder.
            FileRequestBody fileRequestBody = new FileRequestBody<>(compressedFile, new MultiUploadProgressCallback(objectRef, multiUploadListener, totalBytes, uploadedBytes));
            // The multipart field name and the generated file name are the same in all three
            // upload routes.
            MultipartBody.Part partCreateFormData = MultipartBody.Part.Companion.createFormData("Filedata", INSTANCE.getUploadFileName(compressedFile), fileRequestBody);
            RetrofitManager.getInstance().getUploadApi().uploadImage(partCreateFormData, uploadType.name())
                    .subscribe(new MultiUploadResponse(objectRef, compressedFile, observableEmitter, hashMap));
            // Adds this file's size after its upload call is subscribed, so later progress reports
            // start from the bytes of the files before them.
            uploadedBytes.element += compressedFile.length();
        }
        // Completion is signalled after the last upload call has been started, which makes
        // MultiUploadObserver choose between onFinished and onFailed.
        observableEmitter.onComplete();
    }

    /**
     * Uploads each path without compression or progress reporting, checking before each file
     * whether the caller disposed the stream.
     */
    private static void uploadPaths(List<String> list, Ref.ObjectRef<Disposable> objectRef, UploadType uploadType, ObservableEmitter<Map<String, String>> observableEmitter) {
        for (String path : list) {
            Disposable disposable = objectRef.element;
            // Stop starting uploads once the subscription is disposed.
            if (disposable != null && disposable.isDisposed()) {
                return;
            }
            // The raw File is uploaded, and its path becomes the result key in
            // BatchUploadResponse.
            File file = new File(path);
            // A request body needs a progress callback, so a no-op one is supplied here.
            FileRequestBody fileRequestBody = new FileRequestBody<>(file, new NoOpProgressCallback());
            MultipartBody.Part partCreateFormData = MultipartBody.Part.Companion.createFormData("Filedata", INSTANCE.getUploadFileName(file), fileRequestBody);
            RetrofitManager.getInstance().getUploadApi().uploadImage(partCreateFormData, uploadType.name())
                    .subscribe(new BatchUploadResponse(objectRef, file, observableEmitter));
        }
        // Completion triggers BatchUploadListener.onFinish through BatchUploadObserver.
        observableEmitter.onComplete();
    }

    /**
     * Ignores every progress report; used where no listener wants progress.
     */
    public static final class NoOpProgressCallback extends RetrofitCallback<ResponseBody> {
        @Override
        public void onProgress(long total, long uploaded) {
        }
    }

    /**
     * Maps the emitted path to an upload request after compressing it, sending progress to the
     * single-upload listener.
     */
    public static final class FileUploadMapper extends Lambda<SingleSource<? extends ResponseBody>> implements Function1<String, SingleSource<? extends ResponseBody>> {
        public final boolean $compressGif;
        public final UploadType $type;
        public final SingleUploadListener $listener;

        public FileUploadMapper(boolean compressGif, UploadType uploadType, SingleUploadListener singleUploadListener) {
            super(1);
            this.$compressGif = compressGif;
            this.$type = uploadType;
            this.$listener = singleUploadListener;
        }

        @Override
        public final SingleSource<? extends ResponseBody> invoke(@org.jetbrains.annotations.NotNull String path) {
            UploadImageUtils utils = UploadImageUtils.INSTANCE;
            // Compression happens here, on the thread chosen by the first subscribeOn in
            // uploadImage2, and any failure is rethrown through sneakyThrow.
            File fileCompressFile = utils.compressImage(path, this.$compressGif);
            FileRequestBody fileRequestBody = new FileRequestBody<>(fileCompressFile, new SingleUploadProgressCallback(this.$listener));
            MultipartBody.Part partCreateFormData = MultipartBody.Part.Companion.createFormData("Filedata", utils.getUploadFileName(fileCompressFile), fileRequestBody);
            return RetrofitManager.getInstance().getUploadApi().uploadImage(partCreateFormData, this.$type.name());
        }
    }

    /**
     * Builds the upload request from the path captured in its constructor rather than the one
     * passed to invoke.
     */
    public static final class PathUploadMapper extends Lambda<SingleSource<? extends ResponseBody>> implements Function1<String, SingleSource<? extends ResponseBody>> {
        public final String $imgPath;
        public final UploadType $type;
        public final SingleUploadListener $listener;

        public PathUploadMapper(String imgPath, UploadType uploadType, SingleUploadListener singleUploadListener) {
            super(1);
            this.$imgPath = imgPath;
            this.$type = uploadType;
            this.$listener = singleUploadListener;
        }

        @Override
        public final SingleSource<? extends ResponseBody> invoke(@org.jetbrains.annotations.NotNull String path) {
            // The invoke argument is not read; the captured path alone decides which file is sent.
            File file = new File(this.$imgPath);
            FileRequestBody fileRequestBody = new FileRequestBody<>(file, new PathUploadProgressCallback(this.$listener));
            MultipartBody.Part partCreateFormData = MultipartBody.Part.Companion.createFormData("Filedata", UploadImageUtils.INSTANCE.getUploadFileName(file), fileRequestBody);
            return RetrofitManager.getInstance().getUploadApi().uploadImage(partCreateFormData, this.$type.name());
        }
    }

    /**
     * Same parsing as SingleUploadResponse: an empty body or empty "url" is reported through
     * onFailure, and a nonempty URL through onSuccess.
     */
    public static final class PathUploadResponse extends BiResponse<ResponseBody> {
        public final SingleUploadListener $listener;

        public PathUploadResponse(SingleUploadListener singleUploadListener) {
            this.$listener = singleUploadListener;
        }

        @Override
        public void onSuccess(@org.jetbrains.annotations.NotNull ResponseBody responseBody) throws IOException, JSONException {
            boolean bodyEmpty;
            String body = responseBody.string();
            if (body != null) {
                bodyEmpty = body.isEmpty();
            } else {
                bodyEmpty = true;
            }
            if (!bodyEmpty) {
                String url = new JSONObject(body).getString("url");
                if (url == null) {
                    url = "";
                }
                if (!url.isEmpty()) {
                    this.$listener.onSuccess(url);
                    return;
                }
            }
            onFailure(new IllegalAccessException("HeHe"));
        }

        @Override
        public void onFailure(@org.jetbrains.annotations.NotNull Exception exc) throws IOException {
            this.$listener.onError(exc);
        }
    }

    /**
     * Forwards progress unchanged to the listener for uploads made by
     * uploadImageWithoutCompression.
     */
    public static final class PathUploadProgressCallback extends RetrofitCallback<ResponseBody> {
        public final SingleUploadListener $listener;

        public PathUploadProgressCallback(SingleUploadListener singleUploadListener) {
            this.$listener = singleUploadListener;
        }

        @Override
        public void onProgress(long total, long uploaded) {
            this.$listener.onProgress(total, uploaded);
        }
    }

    /**
     * Picks the multipart file name: a decodable GIF without ".gif" in its name gets a timestamp
     * name, and every other file sends its own name URL-encoded.
     */
    @org.jetbrains.annotations.NotNull
    public final String getUploadFileName(@org.jetbrains.annotations.NotNull File file) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the image header is read, so the MIME type is found without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            // Stays null when the file cannot be decoded as an image, which sends the file down
            // the plain encoding path.
            String mimeType = options.outMimeType;
            if (mimeType != null) {
                // A GIF whose file name lacks the .gif extension is sent under a timestamped .gif name.
                if (StringsKt.contains(mimeType, "gif", false)) {
                    String name = file.getName();
                    String lowerCase = name.toLowerCase();
                    String lowerCase2 = ".gif".toLowerCase();
                    // The check ignores case and looks anywhere in the name, so "a.GIF" keeps its
                    // name while a GIF named "anim" is sent as "<current millis>.gif".
                    if (!StringsKt.contains(lowerCase, lowerCase2, false)) {
                        return System.currentTimeMillis() + ".gif";
                    }
                }
            }
            // URL-encodes with UTF-8, so a space becomes "+"; for example "my pic.png" is sent as
            // "my+pic.png".
            String strEncode = URLEncoder.encode(file.getName(), "utf-8");
            return strEncode;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased at run time,
        // so the original Throwable is thrown unchanged; the return type only lets callers write
        // "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
