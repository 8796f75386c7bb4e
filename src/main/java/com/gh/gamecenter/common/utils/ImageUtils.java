/*
 * Builds image URLs and loads them into Fresco SimpleDraweeViews. It also fetches bitmaps,
 * prefetches to disk, encodes PNG bytes and copies files to the gallery. A load goes loadImage →
 * loadImageAsync → doLoadImage on EXECUTOR. doLoadImage picks a width from view tags or
 * measurements, looks up an earlier rewritten variant in URL_CACHE, and then posts a task to the
 * main thread or hands the view to the async loader. resolveImageUrl, buildImageUrl and
 * buildResizedUrl append resize, format and crop parameters taken from the routed
 * ImageConfigService, and URLs from buildImageUrl and buildOssResizeUrl are queued into URL_CACHE.
 * Per-view state lives in view tags: a width override, a fixed height, an OSS-bucket flag, a
 * failure flag, the last requested URL and the last loaded URL. The static cacheDisabled flag,
 * once set, switches webp parameters to png and turns off the OSS bucket resize.
 */
package com.gh.gamecenter.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.sentry.instrumentation.file.SentryFileInputStream;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.events.PairListener;
import config.ImageConfigService;
import core.ApplicationDelegate;
import com.gh.gamecenter.R;
import app.tracking.BitmapUtils;
import collect.BoundedSet;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.therouter.TheRouter;
import core.ThreadUtils;
import tools.AspectRatioRequestOption;
import app.utils.Md5Utils;

/**
 * A single INSTANCE carries the instance methods; the mutable state is static: the cacheDisabled
 * flag and the lazily built URL set, executor, memory cache and Picasso client.
 */
@SourceDebugExtension({"SMAP\nImageUtils.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ImageUtils.kt\ncom/gh/gamecenter/common/utils/ImageUtils\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 4 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n+ 5 Uri.kt\nandroidx/core/net/UriKt\n*L\n1#1,928:1\n1#2:929\n1855#3,2:930\n590#4,7:932\n577#4,6:940\n29#5:939\n*S KotlinDebug\n*F\n+ 1 ImageUtils.kt\ncom/gh/gamecenter/common/utils/ImageUtils\n*L\n508#1:930,2\n644#1:932,7\n895#1:940,6\n685#1:939\n*E\n"})
public final class ImageUtils {
    @NotNull
    public static final String TAG = "ImageUtils";
    // 10 MiB (10 * 1024 * 1024 = 10485760); getMaxCacheSize returns the same value when the config
    // supplies none.
    public static final long DEFAULT_CACHE_SIZE = 10485760L;
    // Set only by disableCache in this class and never reset here; read by doLoadImage,
    // buildResizedUrl and resolveImageUrl.
    public static boolean cacheDisabled;
    @NotNull
    public static final ImageUtils INSTANCE = new ImageUtils();
    // Each Lazy below is built on the first call of its getter (getSIZE_30_DP and so on), not when
    // the class loads.
    @NotNull
    public static final Lazy SIZE_30_DP$delegate = LazyKt.lazy(Size30Dp.INSTANCE);
    @NotNull
    public static final Lazy SIZE_80_DP$delegate = LazyKt.lazy(Size80Dp.INSTANCE);
    @NotNull
    public static final Lazy SIZE_60_DP$delegate = LazyKt.lazy(Size60Dp.INSTANCE);
    @NotNull
    public static final Lazy LOADING_IMAGE_RES$delegate = LazyKt.lazy(LoadingImageRes.INSTANCE);
    @NotNull
    public static final Lazy RETRY_IMAGE_RES$delegate = LazyKt.lazy(RetryImageRes.INSTANCE);
    @NotNull
    public static final Lazy DEFAULT_PLACEHOLDER_RES$delegate = LazyKt.lazy(DefaultPlaceholderRes.INSTANCE);
    @NotNull
    public static final Lazy FAILURE_IMAGE_RES$delegate = LazyKt.lazy(FailureImageRes.INSTANCE);
    // Set of rewritten URLs; doLoadImage and findCachedUrl search it for an earlier variant of a
    // source URL, and additions go through addUrlToCache on EXECUTOR.
    @NotNull
    public static final Lazy URL_CACHE$delegate = LazyKt.lazy(UrlCacheFactory.INSTANCE);
    // Runs doLoadImage for each loadImageAsync call, plus the URL-set additions and clearCache's
    // clearing.
    @NotNull
    public static final Lazy EXECUTOR$delegate = LazyKt.lazy(DecoratorExecutor.INSTANCE);
    @NotNull
    public static final Lazy MEMORY_CACHE$delegate = LazyKt.lazy(CacheSize5Mb.INSTANCE);
    @NotNull
    public static final Lazy IMAGE_CLIENT$delegate = LazyKt.lazy(ImageClientFactory.INSTANCE);
    // View-tag keys for callers: an Integer width stored under widthTagKey is used instead of the
    // measured width, and TRUE under loadedTagKey selects the square OSS size buckets of icons.
    public static final int widthTagKey = LoadingImageRes.INSTANCE.invoke();
    public static final int loadedTagKey = DefaultPlaceholderRes.INSTANCE.invoke();

    // Each set mask bit replaces its argument with a default: 4 gives webp true, 8 no
    // postprocessor, 0x10 markFailure false, 0x20 no listener, 0x40 no request listener; e.g. mask
    // 64 from loadImageWithListener keeps everything but the request listener.
    public static void loadImageAsync$default(ImageUtils utils, SimpleDraweeView view, String url, boolean supportsWebp,
            Postprocessor imageOption, boolean markFailure, BaseControllerListener<ImageInfo> listener,
            RequestListener imageRequestListener, int mask, Object marker) {
        utils.loadImageAsync(view, url, (mask & 4) != 0 ? true : supportsWebp, (mask & 8) != 0 ? null : imageOption,
                (mask & 0x10) != 0 ? false : markFailure, (mask & 0x20) != 0 ? null : listener,
                (mask & 0x40) != 0 ? null : imageRequestListener);
    }

