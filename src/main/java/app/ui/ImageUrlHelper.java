/*
 * Builds resize URLs for images on two specific hosts and holds one Picasso client whose memory
 * cache is a lazily created LruCache. getResizedUrl reads the ImageView's layout sizes, and uses
 * the parent's sizes when the view has no positive size and one side is MATCH_PARENT. It then
 * calls toResizedUrl, which returns the URL unchanged for other hosts or unusable sizes.
 * appendSuffix then adds a plain resize for GIFs, or webp conversion plus resize for any other
 * image.
 */
package app.ui;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import app.extensions.AppGlobals;
import app.extensions.ExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmStatic;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

import kotlin.text.StringsKt;

/**
 * 图片服务 URL 缩放参数拼接
 */
public final class ImageUrlHelper {

    /**
     * clientLazy reaches the cache through this instance, so Picasso and getCache share one
     * LruCache.
     */
    public static final ImageUrlHelper INSTANCE = new ImageUrlHelper();

    public static final String GIF_SUFFIX = ".gif";
    public static final String WEBP_RESIZE_PARAMS = "?x-oss-process=image/format,webp/resize,m_mfit";
    public static final String RESIZE_PARAMS = "?x-oss-process=image/resize,m_mfit";
    public static final String HOST_PRIMARY = "img-one.example";
    public static final String HOST_SECONDARY = "img-two.example";

    /**
     * Created on first getValue; 5 * 1024 * 1024 gives a limit of 5,242,880 bytes.
     */
    public static final Lazy<LruCache> cacheLazy = LazyKt.lazy(() -> new LruCache(5 * 1024 * 1024));
    /**
     * Built on the first getClient call, which also forces cacheLazy through getCache.
     */
    public static final Lazy<Picasso> clientLazy = LazyKt.lazy(() -> new Picasso.Builder(AppGlobals.INSTANCE.getApp())
            .memoryCache(ImageUrlHelper.INSTANCE.getCache())
            .build());

    public final LruCache getCache() {
        return cacheLazy.getValue();
    }

    public final String resizeSuffix(int targetWidth, int targetHeight) {
        // Negative sizes are clamped to zero, e.g. (300, -2) gives RESIZE_PARAMS + ",w_300,h_0".
        int width = targetWidth < 0 ? 0 : targetWidth;
        int height = targetHeight < 0 ? 0 : targetHeight;
        return RESIZE_PARAMS + ",w_" + width + ",h_" + height;
    }

    public final String webpResizeSuffix(int targetWidth, int targetHeight) {
        int width = targetWidth < 0 ? 0 : targetWidth;
        int height = targetHeight < 0 ? 0 : targetHeight;
        return WEBP_RESIZE_PARAMS + ",w_" + width + ",h_" + height;
    }

    /**
     * Example: ("a.jpg", 200, 100) returns "a.jpg" + WEBP_RESIZE_PARAMS + ",w_200,h_100"; (0, -1)
     * returns "a.jpg" unchanged.
     */
    public final String appendSuffix(String originalUrl, int targetWidth, int targetHeight) {
        if (targetWidth <= 0 && targetHeight <= 0) {
            // 不缩放处理
            return originalUrl;
        }
        // When StringsKt.endsWith holds for GIF_SUFFIX, only the resize is applied. Every other URL is also
        // converted to webp.
        if (StringsKt.endsWith(originalUrl, GIF_SUFFIX, false)) {
            // The suffix check is case-sensitive, so only a lowercase ".gif" ending takes this
            // branch.
            return originalUrl + resizeSuffix(targetWidth, targetHeight);
        }
        return originalUrl + webpResizeSuffix(targetWidth, targetHeight);
    }

    /**
     * 拼接 OSS 图片处理参数，返回拼接后URL
     *
     * @param originalUrl    原图片链接
     * @param targetWidth    图片显示宽度
     * @param targetHeight   图片显示高度
     */
    @JvmStatic
    public static final String toResizedUrl(String originalUrl, int targetWidth, int targetHeight) {
        // Relative or host-less strings yield a null host and are returned unchanged.
        String host = Uri.parse(originalUrl).getHost();
        if (host == null) {
            return originalUrl;
        }
        // Substring match, so any host that contains either name qualifies.
        if (!kotlin.text.StringsKt.contains(host, HOST_PRIMARY, false)
                && !kotlin.text.StringsKt.contains(host, HOST_SECONDARY, false)) {
            return originalUrl;
        }
        // Both sizes being zero or negative means the view was not measured yet, so the URL is
        // returned as is instead of building a "w_0,h_0" URL.
        if (!(targetWidth > 0 || targetHeight > 0)) {
            ExtensionsKt.noOpCheck("please check imageView width", true);
            return originalUrl;
        }
        return INSTANCE.appendSuffix(originalUrl, targetWidth, targetHeight);
    }

    /**
     * 按 ImageView 的尺寸获取缩放后的图片链接
     *
     * @param originalUrl         原图片链接
     * @param imageView           显示的 ImageView
     */
    @JvmStatic
    public static final String getResizedUrl(String originalUrl, ImageView imageView) {
        // Missing layout params count as -2, the value of WRAP_CONTENT.
        int viewWidth = imageView.getLayoutParams() != null ? imageView.getLayoutParams().width : -2;
        int viewHeight = imageView.getLayoutParams() != null ? imageView.getLayoutParams().height : -2;

        // 尺寸未定且含 MATCH_PARENT 时，改用父布局的尺寸
        if ((viewWidth <= 0 && viewHeight <= 0) && (viewWidth == -1 || viewHeight == -1)) {
            // Example: width -1 with height -2 takes the parent's sizes; a parent that is not a
            // View leaves both values as they are, and they then fail the check below.
            ViewParent parent = imageView.getParent();
            if (parent instanceof View) {
                View grandView = (View) parent;
                ViewGroup.LayoutParams params = grandView.getLayoutParams();
                if (params == null) {
                    // The parent has no layout params to use, so no resize is possible.
                    return originalUrl;
                }
                viewWidth = params.width;
                viewHeight = params.height;
            }
        }

        // One positive side is enough; the other side may still be -1 or -2 and ends up as 0 in
        // the suffix.
        if (viewWidth > 0 || viewHeight > 0) {
            return toResizedUrl(originalUrl, viewWidth, viewHeight);
        }
        return originalUrl;
    }

    /**
     * 获取图片加载实例
     */
    public static final Picasso getClient() {
        return clientLazy.getValue();
    }

}
