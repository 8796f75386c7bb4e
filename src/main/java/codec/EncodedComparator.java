/*
 * Orders objects by their encoded forms. Each argument goes through the StringEncoder's encode,
 * and the two results are cast to Comparable and compared, so the encoder must return values
 * comparable with each other. If either encoding throws EncodeException, the pair counts as equal
 * and 0 is returned.
 */
package codec;

import java.util.Comparator;

public class EncodedComparator implements Comparator {
    public final StringEncoder encoder;

    @Deprecated
    public EncodedComparator() {
        this(null);
    }

    public EncodedComparator(StringEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public int compare(Object src1, Object src2) {
        int result = 0;
        try {
            Comparable code1 = (Comparable) encoder.encode(src1);
            Comparable code2 = (Comparable) encoder.encode(src2);
            result = code1.compareTo(code2);
        } catch (EncodeException encodeException) {
            // values that cannot be encoded compare as equal
        }
        return result;
    }
}