    // Runs on EXECUTOR (see loadImageAsync). The width is the widthTagKey tag when that holds an
    // Integer, otherwise the larger of the measured and layout widths, and it is null only for a
    // null view.
    public static final void doLoadImage(SimpleDraweeView view, boolean markFailure, String url, boolean supportsWebp,
            Postprocessor imageOption, BaseControllerListener<ImageInfo> listener, RequestListener imageRequestListener) {
        Object tag;
        if (view != null) {
            tag = view.getTag(INSTANCE.getLOADING_IMAGE_RES());
        } else {
            tag = null;
        }
        Integer width;
        if (tag instanceof Integer) {
            width = (Integer) tag;
        } else {
            width = null;
        }
        // An unmeasured view with layout width WRAP_CONTENT (-2) gives coerceAtLeast(0, -2) = 0
        // and is handed to the async loader below; an explicit 300 px layout width gives 300 even
        // before measuring.
        if (width == null) {
            if (view != null) {
                int viewWidth = view.getWidth();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                width = RangesKt.coerceAtLeast(viewWidth, layoutParams != null ? layoutParams.width : 0);
            } else {
                width = null;
            }
        }
        // TRUE here comes from loadImageWithListener with webp or from reloadImage, and is only
        // forwarded to the posted tasks.
        boolean failureTagged;
        if (view != null) {
            failureTagged = Intrinsics.areEqual(view.getTag(INSTANCE.getFAILURE_IMAGE_RES()), Boolean.TRUE);
        } else {
            failureTagged = false;
        }
        // A view that has not been measured yet is handed to the async loader
        if (view != null && width != null && width.intValue() == 0 && !markFailure) {
            // markFailure, set by reloadImage, bypasses this hand-off, so a reload is rewritten
            // even at width 0. Nothing else in this method runs on this path, including the
            // view.setTag(url) at the end.
            AsyncImageLoader.Companion.getInstance().loadImage(view, url, supportsWebp, imageOption, listener);
            return;
        }
        // The holders, not the strings, are given to the posted task objects, so the task and this
        // method share one element.
        Ref.ObjectRef<String> cachedUrl = new Ref.ObjectRef<>();
        cachedUrl.element = "";
        Ref.ObjectRef<String> finalUrl = new Ref.ObjectRef<>();
        finalUrl.element = "";
        for (String candidate : INSTANCE.getURL_CACHE()) {
            if (!(url.length() > 0)) {
                continue;
            }
            if (StringsKt.startsWith(candidate, url, false)) {
                cachedUrl.element = candidate;
                break;
            }
        }
        // With webp on, a view whose plain tag already equals this URL (stored at the end of an
        // earlier call) is not loaded again; reloadImage clears that tag to force a load.
        if (supportsWebp && Intrinsics.areEqual(view != null ? view.getTag() : null, url)) {
            return;
        }
        // Taken for a null view or a non-positive width that was not handed off above; finalUrl
        // stays empty and is left to LoadUrlTask. With cacheDisabled or webp off the URL is
        // resolved here instead.
        if (supportsWebp && !cacheDisabled && (width == null || width.intValue() <= 0)) {
            ThreadUtils.runOnMainThread(new LoadUrlTask(view, finalUrl, url, width, imageOption, cachedUrl,
                    failureTagged, listener, imageRequestListener));
        } else {
            // Without webp, or with the cache disabled, a null view ends the call here.
            if (view == null) {
                return;
            }
            // The URL is rewritten on this executor thread before posting, so LoadHighResTask
            // finds the final URL already in its holder.
            finalUrl.element = INSTANCE.resolveImageUrl(view, url, width != null ? width.intValue() : 0, supportsWebp,
                    imageOption);
            ThreadUtils.runOnMainThread(new LoadHighResTask(view, finalUrl, cachedUrl, imageOption, failureTagged,
                    listener, imageRequestListener));
        }
        // Stored last so the webp check above recognises the same URL next time; the async-loader
        // path returns before this.
        if (view != null) {
            view.setTag(url);
        }
    }

