package app.image.svg;

import android.app.Activity;

import common.DecodedImage;
import common.EncodedData;
import common.ImageQuality;
import decoder.PictureDecoder;
import vote.StreamCloseUtilsKt;
import vote.TextStreamUtils;
import meta.ColorValue;
import options.DecodeOptions;
import svg.SvgDocument;
import svg.SvgParsingException;
import text.RegexPattern;
import text.TextCharsets;
import app.tracking.DarkModeManager;
import app.tracking.ExtensionsKt;
import app.utils.ActivityStack;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * Decoder that rewrites the SVG text before parsing, so every non-white color is drawn in one
 * tint.
 */
public final class SvgRecolorDecoder implements PictureDecoder {
        public final int color;
        
        public SvgRecolorDecoder(@ColorValue int color) {
            super();
            this.color = color;
        }

        // 默认颜色为不透明黑色
        public SvgRecolorDecoder() {
            this(-16777216);
        }
        
        @Override
        public DecodedImage decode(EncodedData encodedImage, int length, ImageQuality qualityInfo, DecodeOptions options) {
            InputStream stream = encodedImage.getInputStream();
            SvgDecoder.SvgImage image = null;
            // No stream means nothing to decode; null is returned, as on a parse failure.
            if (stream == null) {
                return null;
            }
            Charset charset = TextCharsets.DEFAULT;
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
            String source;
            try {
                // The whole document is read as text so the regex passes can rewrite it. The
                // reader is closed on both paths, and a read error is rethrown after closing.
                source = TextStreamUtils.readText(reader);
            } catch (Throwable e) {
                StreamCloseUtilsKt.closeFinally(reader, e);
                throw e;
            }
            StreamCloseUtilsKt.closeFinally(reader, null);

            // 将除白色以外的颜色及 black 替换为指定颜色
            String hexColor = ExtensionsKt.toHexString$default(color, false, 1, null);
            // Case-insensitive; the lookahead spares #FFFFFF, so #1a2b3c becomes the tint but
            // white stays white.
            RegexPattern longHexPattern = new RegexPattern("(?i)#(?!FFFFFF)\\p{XDigit}{6}");
            // Three-digit form, sparing #FFF.
            RegexPattern shortHexPattern = new RegexPattern("(?i)#(?!FFF)\\p{XDigit}{3}");
            // Word boundaries keep words such as blackboard from matching.
            String recolored = new RegexPattern("(?i)\\bblack\\b").replace(shortHexPattern.replace(longHexPattern.replace(source, hexColor), hexColor), hexColor);

            // 深色模式下将白色调暗
            Activity activity = ActivityStack.getTopActivity();
            // Runs after the tint, so only the whites it spared get dimmed; skipped when no
            // activity is on top.
            if (activity != null && DarkModeManager.Companion.isDarkMode(activity)) {
                RegexPattern longWhitePattern = new RegexPattern("(?i)#F{6}");
                RegexPattern shortWhitePattern = new RegexPattern("(?i)#F{3}");
                recolored = new RegexPattern("(?i)\\bwhite\\b").replace(shortWhitePattern.replace(longWhitePattern.replace(recolored, "#E0FFFFFF"), "#E0FFFFFF"), "#E0FFFFFF");
            }

            try {
                // Encoded with the same charset used for reading, so non-ASCII text round-trips.
                byte[] bytes = recolored.getBytes(charset);
                SvgDocument svg = SvgDocument.parse(new ByteArrayInputStream(bytes));
                svg.setWidth("100%");
                svg.setHeight("100%");
                image = new SvgDecoder.SvgImage(svg);
            } catch (SvgParsingException e) {
                e.printStackTrace();
            }
            return image;
        }
}
