/*
 * Models a typed resource value made of a size, a reserved short, a short type code and optional
 * data. Nested classes group the named short type codes and the flag and mask constants, and
 * toString prints all four fields.
 */
package app.format;

import org.jetbrains.annotations.Nullable;

public class ResValue {
    public int size;
    public short reserved;
    public short dataType;
    /**
     * Null when the value carries no data; toString then prints data=null.
     */
    @Nullable
    public ResValueData data;

    public static class ResDataTypes {
        public static final short typeNull = 0;
        public static final short typeReference = 1;
        public static final short typeAttribute = 2;
        public static final short typeString = 3;
        public static final short typeFloat = 4;
        public static final short typeDimension = 5;
        public static final short typeFraction = 6;
        /**
         * Integer codes run from 16 through 31 inclusive, bounded by typeFirstInt and typeLastInt,
         * and the four color codes 28 to 31 sit at the top of that range.
         */
        public static final short typeFirstInt = 16;
        public static final short typeIntDec = typeFirstInt;
        public static final short typeIntHex = 17;
        public static final short typeIntBoolean = 18;
        public static final short typeFirstColor = 28;
        public static final short typeIntColorArgb8 = typeFirstColor;
        public static final short typeIntColorRgb8 = 29;
        public static final short typeIntColorArgb4 = 30;
        public static final short typeIntColorRgb4 = 31;
        public static final short typeLastColor = typeIntColorRgb4;
        public static final short typeLastInt = typeIntColorRgb4;
    }
    public static class ResValueFlags {
        /**
         * Keeps the low four bits, e.g. 0x23 & typeMask is 3.
         */
        public static final short typeMask = 15;
        public static final short dataReference = 1;
        public static final short dataAttribute = 2;
        public static final short dataString = 3;
        public static final short dataFloat = 4;
        public static final short dataDimension = 5;
        public static final short kindNone = 0;
        public static final short kindFirst = 1;
        public static final short kindFour = 4;
        public static final short kindThree = 3;
        public static final short typeNone = 0;
        /**
         * Equals 0xFFFFFF, keeping the low 24 bits of an int.
         */
        public static final int dataMask = 16777215;
        public static final short dataNone = 0;
        public static final short formatNone = 0;
        public static final short formatOne = 1;
        public static final short formatTwo = 2;
        public static final short formatThree = 3;
        public static final short formatEight = 8;
    }

    @Override

    public String toString() {
        // The reserved field appears under the label res0 in the output.
        return "ResValue{size=" + size +
            ", res0=" + reserved +
            ", dataType=" + dataType +
            ", data=" + data +
            '}';
    }
}