    @JvmStatic
    public static final void loadImageWithFixedWidth(@Nullable SimpleDraweeView imageView, @Nullable String url, int width) {
        // Once the image arrives, sets the view's layout height so the image keeps its aspect
        // ratio at the fixed width.
        BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(@Nullable String id, @Nullable ImageInfo imageInfo,
                    @Nullable Animatable animatable) {
                if (imageInfo == null) {
                    return;
                }
                ImageView view = imageView;
                ViewGroup.LayoutParams layoutParams;
                if (view != null) {
                    layoutParams = view.getLayoutParams();
                } else {
                    layoutParams = null;
                }
                // For example, a 400x200 image at width 300 gives ratio 0.5 and a height of 150;
                // the int cast truncates any fraction.
                float ratio = (float) imageInfo.getHeight() / imageInfo.getWidth();
                if (layoutParams != null) {
                    layoutParams.height = (int) (width * ratio);
                }
                if (imageView != null) {
                    // Reassigning the params is what requests a new layout with the changed
                    // height.
                    imageView.setLayoutParams(layoutParams);
                }
            }
        };
        if (imageView != null) {
            // The URL is resized for width only with webp on (buildImageUrl$default mask 12) and
            // set directly, skipping doLoadImage and the executor.
            imageView.setController(Fresco.newDraweeControllerBuilder().setControllerListener(listener)
                    .setUri(buildImageUrl$default(INSTANCE, url, width, null, false, 12, null)).build());
        }
    }

    @JvmStatic
    public static final void loadImageFixedHeight(@Nullable SimpleDraweeView imageView, @Nullable String url, int height,
            int maxWidth) {
        if (imageView != null) {
            // resolveImageUrl reads this tag and requests a URL resized by height instead of
            // width.
            imageView.setTag(INSTANCE.getRETRY_IMAGE_RES(), Integer.valueOf(height));
        }
        INSTANCE.loadImageWithListener(imageView, url, false, new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(@Nullable String id, @Nullable ImageInfo imageInfo,
                    @Nullable Animatable animatable) {
                if (imageInfo == null) {
                    return;
                }
                ImageView view = imageView;
                ViewGroup.LayoutParams layoutParams;
                if (view != null) {
                    layoutParams = view.getLayoutParams();
                } else {
                    layoutParams = null;
                }
                // For example, a 400x200 image at height 100 gives ratio 2.0 and width 200; with
                // maxWidth 150 it is capped to 150, and maxWidth 0 means no cap.
                float ratio = (float) imageInfo.getWidth() / imageInfo.getHeight();
                int width = (int) (height * ratio);
                if (maxWidth != 0 && width > maxWidth) {
                    width = maxWidth;
                }
                if (layoutParams != null) {
                    layoutParams.width = width;
                }
                if (imageView != null) {
                    imageView.setLayoutParams(layoutParams);
                }
            }
        });
    }

    public static void loadImageFixedHeight$default(SimpleDraweeView imageView, String url, int height, int maxWidth,
            int mask, Object marker) {
        // Bit 8 sets maxWidth to 0, which leaves the width uncapped.
        loadImageFixedHeight(imageView, url, height, (mask & 8) != 0 ? 0 : maxWidth);
    }

    public static void loadImageWithListener$default(ImageUtils utils, SimpleDraweeView imageView, String url,
            boolean supportsWebp, BaseControllerListener<ImageInfo> listener, int mask, Object marker) {
        // Bit 4 turns webp off here by default, unlike the other loaders.
        utils.loadImageWithListener(imageView, url, (mask & 4) != 0 ? false : supportsWebp, listener);
    }

    @JvmStatic
    @SuppressLint("CheckResult")
    public static final void loadBitmap(@NotNull String url, @NotNull PairListener<Bitmap, Boolean> callback) {
        // A .gif URL, matched case-sensitively, goes through the RxJava path in fetchGifBitmap;
        // every other URL goes through Fresco's decoded-image fetch.
        if (StringsKt.endsWith(url, ".gif", false)) {
            INSTANCE.fetchGifBitmap(url, callback);
        } else {
            INSTANCE.fetchBitmap(url, callback);
        }
    }

    // These three adapters let the Kotlin function objects of fetchGifBitmap serve as RxJava map
    // and subscribe callbacks.
    public static final Bitmap mapToBitmap(Function1 transform, Object value) {
        return (Bitmap) transform.invoke(value);
    }

    public static final void acceptNext(Function1 action, Object value) {
        action.invoke(value);
    }

    public static final void acceptError(Function1 action, Object value) {
        action.invoke(value);
    }

    @JvmStatic
    @NotNull
    public static final String getDefaultSuffix() {
        ImageConfigService config = TheRouter.get(ImageConfigService.class);
        String params;
        if (config != null) {
            params = config.getDefaultFormat();
        } else {
            params = null;
        }
        // Empty string when no ImageConfigService is routed or it has no default format.
        return params == null ? "" : params;
    }

    public static String buildImageUrl$default(ImageUtils utils, String url, Integer width, Integer height,
            boolean supportsWebp, int mask, Object marker) {
        // Bit 4 drops the height and bit 8 turns webp on; callers in this class pass 12 to get
        // width-only webp URLs.
        return utils.buildImageUrl(url, width, (mask & 4) != 0 ? null : height, (mask & 8) != 0 ? true : supportsWebp);
    }

    @JvmStatic
    @NotNull
    public static final String getThumbnailSuffix(@Nullable Integer width) {
        int defaultWidth = 0;
        ImageConfigService config = TheRouter.get(ImageConfigService.class);
        String resizeParams;
        if (config != null) {
            resizeParams = config.getResizeParams();
        } else {
            resizeParams = null;
        }
        // For example, a configured resize string R and width 120 give R,w_120, and a null width
        // gives R,w_0; no config or an empty resize string gives an empty suffix.
        if (resizeParams != null && resizeParams.length() != 0) {
            return new StringBuilder().append(resizeParams).append(",w_")
                    .append(width != null ? width.intValue() : defaultWidth).toString();
        }
        return "";
    }

    @NotNull
    /**
     * The largest picture a user may upload, in bytes: 5 MB, the limit the game-upload screen
     * checks its screenshots against (its pic_max_hint shows "5").
     */
    public static long getUploadFileMaxSize() {
        // 5 * 1024 * 1024 = 5242880 bytes.
        return 5L * 1024 * 1024;
    }

    public static final Picasso getImageClient() {
        // Built on first use by ImageClientFactory.
        Object value = IMAGE_CLIENT$delegate.getValue();
        return (Picasso) value;
    }

    public static final Fragment access$findFragment(ImageUtils utils, View view) {
        return utils.findFragment(view);
    }

    public static final LruCache access$getMEMORY_CACHE(ImageUtils utils) {
        return utils.getMEMORY_CACHE();
    }

    public static final String access$resolveImageUrl(ImageUtils utils, SimpleDraweeView view, String url, int sizePx,
            boolean supportsWebp, Postprocessor imageOption) {
        return utils.resolveImageUrl(view, url, sizePx, supportsWebp, imageOption);
    }

    public static final void access$setImageController(ImageUtils utils, SimpleDraweeView view, String url,
            String cacheUrl, Postprocessor imageOption, boolean supportsWebp, BaseControllerListener<ImageInfo> listener,
            RequestListener imageRequestListener) {
        utils.setImageController(view, url, cacheUrl, imageOption, supportsWebp, listener, imageRequestListener);
    }

    public static final void cacheRemoteUrl(String url) {
        // Only URLs starting with http, which includes https, are kept; res:, asset and file
        // sources are dropped.
        if (StringsKt.startsWith(url, "http", false)) {
            INSTANCE.getURL_CACHE().add(url);
        }
    }

    @JvmStatic
    @NotNull
    public static final String appendParamsToUrl(@NotNull String url, @Nullable String params) {
        // Leaves the URL as it is when it is empty, when params are null or blank, or when it
        // already carries an OSS processing string ("x-oss-process" also contains "s-process").
        if (url.length() != 0 && params != null && !StringsKt.isBlank(params)
                && !StringsKt.contains(url, "s-process", false) && !StringsKt.contains(url, "x-oss-process", false)) {
            // Trims, then removes one leading ? and then one leading &, so " ?w=1 " becomes w=1;
            // params of just "?" end up empty and the URL is returned unchanged.
            String query = StringsKt.removePrefix(
                    StringsKt.removePrefix(StringsKt.trim((CharSequence) params).toString(), "?"), "&");
            if (query.length() == 0) {
                return url;
            }
            // For example, a.png plus w=1 gives a.png?w=1, while a.png?x=2 plus w=1 gives
            // a.png?x=2&w=1.
            if (StringsKt.contains(url, "?", false)) {
                url = url + "&" + query;
            } else {
                url = url + "?" + query;
            }
        }
        return url;
    }

    @JvmStatic
    @NotNull
    public static final String getResizeParamsWithSuffix(@Nullable Integer width) {
        int defaultWidth = 0;
        ImageConfigService config = TheRouter.get(ImageConfigService.class);
        String suffix = null;
        String prefix;
        if (config != null) {
            prefix = config.getResizePrefix();
        } else {
            prefix = null;
        }
        if (config != null) {
            suffix = config.getResizeSuffix();
        }
        // Both parts must come from the config. For example, prefix P, suffix S and width 200 give
        // P,w_200S. An empty suffix is allowed, but an empty prefix yields an empty string.
        if (prefix != null && prefix.length() != 0 && suffix != null) {
            return new StringBuilder().append(prefix).append(",w_")
                    .append(width != null ? width.intValue() : defaultWidth).append(suffix).toString();
        }
        return "";
    }

    @JvmStatic
    @NotNull
    public static final byte[] toPngBytes(@NotNull Bitmap bmp, boolean recycle) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so it ignores the quality of 100. The bitmap is recycled only after
        // compress has written every byte, and with recycle true the caller must not use it
        // afterwards.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
        if (recycle) {
            bmp.recycle();
        }
        byte[] bytes = stream.toByteArray();
        // Closing a ByteArrayOutputStream has no effect; the bytes were already copied out.
        try {
            stream.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return bytes;
    }

    // Reads the static field "sDraweecontrollerbuildersupplier" by reflection. Any reflection failure counts as not initialized.
    @JvmStatic
    public static final boolean isDraweeInitialized() {
        boolean initialized = false;
        try {
            Field declaredField = SimpleDraweeView.class.getDeclaredField("sDraweecontrollerbuildersupplier");
            declaredField.setAccessible(true);
            if (declaredField.get(SimpleDraweeView.class) != null) {
                initialized = true;
            }
        } catch (Exception ignored) {
        }
        return initialized;
    }

    @JvmStatic
    public static final void clearCache() {
        ImageUtils utils = INSTANCE;
        // The memory cache is cleared at once on the caller's thread; the URL set is cleared later
        // as a task on EXECUTOR, the executor that also performs additions.
        utils.getMEMORY_CACHE().clear();
        utils.getEXECUTOR().execute(() -> clearUrlCache());
    }

    @JvmStatic
    public static final String buildResizedUrl(String url, Integer width, Integer height, boolean supportsWebp) {
        // A null or empty URL comes back unchanged, so null stays null.
        if (url == null || url.length() == 0) {
            return url;
        }
        ImageConfigService config = TheRouter.get(ImageConfigService.class);
        String resizeParams;
        if (config != null) {
            resizeParams = config.getResizeParams();
        } else {
            resizeParams = null;
        }
        String formatParams;
        // Format params come from getFormatParams, falling back to getDefaultFormat, and are empty
        // when there is no config.
        if (config == null || (formatParams = config.getFormatParams()) == null) {
            if (config != null) {
                formatParams = config.getDefaultFormat();
            } else {
                formatParams = "";
            }
        }
        // With the cache disabled or webp off, every webp in both parameter strings becomes png.
        if (cacheDisabled || !supportsWebp) {
            formatParams = StringsKt.replace(formatParams, "webp", "png", false);
            if (resizeParams != null) {
                resizeParams = StringsKt.replace(resizeParams, "webp", "png", false);
            } else {
                resizeParams = null;
            }
        }
        // URLs already carrying an OSS process string, and configs without resize params, are left
        // alone. Height wins when both are positive: width 200 with height 100 gives resize,h_100,
        // and width 200 alone gives resize,w_200. Neither dimension, or an empty resize string,
        // adds only the format params.
        if (!StringsKt.contains(url, "s-process", false) && resizeParams != null) {
            boolean hasWidth = width != null && width.intValue() > 0;
            boolean hasHeight = height != null && height.intValue() > 0;
            if (!hasWidth && !hasHeight || resizeParams.length() == 0) {
                url = appendParamsToUrl(url, formatParams);
            } else if (hasHeight) {
                url = appendParamsToUrl(url, resizeParams + ",h_" + height);
            } else {
                url = appendParamsToUrl(url, resizeParams + ",w_" + width);
            }
        }
        return url;
    }

    public static final void clearUrlCache() {
        // Clears at once on the caller's thread; clearCache runs this on EXECUTOR instead.
        INSTANCE.getURL_CACHE().clear();
    }

    public static String buildResizedUrl$default(String url, Integer width, Integer height, boolean supportsWebp, int mask,
            Object marker) {
        // Only bit 8 is honoured, and it turns webp on.
        return buildResizedUrl(url, width, height, (mask & 8) != 0 ? true : supportsWebp);
    }

    @JvmStatic
    public static final void disableCache() {
        // From then on buildResizedUrl swaps webp for png, resolveImageUrl stops using the OSS
        // size buckets, and doLoadImage resolves URLs itself instead of posting LoadUrlTask.
        cacheDisabled = true;
    }

    @JvmStatic
    public static final void loadWithDefaultHierarchy(@Nullable Resources resources, @Nullable SimpleDraweeView view,
            int width, @Nullable ScalingUtils.ScaleType scaleType, @Nullable String url) {
        // Does nothing without a view or a context.
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        // Replaces the view's whole hierarchy on every call, with a 500 ms fade, colour background
        // and placeholder, and the failure drawable centred.
        view.setHierarchy(new GenericDraweeHierarchyBuilder(resources).setFadeDuration(500)
                .setBackground(new ColorDrawable(ContextCompat.getColor(context, R.color.image_background)))
                .setFailureImage(R.drawable.image_failure, ScalingUtils.ScaleType.CENTER)
                .setPlaceholderImage(new ColorDrawable(ContextCompat.getColor(context, R.color.image_placeholder)))
                .setActualImageScaleType(scaleType).build());
        // The URL is resized to width, with no height and webp on, and set directly, bypassing
        // doLoadImage, the executor and the per-view tags.
        view.setImageURI(buildImageUrl$default(INSTANCE, url, Integer.valueOf(width), null, false, 12, null));
    }

    public static void setImageController$default(ImageUtils utils, SimpleDraweeView view, String url, String cacheUrl,
            Postprocessor imageOption, boolean supportsWebp, BaseControllerListener<ImageInfo> listener,
            RequestListener imageRequestListener, int mask, Object marker) {
        // Only the listener (0x20) and request listener (0x40) have defaults; all other arguments
        // pass through.
        utils.setImageController(view, url, cacheUrl, imageOption, supportsWebp, (mask & 0x20) != 0 ? null : listener,
                (mask & 0x40) != 0 ? null : imageRequestListener);
    }

    @JvmStatic
    public static final void loadResImage(@NotNull SimpleDraweeView draweeView, @DrawableRes @Nullable Integer resId) {
        draweeView.setImageURI("res:///" + resId);
    }

    @JvmStatic
    public static final void loadImage(@Nullable SimpleDraweeView draweeView, @Nullable String url) {
        // Mask 120 (8|0x10|0x20|0x40) keeps webp true and sets no postprocessor, no failure mark
        // and no listeners.
        loadImage$default(INSTANCE, draweeView, url, true, null, false, null, null, 120, null);
    }

    /** The url's image decoded at most width x height pixels (nothing for a missing view or url). */
    @JvmStatic
    public static final void loadImage(@Nullable SimpleDraweeView draweeView, @Nullable String url, int width, int height) {
        if (draweeView != null && url != null && !url.isEmpty()) {
            // Unlike the other loaders this skips URL rewriting and the executor; ResizeOptions
            // only limits the decoded size.
            INSTANCE.loadResizedImage(draweeView, Uri.parse(url), width, height);
        }
    }

    /**
     * Loads url into the view, as loadImage does; the name the callers of ImageUtils.display use.
     */
    @JvmStatic
    public static final void display(@Nullable SimpleDraweeView draweeView, @Nullable String url) {
        loadImage(draweeView, url);
    }

    /** display with the webp flag of loadImage given by the caller. */
    @JvmStatic
    public static final void display(@Nullable SimpleDraweeView draweeView, @Nullable String url, boolean supportsWebp) {
        loadImage$default(INSTANCE, draweeView, url, supportsWebp, null, false, null, null, 120, null);
    }

    /** display with the webp flag and the postprocessor (loadImage's imageOption) given by the caller. */
    @JvmStatic
    public static final void display(@Nullable SimpleDraweeView draweeView, @Nullable String url, boolean supportsWebp,
            @Nullable Postprocessor imageOption) {
        // Mask 112 keeps the caller's postprocessor; the failure mark and both listeners take
        // defaults.
        loadImage$default(INSTANCE, draweeView, url, supportsWebp, imageOption, false, null, null, 112, null);
    }

    /** Loads url into the view with the given Fresco decode options (e.g. a custom decoder) on the request. */
    @JvmStatic
    public static final void displayWithDecodeOptions(@NotNull SimpleDraweeView draweeView, @NotNull String url,
            @NotNull ImageDecodeOptions options) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setImageDecodeOptions(options)
                .build();
        // Passing the old controller lets Fresco reuse it for the new request instead of building
        // a fresh one.
        draweeView.setController(Fresco.newDraweeControllerBuilder().setImageRequest(request)
                .setOldController(draweeView.getController()).build());
    }

    /** displayWithDecodeOptions under the name its other callers use. */
    @JvmStatic
    public static final void displayDecoded(@NotNull SimpleDraweeView draweeView, @NotNull String url,
            @NotNull ImageDecodeOptions decodeOptions) {
        displayWithDecodeOptions(draweeView, url, decodeOptions);
    }

    /** Shows the drawable resId while the view's image loads or when it has none. */
    @JvmStatic
    public static final void setPlaceholderImage(@NotNull SimpleDraweeView draweeView, @DrawableRes int resId) {
        draweeView.getHierarchy().setPlaceholderImage(resId);
    }

    public static void prefetchImage$default(ImageUtils utils, String url, Function1<? super Boolean, Unit> callback,
            int mask, Object marker) {
        // Bit 2 drops the callback.
        utils.prefetchImage(url, (mask & 2) != 0 ? null : callback);
    }

    public static void loadImage$default(ImageUtils utils, SimpleDraweeView draweeView, String url, boolean supportsWebp,
            Postprocessor imageOption, boolean markFailure, BaseControllerListener<ImageInfo> listener,
            RequestListener imageRequestListener, int mask, Object marker) {
        // Same bit meanings as loadImageAsync$default.
        utils.loadImage(draweeView, url, (mask & 4) != 0 ? true : supportsWebp, (mask & 8) != 0 ? null : imageOption,
                (mask & 0x10) != 0 ? false : markFailure, (mask & 0x20) != 0 ? null : listener,
                (mask & 0x40) != 0 ? null : imageRequestListener);
    }

    public static void saveImageToGallery$default(ImageUtils utils, File imageFile, String url, boolean isWebP,
            Function1<? super Boolean, Unit> saveSuccess, int mask, Object marker) {
        // Bit 4 turns isWebP off and bit 8 drops the callback.
        utils.saveImageToGallery(imageFile, url, (mask & 4) != 0 ? false : isWebP, (mask & 8) != 0 ? null : saveSuccess);
    }

    @JvmStatic
    public static final void loadAssetImage(@NotNull SimpleDraweeView draweeView, @NotNull String path,
            @Nullable RequestListener listener) {
        Uri uri = Uri.parse("asset:///" + path);
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        if (listener != null) {
            builder.setRequestListener(listener);
        }
        ImageRequest request = builder.build();
        draweeView.setController(Fresco.newDraweeControllerBuilder().setImageRequest(request)
                .setOldController(draweeView.getController()).build());
    }

    public static void loadAssetImage$default(SimpleDraweeView draweeView, String path, RequestListener listener, int mask,
            Object marker) {
        // Bit 4 drops the listener.
        loadAssetImage(draweeView, path, (mask & 4) != 0 ? null : listener);
    }

    /** The OSS snapshot (jpg, full size) of the video at time t, as com.gh.common.util.ImageUtils.getVideoSnapshotUrl builds it. */
    public final String getVideoFrameUrl(@NotNull String videoUrl, long time) {
        // Unlike buildVideoSnapshotUrl, this ignores the configured video params and leaves out
        // ar_auto.
        return videoUrl + "?x-oss-process=video/snapshot,t_" + time + ",f_jpg,w_0,h_0";
    }

    public final void loadResizedImage(@NotNull SimpleDraweeView draweeView, @NotNull Uri uri, int width, int height) {
        // The empty BaseControllerListener reacts to nothing, and the old controller is reused as
        // in displayWithDecodeOptions.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(width, height))
                .build();
        draweeView.setController(Fresco.newDraweeControllerBuilder().setImageRequest(request)
                .setOldController(draweeView.getController()).setControllerListener(new BaseControllerListener<ImageInfo>())
                .build());
    }

    public final void loadImageWithListener(@Nullable SimpleDraweeView imageView, @Nullable String url, boolean supportsWebp,
            @Nullable BaseControllerListener<ImageInfo> listener) {
        // The flag set here is read by doLoadImage. The load itself always runs with webp on
        // whatever supportsWebp is, and mask 64 only drops the request listener.
        if (supportsWebp && imageView != null) {
            imageView.setTag(getFAILURE_IMAGE_RES(), Boolean.TRUE);
        }
        loadImageAsync$default(this, imageView, url, true, null, false, listener, null, 64, null);
    }

    public final void reloadImage(@Nullable SimpleDraweeView view, @Nullable String url) {
        // Sets the failure flag and clears the plain tag, so doLoadImage neither skips the URL as
        // already shown nor hands the view to the async loader, since markFailure is true. Mask 96
        // drops both listeners.
        if (view != null) {
            view.setTag(getFAILURE_IMAGE_RES(), Boolean.TRUE);
            view.setTag(null);
        }
        loadImage$default(this, view, url, true, null, true, null, null, 96, null);
    }

    // Walks up the view tree to the fragment tag and caches it on every visited view
    public final Fragment findFragment(View view) {
        // Views are collected until one with a Fragment tag is found; reaching the root returns
        // null and caches nothing.
        ArrayList<View> visited = new ArrayList<>();
        while (view != null) {
            Object tag = view.getTag(androidx.fragment.R.id.fragment_container_view_tag);
            if (tag instanceof Fragment) {
                Iterator<View> iterator = visited.iterator();
                while (iterator.hasNext()) {
                    iterator.next().setTag(androidx.fragment.R.id.fragment_container_view_tag, tag);
                }
                return (Fragment) tag;
            }
            visited.add(view);
            ViewParent parent = view.getParent();
            if (parent instanceof View) {
                view = (View) parent;
                continue;
            }
            view = null;
        }
        return null;
    }

    public final void fetchBitmap(String url, PairListener<Bitmap, Boolean> callback) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build();
        // Results arrive on the UI-thread immediate executor, so the adapter's callback code runs
        // on the main thread.
        Fresco.getImagePipeline().fetchDecodedImage(request, ApplicationDelegate.requireApplication())
                .subscribe(new BitmapCallbackAdapter(callback), UiThreadImmediateExecutorService.getInstance());
    }

    @SuppressLint("CheckResult")
    public final void fetchGifBitmap(String url, PairListener<Bitmap, Boolean> callback) {
        // FetchBitmapFunction maps the URL to a Bitmap on the io scheduler, and the result is
        // delivered on the main thread. Success and error go to handlers built around callback.
        // The returned Disposable is dropped, which is what the CheckResult suppression covers.
        Observable<String> source = Observable.just(url);
        Function1 firstFrameLoader = new FetchBitmapFunction(url);
        Observable<Bitmap> observable = source.map(value -> mapToBitmap(firstFrameLoader, value))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Function1 onSuccess = new BitmapSuccessHandler(callback);
        Consumer<Bitmap> successConsumer = value -> acceptNext(onSuccess, value);
        Function1 onError = new BitmapErrorHandler(callback);
        observable.subscribe(successConsumer, value -> acceptError(onError, value));
    }

    @NotNull
    public final String findCachedUrl(@NotNull String url) {
        try {
            // A copy is iterated so additions made on EXECUTOR do not disturb the loop, and any
            // failure, copying included, falls back to the given URL. Matching here is by
            // substring, not prefix as in doLoadImage, and among several matches the HashSet copy
            // picks in no defined order.
            HashSet<String> snapshot = new HashSet<>(INSTANCE.getURL_CACHE());
            for (String cached : snapshot) {
                if (StringsKt.contains(cached, url, false)) {
                    snapshot.clear();
                    return cached;
                }
            }
        } catch (Throwable ignored) {
        }
        return url;
    }

    public final ImageUtils$getFinalControllerListener$1 createFinalControllerListener(SimpleDraweeView view,
            BaseControllerListener<ImageInfo> listener, Lifecycle lifecycle) {
        // lifecycle may be null; setImageController passes one only when it removed an earlier
        // observer from a fragment's view lifecycle.
        return new ImageUtils$getFinalControllerListener$1(listener, lifecycle, view);
    }

    public final String buildOssResizeUrl(String url, int width) {
        String resizeParam = null;
        // res: URLs are returned untouched, and a non-blank configured OSS param replaces the
        // built-in one.
        if (StringsKt.startsWith(url, "res:", false)) {
            return url;
        }
        String size = getSizeBucket(width);
        ImageConfigService config = TheRouter.get(ImageConfigService.class);
        if (config != null) {
            String ossParam = config.getOssProcessParam();
            if (ossParam != null) {
                if (!StringsKt.isBlank(ossParam)) {
                    resizeParam = ossParam;
                }
                if (resizeParam == null) {
                    resizeParam = "?x-oss-process=image/resize";
                }
            } else {
                resizeParam = "?x-oss-process=image/resize";
            }
        } else {
            resizeParam = "?x-oss-process=image/resize";
        }
        String result = appendParamsToUrl(url, resizeParam + ",h_" + size + ",w_" + size);
        INSTANCE.addUrlToCache(result);
        return result;
    }

    public final String getSizeBucket(int width) {
        // A width above SIZE_80_DP gives 256, from SIZE_60_DP up gives 192, above SIZE_30_DP gives
        // 128, and anything else gives 64. So 0, or exactly SIZE_30_DP, gets 64, and exactly
        // SIZE_60_DP gets 192.
        return width > getSIZE_80_DP() ? "256" : width >= getSIZE_60_DP() ? "192" : width > getSIZE_30_DP() ? "128" : "64";
    }

    @Nullable
    public final String buildImageUrl(@Nullable String url, @Nullable Integer width, @Nullable Integer height,
            boolean supportsWebp) {
        String empty = "";
        // Null or empty gives an empty string.
        if (url == null || url.length() == 0) {
            return "";
        }
        // res: and .svg sources are returned as given and not recorded; other URLs are resized and
        // queued for URL_CACHE even when unchanged.
        if (!StringsKt.startsWith(url, "res:", false) && !StringsKt.endsWith(url, ".svg", false)) {
            url = buildResizedUrl(url, width, height, supportsWebp);
            addUrlToCache(url != null ? url : empty);
        }
        return url;
    }

    // Each of these getters forces its Lazy on the first call.
    public final ExecutorService getEXECUTOR() {
        return (ExecutorService) EXECUTOR$delegate.getValue();
    }

    public final BoundedSet<String> getURL_CACHE() {
        return (BoundedSet<String>) URL_CACHE$delegate.getValue();
    }

    public final int getSIZE_80_DP() {
        return ((Number) SIZE_80_DP$delegate.getValue()).intValue();
    }

    public final LruCache getMEMORY_CACHE() {
        return (LruCache) MEMORY_CACHE$delegate.getValue();
    }

    public final int getSIZE_60_DP() {
        return ((Number) SIZE_60_DP$delegate.getValue()).intValue();
    }

    public final int getDEFAULT_PLACEHOLDER_RES() {
        return ((Number) DEFAULT_PLACEHOLDER_RES$delegate.getValue()).intValue();
    }

    public final int getFAILURE_IMAGE_RES() {
        return ((Number) FAILURE_IMAGE_RES$delegate.getValue()).intValue();
    }

    public final int getRETRY_IMAGE_RES() {
        return ((Number) RETRY_IMAGE_RES$delegate.getValue()).intValue();
    }

    public final int getLOADING_IMAGE_RES() {
        return ((Number) LOADING_IMAGE_RES$delegate.getValue()).intValue();
    }

    public final int getSIZE_30_DP() {
        return ((Number) SIZE_30_DP$delegate.getValue()).intValue();
    }

    public final void addUrlToCache(String url) {
        // The addition runs as an EXECUTOR task, and cacheRemoteUrl then keeps only http URLs.
        getEXECUTOR().execute(() -> cacheRemoteUrl(url));
    }

    public final String resolveImageUrl(SimpleDraweeView view, String url, int sizePx, boolean supportsWebp,
            Postprocessor imageOption) {
        // The square OSS buckets are used when the loadedTagKey flag is TRUE and the cache is
        // enabled. Otherwise the general resize applies, where a fixed height from
        // loadImageFixedHeight's tag takes precedence over sizePx.
        boolean useOssResize = Intrinsics.areEqual(view.getTag(getDEFAULT_PLACEHOLDER_RES()), Boolean.TRUE);
        Object tag = view.getTag(getRETRY_IMAGE_RES());
        Integer height = tag instanceof Integer ? (Integer) tag : null;
        String cropParams = "";
        String result;
        if (useOssResize && !cacheDisabled) {
            result = buildOssResizeUrl(url, sizePx);
        } else {
            result = buildImageUrl(url, sizePx, height, supportsWebp);
            if (result == null) {
                result = "";
            }
        }
        if (imageOption instanceof AspectRatioRequestOption && sizePx > 0) {
            // For an AspectRatioRequestOption the crop height is sizePx divided by its ratio, e.g.
            // 300 / 1.5 = 200; a result of 0 or less adds nothing.
            int cropHeight = (int) (sizePx / ((AspectRatioRequestOption) imageOption).getAspectRatio());
            if (cropHeight > 0) {
                ImageConfigService config = TheRouter.get(ImageConfigService.class);
                String configCropParams;
                if (config != null) {
                    configCropParams = config.getCropParams();
                } else {
                    configCropParams = null;
                }
                if (configCropParams != null) {
                    cropParams = configCropParams;
                }
                // A URL with an OSS process string gets /crop,h_200 chained onto it. Otherwise the
                // configured crop params, if non-empty, are added as a query, and with none
                // nothing is added.
                if (StringsKt.contains(result, "s-process", false)) {
                    result = appendOssParam(result, "crop,h_" + cropHeight);
                } else if (cropParams.length() > 0) {
                    result = appendParamsToUrl(result, cropParams + ",h_" + cropHeight);
                }
            }
        }
        return result;
    }

    public final long getMaxCacheSize() {
        // Config value when present, otherwise the same 10 MiB as DEFAULT_CACHE_SIZE.
        ImageConfigService config = TheRouter.get(ImageConfigService.class);
        Long maxCacheSize;
        if (config != null) {
            maxCacheSize = config.getMaxCacheSize();
        } else {
            maxCacheSize = null;
        }
        if (maxCacheSize != null) {
            return maxCacheSize;
        }
        return 10485760L;
    }

    @NotNull
    public final String buildVideoSnapshotUrl(@NotNull String videoUrl, long offsetTime) {
        ImageConfigService config = TheRouter.get(ImageConfigService.class);
        CharSequence videoParams;
        if (config != null) {
            videoParams = config.getVideoParams();
        } else {
            videoParams = null;
        }
        // Configured video params are concatenated directly with no separator added, e.g. params P
        // and offset 5000 give videoUrl + P + ,t_5000,f_jpg,w_0,h_0,ar_auto. Without them the
        // built-in OSS snapshot query is used.
        return videoParams != null && videoParams.length() != 0
                ? new StringBuilder().append(videoUrl).append(config != null ? config.getVideoParams() : null)
                        .append(",t_").append(offsetTime).append(",f_jpg,w_0,h_0,ar_auto").toString()
                : videoUrl + "?x-oss-process=video/snapshot,t_" + offsetTime + ",f_jpg,w_0,h_0,ar_auto";
    }

    public final String appendOssParam(String url, String param) {
        // Empty URLs and null or blank params return the URL unchanged; the param is trimmed and
        // gets a leading / unless it already begins with / or a comma.
        if (url.length() != 0 && param != null && !StringsKt.isBlank(param)) {
            String trimmed = StringsKt.trim((CharSequence) param).toString();
            if (!StringsKt.startsWith(trimmed, "/", false) && !StringsKt.startsWith(trimmed, ",", false)) {
                trimmed = "/" + trimmed;
            }
            // Without an OSS process string the / is removed and the param goes in as a query,
            // e.g. a.png?crop,h_200. Otherwise it is chained directly: ...resize,w_100 plus
            // crop,h_200 gives ...resize,w_100/crop,h_200.
            if (!StringsKt.contains(url, "s-process", false) && !StringsKt.contains(url, "x-oss-process", false)) {
                url = appendParamsToUrl(url, StringsKt.removePrefix(trimmed, "/"));
            } else {
                url = url + trimmed;
            }
        }
        return url;
    }

    public final void setImageController(SimpleDraweeView view, String url, String cacheUrl, Postprocessor imageOption,
            boolean supportsWebp, BaseControllerListener<ImageInfo> listener, RequestListener imageRequestListener) {
        // An observer stored under image_lifecycle_observer is removed from its fragment's view
        // lifecycle and the tag is cleared. That lifecycle, or null when no observer, fragment or
        // view lifecycle is found, goes to the new controller listener.
        Object tag;
        if (view != null) {
            tag = view.getTag(R.id.image_lifecycle_observer);
        } else {
            tag = null;
        }
        LifecycleObserver observer;
        if (tag instanceof LifecycleObserver) {
            observer = (LifecycleObserver) tag;
        } else {
            observer = null;
        }
        Lifecycle lifecycle;
        if (observer != null) {
            // The catch also covers getViewLifecycleOwner, which throws when the fragment has no
            // view.
            try {
                Fragment fragment = findFragment(view);
                if (fragment != null) {
                    LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                    if (viewLifecycleOwner != null) {
                        lifecycle = viewLifecycleOwner.getLifecycle();
                    } else {
                        lifecycle = null;
                    }
                } else {
                    lifecycle = null;
                }
            } catch (Exception exception) {
                lifecycle = null;
            }
        } else {
            lifecycle = null;
        }
        if (observer != null) {
            if (lifecycle != null) {
                lifecycle.removeObserver(observer);
            }
            view.setTag(R.id.image_lifecycle_observer, null);
        }
        ImageUtils$getFinalControllerListener$1 controllerListener = createFinalControllerListener(view, listener, lifecycle);
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        // With webp on, the request skips Fresco's disk cache.
        if (supportsWebp) {
            builder.disableDiskCache();
        }
        builder.setPostprocessor(imageOption);
        if (imageRequestListener != null) {
            builder.setRequestListener(imageRequestListener);
        }
        ImageRequest request = builder.build();
        AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setImageRequest(request)
                .setControllerListener(controllerListener);
        // Show the previously cached variant as a low-res placeholder
        if (cacheUrl.length() > 0 && !Intrinsics.areEqual(cacheUrl, url)
                && !Intrinsics.areEqual(url, view != null ? view.getTag(R.id.loaded_image_url) : null)) {
            // Skipped when there is no cached variant, when it is the same URL, or when the
            // loaded_image_url tag shows this URL already went into the view. The tag is compared
            // before it is updated below.
            controllerBuilder.setLowResImageRequest(
                    ImageRequestBuilder.newBuilderWithSource(Uri.parse(cacheUrl)).setPostprocessor(imageOption).build());
        }
        AbstractDraweeController controller = controllerBuilder.build();
        if (view != null) {
            view.setController(controller);
        }
        if (view != null) {
            // Stored after the controller is set, for the low-res check on the next call.
            view.setTag(R.id.loaded_image_url, url);
        }
    }

    public final void prefetchImage(@NotNull String url, @Nullable Function1<? super Boolean, Unit> callback) {
        // An empty URL reports false at once on the caller's thread. Otherwise the image goes only
        // to the disk cache, and PrefetchListener receives the callback, which may be null.
        if (url.length() == 0) {
            if (callback != null) {
                callback.invoke(Boolean.FALSE);
            }
            return;
        }
        Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(url), ApplicationDelegate.requireApplication(),
                new PrefetchListener(callback));
    }

    public final void loadImage(@Nullable SimpleDraweeView draweeView, @Nullable String url, boolean supportsWebp,
            @Nullable Postprocessor imageOption, boolean markFailure, @Nullable BaseControllerListener<ImageInfo> listener,
            @Nullable RequestListener imageRequestListener) {
        // Returns right away; the work runs on EXECUTOR through loadImageAsync.
        loadImageAsync(draweeView, url, supportsWebp, imageOption, markFailure, listener, imageRequestListener);
    }

    public final void saveImageToGallery(@NotNull File imageFile, @Nullable String url, boolean isWebP,
            @Nullable Function1<? super Boolean, Unit> saveSuccess) {
        FileOutputStream outputStream = null;
        FileInputStream inputStream = null;
        try {
            // With isWebP the file is named from the MD5 of the current time in milliseconds plus
            // .png, and its bytes are copied unchanged. Otherwise the URL's last path segment is
            // the name.
            String fileName = isWebP ? Md5Utils.stringMd5(String.valueOf(System.currentTimeMillis())) + ".png"
                    : String.valueOf(Uri.parse(url).getLastPathSegment());
            // Saved under external storage Pictures/photoalbum/, which is created when missing; an
            // existing file with the same name is deleted first.
            String directory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/photoalbum/";
            File directoryFile = new File(directory);
            if (!directoryFile.exists()) {
                directoryFile.mkdirs();
            }
            File file = new File(directory, fileName);
            if (file.exists()) {
                file.delete();
            }
            inputStream = SentryFileInputStream.Factory.create(new FileInputStream(imageFile), imageFile);
            outputStream = SentryFileOutputStream.Factory.create(new FileOutputStream(file), file);
            // Copies in 1 KB chunks until read reports the end of the stream.
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Success is posted to the main thread, and then BitmapUtils.scanMediaFile is given
            // the new file; any exception before that posts the failure action instead.
            ThreadUtils.runOnMainThread(new SaveSuccessAction(saveSuccess));
            BitmapUtils.scanMediaFile(ApplicationDelegate.requireApplication(), file);
        } catch (Exception exception) {
            ThreadUtils.runOnMainThread(new SaveFailureAction(saveSuccess));
        } finally {
            // Closing errors are ignored, and the output is closed before the input.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public final void loadImageAsync(SimpleDraweeView draweeView, String url, boolean supportsWebp,
            Postprocessor imageOption, boolean markFailure, BaseControllerListener<ImageInfo> listener,
            RequestListener imageRequestListener) {
        // Null or empty URLs are ignored without touching the view; otherwise doLoadImage runs on
        // EXECUTOR, off the caller's thread.
        if (url == null || url.length() == 0) {
            return;
        }
        getEXECUTOR().execute(
                () -> doLoadImage(draweeView, markFailure, url, supportsWebp, imageOption, listener, imageRequestListener));
    }

    @JvmStatic
    public static void getImageClient$annotations() {
    }
}
