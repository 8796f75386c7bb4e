/*
 * Decodes SVG data for Fresco after rewriting its colors as text. The stream is read fully as
 * UTF-8. Every hex color except pure white, and the word black, is replaced with the configured
 * color. When the top activity reports system dark mode, white is replaced with a fixed value. The
 * edited text is parsed with AndroidSVG and wrapped in SvgDecoder.SvgImage, which
 * SvgDecoder.SvgDrawableFactory accepts.
 */
package app.image.svg;

import android.app.Activity;

import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import androidx.annotation.ColorInt;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import kotlin.text.Regex;
import kotlin.text.Charsets;
import app.tracking.DarkModeManager;
import app.tracking.ExtensionsKt;
import app.utils.ActivityStack;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public final class SvgRecolorDecoder implements ImageDecoder {
        /**
         * Packed ARGB color int, turned into the replacement text by ExtensionsKt.toHexString.
         */
        public final int color;
        
        public SvgRecolorDecoder(@ColorInt int color) {
            super();
            this.color = color;
        }

        // 默认颜色为不透明黑色
        public SvgRecolorDecoder() {
            this(-16777216);
        }
        
        @Override
        public CloseableImage decode(EncodedImage encodedImage, int length, QualityInfo qualityInfo, ImageDecodeOptions options) {
            InputStream stream = encodedImage.getInputStream();
            SvgDecoder.SvgImage image = null;
            // A missing stream yields null before anything is read.
            if (stream == null) {
                return null;
            }
            Charset charset = Charsets.UTF_8;
            // UTF-8 is used here and again when re-encoding, so non-ASCII text survives the round
            // trip.
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
            String source;
            try {
                source = TextStreamsKt.readText(reader);
            } catch (Throwable e) {
                // closeFinally closes the reader while keeping the read failure as the exception
                // that is rethrown.
                CloseableKt.closeFinally(reader, e);
                throw e;
            }
            CloseableKt.closeFinally(reader, null);

            // 将除白色以外的颜色及 black 替换为指定颜色
            String hexColor = ExtensionsKt.toHexString(color);
            // Six-digit codes go first; the three-digit pattern's trailing lookahead stops it
            // matching the start of a longer code. Example: '#333' and '#a1b2c3' become the
            // configured color, while '#fff', '#FFFFFF' and 'blackish' stay unchanged.
            Regex longHexPattern = new Regex("(?i)#(?!FFFFFF)\\p{XDigit}{6}");
            Regex shortHexPattern = new Regex("(?i)#(?!FFF)\\p{XDigit}{3}(?!\\p{XDigit})");
            String recolored = new Regex("(?i)\\bblack\\b").replace(shortHexPattern.replace(longHexPattern.replace(source, hexColor), hexColor), hexColor);

            // 深色模式下将白色调暗
            Activity activity = ActivityStack.getTopActivity();
            // With no top activity, light mode is assumed and whites are kept.
            if (activity != null && DarkModeManager.INSTANCE.isSystemDarkMode(activity)) {
                Regex longWhitePattern = new Regex("(?i)#F{6}");
                Regex shortWhitePattern = new Regex("(?i)#F{3}(?!\\p{XDigit})");
                // Runs after recoloring, so it only meets whites left by the first pass; the
                // short-white lookahead keeps it off the '#FFFFFFE0' that the long-white pass has
                // just inserted.
                recolored = new Regex("(?i)\\bwhite\\b").replace(shortWhitePattern.replace(longWhitePattern.replace(recolored, "#FFFFFFE0"), "#FFFFFFE0"), "#FFFFFFE0");
            }

            try {
                byte[] bytes = recolored.getBytes(charset);
                SVG svg = SVG.getFromInputStream(new ByteArrayInputStream(bytes));
                svg.setDocumentWidth("100%");
                svg.setDocumentHeight("100%");
                image = new SvgDecoder.SvgImage(svg);
            } catch (SVGParseException e) {
                e.printStackTrace();
            }
            return image;
        }
}
