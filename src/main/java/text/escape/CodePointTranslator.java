/*
 * Adapts per-code-point translation to translateAt: a true result from translateCodePoint counts
 * as one code point consumed, false as none.
 */
package text.escape;

import java.io.IOException;
import java.io.Writer;

public abstract class CodePointTranslator extends CharSequenceTranslator {

    @Override
    public final int translateAt(CharSequence input, int index, Writer out) throws IOException {
        return translateCodePoint(Character.codePointAt(input, index), out) ? 1 : 0;
    }

    public abstract boolean translateCodePoint(int codePoint, Writer out) throws IOException;
}
