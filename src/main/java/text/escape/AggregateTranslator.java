/*
 * Tries its translators in array order at each position and returns the first nonzero consumed
 * count; when all return 0 the caller copies the code point itself.
 */
package text.escape;

import java.io.IOException;
import java.io.Writer;

public class AggregateTranslator extends CharSequenceTranslator {
    public final CharSequenceTranslator[] translators;

    public AggregateTranslator(CharSequenceTranslator... translators) {
        this.translators = translators;
    }

    @Override
    public int translateAt(CharSequence input, int index, Writer writer) throws IOException {
        for (CharSequenceTranslator translator : translators) {
            int consumed = translator.translateAt(input, index, writer);
            if (consumed != 0) {
                return consumed;
            }
        }
        return 0;
    }
}
