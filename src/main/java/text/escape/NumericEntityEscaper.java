/*
 * Writes a code point as a decimal entity when it lies inside [start, end] with inclusive true, or
 * outside that range with inclusive false; the factory methods choose these bounds.
 */
package text.escape;

import java.io.IOException;
import java.io.Writer;

public class NumericEntityEscaper extends CodePointTranslator {
    public final int start;
    public final int end;
    public final boolean inclusive;

    public NumericEntityEscaper() {
        this(0, Integer.MAX_VALUE, true);
    }

    /**
     * Builds outside(0, codePoint): 0 through codePoint pass through and larger values are
     * escaped, so below(127) turns 169 into an entity.
     */
    public static NumericEntityEscaper below(int codePoint) {
        return outside(0, codePoint);
    }

    /**
     * Builds outside(codePoint, Integer.MAX_VALUE): only values below codePoint are escaped, so
     * above(32) turns 10 into an entity.
     */
    public static NumericEntityEscaper above(int codePoint) {
        return outside(codePoint, Integer.MAX_VALUE);
    }

    public static NumericEntityEscaper between(int codePointLow, int codePointHigh) {
        return new NumericEntityEscaper(codePointLow, codePointHigh, true);
    }

    public static NumericEntityEscaper outside(int codePointLow, int codePointHigh) {
        return new NumericEntityEscaper(codePointLow, codePointHigh, false);
    }

    public NumericEntityEscaper(int start, int end, boolean inclusive) {
        this.start = start;
        this.end = end;
        this.inclusive = inclusive;
    }
    @Override
    public boolean translateCodePoint(int codePoint, Writer out) throws IOException {
        if (this.inclusive) {
            if (codePoint < this.start || codePoint > this.end) {
                return false;
            }
        } else if (codePoint >= this.start && codePoint <= this.end) {
            return false;
        }
        // Decimal entity form, e.g. code point 169 becomes "&#169;".
        out.write("&#");
        out.write(Integer.toString(codePoint, 10));
        out.write(';');
        return true;
    }
}
