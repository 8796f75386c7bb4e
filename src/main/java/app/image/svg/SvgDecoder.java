/*
 * Adds SVG support to the Fresco image pipeline. SvgHeaderMatcher recognizes SVG bytes and tags
 * them with svgFormat, SvgStaticDecoder parses them with AndroidSVG into an SvgImage, and
 * SvgDrawableFactory turns that SvgImage into an SvgBitmapDrawable. The drawable rasterizes the
 * parsed document into a bitmap whenever its bounds change and afterwards only copies that bitmap,
 * so nothing appears until it has a non-empty size. The checker, decoder and factory are linked
 * only through the svgFormat object and the SvgImage type.
 */
package app.image.svg;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.drawable.DrawableFactory;
import com.facebook.imageformat.ImageFormatCheckerUtils;
import com.facebook.imageformat.ImageFormat;
import kotlin.jvm.JvmField;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

public final class SvgDecoder {
        public static final SvgDecoder INSTANCE = new SvgDecoder();
        public static final String SVG_TAG = "<svg";
        /**
         * Prefixes other than the svg tag that SvgHeaderMatcher accepts, but only when a '<svg'
         * tag also occurs in the header bytes; it holds just the XML declaration.
         */
        public static final byte[][] svgSignatures = {ImageFormatCheckerUtils.asciiBytes("<?xml")};
        @JvmField
        public static final ImageFormat svgFormat = new ImageFormat("SVG_FORMAT", "svg");
        
        /**
         * Draws a cached raster copy of the SVG sized to its bounds, so alpha and color filter
         * work through paint on that bitmap rather than on the SVG.
         */
        public static final class SvgBitmapDrawable extends Drawable {
                public final SVG svg;
                public final Paint paint;
                /**
                 * Null until onBoundsChange sees a positive width and height; each later such
                 * change replaces it with a newly allocated bitmap.
                 */
                public Bitmap cachedBitmap;
                
                public SvgBitmapDrawable(SVG svg) {
                    super();
                    this.svg = svg;
                    paint = new Paint();
                }
                
                @Override
                public void draw(Canvas canvas) {
                    Bitmap bitmap = cachedBitmap;
                    if (bitmap != null) {
                        // Drawn unscaled at the canvas origin, because the bitmap was already
                        // rendered at the bounds' width and height.
                        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
                    }
                }
                
                public final Bitmap renderBitmap(int width, int height) {
                    // ARGB_8888 keeps transparent regions transparent and costs 4 bytes per pixel,
                    // e.g. bounds of 200x100 allocate 80,000 bytes.
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // Both decoders here set the document width and height to '100%' before the
                    // drawable receives the SVG.
                    svg.renderToCanvas(canvas);
                    return bitmap;
                }
                
                @Override
                public void onBoundsChange(Rect bounds) {
                    super.onBoundsChange(bounds);
                    int width = bounds.width();
                    int height = bounds.height();
                    // Bitmap.createBitmap rejects a zero or negative size, so empty bounds are
                    // skipped and any earlier bitmap stays in use.
                    if (width > 0 && height > 0) {
                        cachedBitmap = renderBitmap(width, height);
                    }
                }
                
                @Override
                public void setAlpha(int alpha) {
                    // Kept on the paint used by draw, so the change applies without re-rendering
                    // the SVG.
                    paint.setAlpha(alpha);
                }
                
                @Override
                public void setColorFilter(ColorFilter colorFilter) {
                    paint.setColorFilter(colorFilter);
                }
                
                // PixelFormat.TRANSLUCENT
                @Override
                public int getOpacity() {
                    return -3;
                }
                
                @Override
                public int getIntrinsicWidth() {
                    // The float document width is truncated toward zero, e.g. 24.9 becomes 24.
                    return (int) svg.getDocumentWidth();
                }
                
                @Override
                public int getIntrinsicHeight() {
                    return (int) svg.getDocumentHeight();
                }
        }
        
        public static final class SvgDrawableFactory implements DrawableFactory {
                
                public SvgDrawableFactory() {
                    super();
                }
                
