/*
 * Queues image load requests and passes them to ImageUtils in batches. loadImage fills a pooled
 * ImageRequest and enqueues it on a lazily created LoopThread, which subscribes to a 10 ms tick
 * stream and flushes its pending queue on each tick. A view not yet measured (width 0) is deferred
 * and retried on later ticks up to three times, then loaded anyway. A measured view gets its width
 * cached in a view tag and is loaded. Requests that arrive during a flush wait in a deferred list,
 * which becomes the next pending queue, and displayed requests are reset and returned to a pool of
 * up to 15.
 */
package com.gh.gamecenter.common.utils;

import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.drawee.controller.BaseControllerListener;

import app.tracking.ImageRequest;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import com.facebook.imagepipeline.image.ImageInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.SynchronizedLazy;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import com.facebook.imagepipeline.request.Postprocessor;
import androidx.core.util.Pools;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

public final class AsyncImageLoader {

    public AsyncImageLoader() {
    }
    
    /**
     * Takes a request from the pool instead of allocating a new one. A null imageView gives a
     * width of 0 in flush, so that request is deferred three times and then loaded with a null
     * view.
     */
    public final void loadImage(@Nullable final SimpleDraweeView imageView, @NotNull final String url, final boolean autoPlay, final @Nullable Postprocessor controller, final @Nullable BaseControllerListener<ImageInfo> listener) {
        Intrinsics.checkNotNullParameter(url, "url");
        try {
            if (false) {
                throw (InterruptedException) null;
            }
            // Fetches the loop thread from its lazy holder; the holder's factory starts the thread
            // when it creates it.
            final LoopThread loopThread = LoopThread.Companion.getInstance();
            final ImageRequest imageData = loopThread.obtainImage();
            imageData.setImageView(imageView);
            imageData.setUrl(url);
            imageData.setAutoPlay(autoPlay);
            imageData.setController(controller);
            imageData.setListener(listener);
            loopThread.enqueue(imageData);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 内部消息循环线程
     */
    @SourceDebugExtension("SMAP\nAsyncImageLoader.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AsyncImageLoader.kt\ncom/gh/gamecenter/common/utils/AsyncImageLoader$LoopThread\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,129:1\n1359#2,2:130\n1855#3,2:132\n*S KotlinDebug\n*F\n+ 1 AsyncImageLoader.kt\ncom/gh/gamecenter/common/utils/AsyncImageLoader$LoopThread\n*L\n50#1:130,2\n65#1:132,2\n*E\n")
    public static final class LoopThread extends Thread {
        public static final @NotNull Companion Companion = new Companion(null);

        /**
         * Limits how many ticks a request with an unmeasured view is put off. The request's
         * priority counts its retries, and once it reaches 3 the image loads without a width.
         */
        public final int maxRetries = 3;
        /**
         * Period, in milliseconds, of the tick stream that drives flush.
         */
        public final long batchIntervalMs = 10;

        /**
         * flush iterates pendingQueue without holding the lock, so requests added during a flush
         * must go to deferredQueue instead. enqueue chooses between the two lists by reading
         * isFlushing.
         */
        public final @NotNull ArrayList<ImageRequest> pendingQueue = new ArrayList<>();
        public final @NotNull ArrayList<ImageRequest> deferredQueue = new ArrayList<>();
        /**
         * Holds up to 15 recycled requests; on a miss, obtainImage builds a new one.
         */
        public final @NotNull Pools.SynchronizedPool<ImageRequest> recyclePool = new Pools.SynchronizedPool<>(15);

        /**
         * Volatile because the tick handler reads it without the lock; every write happens inside
         * a synchronized block.
         */
        public volatile boolean isFlushing;

        public LoopThread() {
            super("GH_LOOP_IMAGE_LOADER");
            // The thread starts itself on construction, so creating a LoopThread is enough to
            // begin batching.
            start();
        }

        /**
         * flush sets and clears isFlushing under this same lock. So a request either lands in
         * pendingQueue before a flush starts iterating, or waits in deferredQueue until that flush
         * ends.
         */
        public final synchronized void enqueue(@NotNull ImageRequest image) {
            Intrinsics.checkNotNullParameter(image, "image");
            if (isFlushing) {
                deferredQueue.add(image);
            } else {
                pendingQueue.add(image);
            }
        }

        public static final class Companion extends SynchronizedLazy<LoopThread> {
            public Companion() {
                super(AsyncImageLoader$LoopThread$Companion$LoopThreadFactory.INSTANCE);
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        @Override
        public void run() {
            // Observable.interval emits at once and then every 10 ms, on RxJava's computation
            // scheduler by default. Flushes therefore run there, and run() returns right after
            // subscribing.
            Observable ticks = Observable.interval(0L, batchIntervalMs, TimeUnit.MILLISECONDS);

            @SourceDebugExtension("SMAP\nExtensions.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt$rxTimerWithIoThread$1\n+ 2 AsyncImageLoader.kt\ncom/gh/gamecenter/common/utils/AsyncImageLoader$LoopThread\n*L\n1#1,2096:1\n51#2,8:2097\n*E\n")
            final class TickSubscriber extends Lambda implements Function1 {
                public Object invoke(Object tick) {
                    invoke((Long) tick);
                    return Unit.INSTANCE;
                }
                
                public final void invoke(Long tick) {
                    Intrinsics.checkNotNull(tick);
                    tick.longValue();
                    try {
                        // Skips the tick while a flush is marked as running, so two flushes never
                        // iterate pendingQueue at once.
                        if (isFlushing) return;
                        flush();
                    } catch (Exception e) {
                        // The failed batch is dropped, as the requests it already showed were
                        // recycled; the deferred ones go on to the next tick.
                        synchronized (LoopThread.this) {
                            pendingQueue.clear();
                            pendingQueue.addAll(deferredQueue);
                            deferredQueue.clear();
                            // Clearing the flag here matters: if it stayed set, every later tick
                            // would return early and no more images would load.
                            isFlushing = false;
                        }
                        e.printStackTrace();
                    }
                }

                public TickSubscriber() {
                    super(1);
                }
            }

            ticks.subscribe(new FunctionConsumerW(new TickSubscriber()));
        }
        
        public static void dispatchDisplay(LoopThread thread, ImageRequest image, boolean bitmap, int mask, Object marker) {
            // The 2 bit of mask forces bitmap to false. The call in flush passes mask 2, so
            // measured views load with bitmap false, while unmeasured views that reach display
            // directly get true.
            thread.display(image, (mask & 2) != 0 ? false : bitmap);
        }
        
        public final void display(final ImageRequest image, boolean bitmap) {
            // The request's fields are read as arguments before the call, so recycling the request
            // straight after only clears the pooled object.
            ImageUtils.loadImageAsync$default(ImageUtils.INSTANCE, image.getImageView(), image.getUrl(), image.isAutoPlay(), image.getController(), bitmap, image.getListener(), null, 64, null);
            recycle(image);
        }
        
        public final @NotNull ImageRequest obtainImage() {
            final ImageRequest pooled = recyclePool.acquire();
            // Reuses a pooled request when there is one; otherwise it builds an empty request
            // through the defaults constructor.
            return pooled == null ? new ImageRequest(null, null, false, null, 0, null, 63, null) : pooled;
        }
        
        public final void recycle(final ImageRequest image) {
            // Every field goes back to an empty value before release, so a reused request carries
            // no old view, listener or retry count from its last use.
            image.setImageView(null);
            image.setUrl("");
            image.setAutoPlay(false);
            image.setController(null);
            image.setPriority(0);
            image.setListener(null);
            recyclePool.release(image);
        }

        public final void flush() {
            synchronized (this) {
                // An empty queue returns without setting isFlushing, so enqueue keeps writing to
                // pendingQueue.
                if (pendingQueue.isEmpty()) {
                    return;
                }

                isFlushing = true;
            }
            
            for (final ImageRequest image : pendingQueue) {
                final ImageView imageView = image.getImageView();
                final int width = imageView != null ? imageView.getWidth() : 0;
                // Width 0 means the view is null or not yet laid out. For example, a request that
                // stays unmeasured is deferred with priority 1, 2 and 3 on three ticks, then
                // loaded with bitmap true on the fourth.
                if (width == 0) {
                    if (image.getPriority() >= maxRetries) {
                        display(image, true);
                    } else {
                        image.setPriority(image.getPriority() + 1);
                        synchronized (this) {
                            deferredQueue.add(image);
                        }
                    }
                } else {
                    ImageView imageView2 = image.getImageView();
                    Object tag = imageView2 != null ? imageView2.getTag(ImageUtils.INSTANCE.getLOADING_IMAGE_RES()) : null;
                    // Writes the width only when none is cached yet, so a view keeps its first
                    // measured width even if it later resizes.
                    if (tag == null) {
                        ImageView imageView3 = image.getImageView();
                        if (imageView3 != null) {
                            imageView3.setTag(ImageUtils.INSTANCE.getLOADING_IMAGE_RES(), Integer.valueOf(width));//如果view宽度已经被测量，则将宽度缓存到tag中
                        }
                    }
                    dispatchDisplay(this, image, false, 2, null);
                }
            }
            // Deferred requests, both the retries from this flush and those enqueued during it,
            // become the next pending queue. isFlushing is cleared last, inside the lock, so
            // enqueue cannot put a request into pendingQueue before the swap.
            synchronized (this) {
                pendingQueue.clear();
                if (!deferredQueue.isEmpty()) {
                    pendingQueue.addAll(deferredQueue);
                    deferredQueue.clear();
                }
                isFlushing = false;
            }
        }
        
        public LoopThread(DefaultConstructorMarker marker) {
            this();
        }
    }
    
    public static final @NotNull Companion Companion = new Companion(null);
    
    /**
     * Lazy holder for the loader instance, which InstanceFactory builds.
     */
    public static final class Companion extends SynchronizedLazy<AsyncImageLoader> {
        public Companion() {
            super(AsyncImageLoader$Companion$InstanceFactory.INSTANCE);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    
    public AsyncImageLoader(DefaultConstructorMarker marker) {
        this();
    }
}
