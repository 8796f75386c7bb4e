/*
 * Replaces the longest key found at the current position with its mapped value, using the keys and
 * length bounds gathered once in the constructor.
 */
package text.escape;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;

public class LookupTranslator extends CharSequenceTranslator {
    public final HashMap<String, CharSequence> lookupMap;
    public final int minLength;
    public final int maxLength;

    /**
     * Each pair maps seq[0] to seq[1], and a repeated key keeps the later value. With null or no
     * pairs, minLength stays Integer.MAX_VALUE and maxLength 0, so translateAt never matches.
     */
    public LookupTranslator(CharSequence[]... lookup) {
        lookupMap = new HashMap<>();
        int alterMinl = Integer.MAX_VALUE;
        int alterMaxl = 0;
        if (lookup != null) {
            for (CharSequence[] seq : lookup) {
                lookupMap.put(seq[0].toString(), seq[1]);
                int sz = seq[0].length();
                if (sz < alterMinl) {
                    alterMinl = sz;
                }
                if (sz > alterMaxl) {
                    alterMaxl = sz;
                }
            }
        }
        minLength = alterMinl;
        maxLength = alterMaxl;
    }

    @Override
    public int translateAt(CharSequence input, int index, Writer out) throws IOException {
        final int mxl = maxLength > input.length() - index ? input.length() - index : maxLength;
        // Tries lengths from the longest down, capped at the remaining input; with keys < and <<,
        // input <<x at 0 matches << and returns 2.
        for (int i = mxl; i >= minLength; i--) {
            CharSequence subSequence = input.subSequence(index, index + i);
            CharSequence rs = lookupMap.get(subSequence.toString());
            if (rs != null) {
                out.write(rs.toString());
                return i;
            }
        }
        return 0;
    }
}
