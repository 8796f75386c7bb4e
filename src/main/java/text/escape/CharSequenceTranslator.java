/*
 * Drives escaping: translateTo walks the input, asking translateAt at each position how many code
 * points it consumed while writing a replacement, and copies the code point unchanged when it
 * answers 0.
 */
package text.escape;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Locale;

public abstract class CharSequenceTranslator {

    /**
     * Upper-case hex with a fixed English locale, so 255 gives FF whatever the default locale.
     */
    public static String toHex(int codepoint) {
        return Integer.toHexString(codepoint).toUpperCase(Locale.ENGLISH);
    }

    public final String translate(CharSequence input) {
        if (input == null) {
            return null;
        }
        try {
            StringWriter w = new StringWriter(input.length() * 2);
            translateTo(input, w);
            return w.toString();
        } catch (IOException ioe) {
            throw new RuntimeException(ioe);
        }
    }

    public final void translateTo(CharSequence input, Writer out) throws IOException {
        // The writer is checked before the input, so a null writer fails even for null input,
        // while null input with a writer writes nothing.
        if (out == null) {
            throw new IllegalArgumentException("The Writer must not be null");
        }
        if (input == null) {
            return;
        }
        int pos = 0;
        int len = input.length();
        while (pos < len) {
            int consumed = translateAt(input, pos, out);
            if (consumed == 0) {
                char[] c = Character.toChars(Character.codePointAt(input, pos));
                out.write(c);
                pos += c.length;
                continue;
            }
            // consumed counts code points, not chars: each step advances by that code point's char
            // count, so consuming one supplementary character moves pos by 2.
            for (int pt = 0; pt < consumed; pt++) {
                pos += Character.charCount(Character.codePointAt(input, pos));
            }
        }
    }

    public abstract int translateAt(CharSequence input, int index, Writer writer) throws IOException;

    public final CharSequenceTranslator with(CharSequenceTranslator... translators) {
        CharSequenceTranslator[] newArray = new CharSequenceTranslator[translators.length + 1];
        newArray[0] = this;
        System.arraycopy(translators, 0, newArray, 1, translators.length);
        return new AggregateTranslator(newArray);
    }
}
