/*
 * Drops unpaired surrogates: codePointAt merges valid pairs, so only lone halves match, and
 * reporting them consumed without writing removes them.
 */
package text.escape;

import java.io.IOException;
import java.io.Writer;

public class UnicodeUnpairedSurrogateRemover extends CodePointTranslator {
    @Override
    public boolean translateCodePoint(int codePoint, Writer out) throws IOException {
        return codePoint >= Character.MIN_SURROGATE && codePoint <= Character.MAX_SURROGATE;
    }
}