                @Override
                public Drawable createDrawable(CloseableImage image) {
                    // Unchecked cast, valid only for images that supportsImageType accepts; any
                    // other CloseableImage throws ClassCastException.
                    return new SvgBitmapDrawable(((SvgImage) image).getSvg());
                }
                
                @Override
                public boolean supportsImageType(CloseableImage image) {
                    return image instanceof SvgImage;
                }
        }
        
        /**
         * Decides from the leading bytes of encoded data whether it is SVG.
         */
        public static final class SvgHeaderMatcher implements ImageFormat.FormatChecker {
                public static final byte[] svgHeader = ImageFormatCheckerUtils.asciiBytes("<svg");
                public static final SvgHeaderMatcherCompanion companion = new SvgHeaderMatcherCompanion();
                
                public SvgHeaderMatcher() {
                    super();
                }
                
                @Override
                public ImageFormat determineFormat(byte[] headerBytes, int headerLength) {
                    // With fewer bytes than the four-byte '<svg' pattern, nothing can be decided,
                    // so no format is claimed.
                    if (headerLength < getHeaderSize()) {
                        return null;
                    }
                    if (ImageFormatCheckerUtils.startsWithPattern(headerBytes, svgHeader)) {
                        return svgFormat;
                    }
                    // 以 XML 声明开头时，需在头部中找到 <svg 标签
                    for (byte[] signature : svgSignatures) {
                        if (ImageFormatCheckerUtils.startsWithPattern(headerBytes, signature)) {
                            // Example: a header of '<?xml version="1.0"?><svg ...' matches; an XML
                            // header without '<svg' in headerBytes falls through to null.
                            if (ImageFormatCheckerUtils.indexOfPattern(headerBytes, headerBytes.length, svgHeader, svgHeader.length) > -1) {
                                return svgFormat;
                            }
                        }
                    }
                    return null;
                }
                
                @Override
                public int getHeaderSize() {
                    // Minimum header length this checker needs: the 4 bytes of '<svg'.
                    return svgHeader.length;
                }
                
                /**
                 * Exposes svgHeader through an instance accessor and holds no state of its own.
                 */
                public static final class SvgHeaderMatcherCompanion {
                        
                        public SvgHeaderMatcherCompanion() {
                            super();
                        }
                        
                        public final byte[] getSvgHeader() {
                            return svgHeader;
                        }
                }
        }
        
        /**
         * Parses the whole encoded stream; length, quality info and decode options play no part.
         */
        public static final class SvgStaticDecoder implements ImageDecoder {
                
                public SvgStaticDecoder() {
                    super();
                }
                
                @Override
                public CloseableImage decode(EncodedImage encodedImage, int length, QualityInfo qualityInfo, ImageDecodeOptions options) {
                    SvgImage image;
                    try {
                        SVG svg = SVG.getFromInputStream(encodedImage.getInputStream());
                        // Percentages replace any width and height written in the file, so the
                        // size comes from the canvas SvgBitmapDrawable renders into.
                        svg.setDocumentWidth("100%");
                        svg.setDocumentHeight("100%");
                        image = new SvgImage(svg);
                    } catch (SVGParseException e) {
                        e.printStackTrace();
                        image = null;
                    }
                    return image;
                }
        }
        
        /**
         * Wraps the parsed SVG and reports zero width, height and byte size; pixels exist only in
         * SvgBitmapDrawable's cached bitmap.
         */
        public static final class SvgImage extends CloseableImage {
                public final SVG svg;
                public boolean closed;
                
                public SvgImage(SVG svg) {
                    super();
                    this.svg = svg;
                }
                
                public final SVG getSvg() {
                    return svg;
                }
                
                @Override
                public int getWidth() {
                    return 0;
                }
                
                @Override
                public int getHeight() {
                    return 0;
                }
                
                @Override
                public int getSizeInBytes() {
                    return 0;
                }
                
                @Override
                public void close() {
                    // Only sets the flag; the SVG reference is kept and nothing is released.
                    closed = true;
                }
                
                @Override
                public boolean isClosed() {
                    return closed;
                }
        }
}
