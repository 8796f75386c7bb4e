package app.image.svg;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import common.DecodedImage;
import common.EncodedData;
import common.ImageQuality;
import decoder.PictureDecoder;
import drawable.ImageDrawableFactory;
import format.ByteUtils;
import format.PictureFormat;
import interop.ExposedField;
import options.DecodeOptions;
import svg.SvgDocument;
import svg.SvgParsingException;

/**
 * Groups the SVG format pieces: header check, decoder, image wrapper and drawable factory.
 */
public final class SvgDecoder {
        public static final SvgDecoder INSTANCE = new SvgDecoder();
        public static final String SVG_TAG = "<svg";
        /**
         * Prefixes that are not <svg but may still start an SVG; SvgHeaderMatcher then looks for
         * <svg further in.
         */
        public static final byte[][] svgSignatures = {ByteUtils.asciiBytes("<?xml")};
        @ExposedField
        public static final PictureFormat svgFormat = new PictureFormat("SVG_FORMAT", "svg");
        
        /**
         * Draws a bitmap rendered from the SVG at the current bounds size, not the vector itself.
         */
        public static final class SvgBitmapDrawable extends Drawable {
                public final SvgDocument svg;
                public final Paint paint;
                public Bitmap cachedBitmap;
                
                public SvgBitmapDrawable(SvgDocument svg) {
                    super();
                    this.svg = svg;
                    paint = new Paint();
                }
                
                @Override
                public void draw(Canvas canvas) {
                    // Nothing is drawn until bounds with positive width and height have been set.
                    Bitmap bitmap = cachedBitmap;
                    if (bitmap != null) {
                        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
                    }
                }
                
                public final Bitmap renderBitmap(int width, int height) {
                    // ARGB_8888 keeps transparency and costs four bytes per pixel, so 200x100
                    // bounds take 80,000 bytes.
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    svg.render(canvas);
                    return bitmap;
                }
                
                @Override
                public void onBoundsChange(Rect bounds) {
                    super.onBoundsChange(bounds);
                    int width = bounds.width();
                    int height = bounds.height();
                    // Zero or negative bounds keep the previous bitmap; every real size change
                    // renders a new one.
                    if (width > 0 && height > 0) {
                        cachedBitmap = renderBitmap(width, height);
                    }
                }
                
                @Override
                public void setAlpha(int alpha) {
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
                    // The float size is truncated, so a width of 24.9 reports 24.
                    return (int) svg.getWidth();
                }
                
                @Override
                public int getIntrinsicHeight() {
                    return (int) svg.getHeight();
                }
        }
        
        /**
         * Turns SvgImage results into drawables and refuses every other image type.
         */
        public static final class SvgDrawableFactory implements ImageDrawableFactory {
                
                public SvgDrawableFactory() {
                    super();
                }
                
                @Override
                public Drawable createDrawable(DecodedImage image) {
                    // Relies on supportsImageType having accepted the image; any other type throws
                    // ClassCastException.
                    return new SvgBitmapDrawable(((SvgImage) image).getSvg());
                }
                
                @Override
                public boolean supportsImageType(DecodedImage image) {
                    return image instanceof SvgImage;
                }
        }
        
        public static final class SvgHeaderMatcher implements PictureFormat.HeaderChecker {
                public static final byte[] svgHeader = ByteUtils.asciiBytes("<svg");
                public static final SvgHeaderMatcherCompanion companion = new SvgHeaderMatcherCompanion();
                
                public SvgHeaderMatcher() {
                    super();
                }
                
                @Override
                public PictureFormat determineFormat(byte[] headerBytes, int headerLength) {
                    // Too few bytes to hold "<svg" leaves the format undecided.
                    if (headerLength < getHeaderSize()) {
                        return null;
                    }
                    if (ByteUtils.startsWith(headerBytes, svgHeader)) {
                        return svgFormat;
                    }
                    // 以 XML 声明开头时，需在头部中找到 <svg 标签
                    for (byte[] signature : svgSignatures) {
                        if (ByteUtils.startsWith(headerBytes, signature)) {
                            // Searches the whole header buffer, so <svg must appear within the
                            // bytes read, for example after an XML declaration.
                            if (ByteUtils.indexOf(headerBytes, headerBytes.length, svgHeader, svgHeader.length) > -1) {
                                return svgFormat;
                            }
                        }
                    }
                    // Neither prefix matched, or the declaration had no <svg within the header.
                    return null;
                }
                
                @Override
                public int getHeaderSize() {
                    return svgHeader.length;
                }
                
                /**
                 * Gives instance access to the shared svgHeader bytes.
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
         * Parses the stream as it is, without recoloring; a parse failure gives null.
         */
        public static final class SvgStaticDecoder implements PictureDecoder {
                
                public SvgStaticDecoder() {
                    super();
                }
                
                @Override
                public DecodedImage decode(EncodedData encodedImage, int length, ImageQuality qualityInfo, DecodeOptions options) {
                    SvgImage image;
                    try {
                        SvgDocument svg = SvgDocument.parse(encodedImage.getInputStream());
                        svg.setWidth("100%");
                        svg.setHeight("100%");
                        image = new SvgImage(svg);
                    } catch (SvgParsingException e) {
                        e.printStackTrace();
                        image = null;
                    }
                    return image;
                }
        }
        
        /**
         * Image wrapper for a parsed document; close only sets a flag and releases nothing.
         */
        public static final class SvgImage extends DecodedImage {
                public final SvgDocument svg;
                public boolean closed;
                
                public SvgImage(SvgDocument svg) {
                    super();
                    this.svg = svg;
                }
                
                public final SvgDocument getSvg() {
                    return svg;
                }
                
                @Override
                public int getWidth() {
                    // Size and byte count are reported as 0; drawable size comes from the document
                    // and the bounds instead.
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
                    closed = true;
                }
                
                @Override
                public boolean isClosed() {
                    return closed;
                }
        }
}
