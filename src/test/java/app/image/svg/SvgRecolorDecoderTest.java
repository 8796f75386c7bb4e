/*
 * Checks that SvgRecolorDecoder draws an SVG's six-digit fill colour in the tint passed to its
 * constructor. A one-rectangle SVG is written to a temp file and wrapped in an EncodedImage that
 * opens the file whenever it is read. The image is then decoded and rendered onto a Canvas that
 * only records the paint colour of each drawPath call.
 */
package app.image.svg;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.facebook.imagepipeline.image.EncodedImage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An announcement icon's own colour is drawn in the tint the decoder is given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SvgRecolorDecoderTest {

    @Test
    public void sixDigitColourIsDrawnInTheTint() throws Exception {
        File icon = File.createTempFile("icon", ".svg");
        icon.deleteOnExit();
        Files.write(icon.toPath(), "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"10\" height=\"10\"><rect width=\"10\" height=\"10\" fill=\"#1a2b3c\"/></svg>".getBytes(StandardCharsets.UTF_8));
        // The supplier opens a fresh stream on each read, and it rethrows a missing file as an
        // unchecked exception because it cannot throw checked ones.
        EncodedImage encoded = new EncodedImage(() -> {
            try {
                return new FileInputStream(icon);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });

        // 0xFFFF0000 is opaque red in ARGB; the cast holds only if the decoder returns
        // SvgDecoder's image type.
        SvgDecoder.SvgImage image = (SvgDecoder.SvgImage) new SvgRecolorDecoder(0xFFFF0000).decode(encoded, 0, null, null);

        List<Integer> fills = new ArrayList<>();
        image.getSvg().renderToCanvas(new Canvas() {
            @Override
            public void drawPath(Path path, Paint paint) {
                fills.add(paint.getColor());
            }
        }, new RectF(0, 0, 10, 10));
        // The single rectangle must give exactly one path, drawn in the tint, so the file's own
        // colour 0x1a2b3c must not reach the paint.
        assertEquals(Collections.singletonList(0xFFFF0000), fills);
    }
}
