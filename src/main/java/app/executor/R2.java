/*
 * Holds integer resource ids grouped by kind, plus attribute arrays with index constants that pick
 * entries from them; it only defines constants and has no behavior.
 */
package app.executor;

/** 存放资源引用常量 */
public final class R2 {

    public static final class string {
        public static final int string_7f13012f = 2131951919;
        public static final int string_7f130130 = 2131951920;
        public static final int string_7f130132 = 2131951922;
    }

    public static final class styleable {
        /**
         * Each index constant is a position in the attrs array with the same suffix:
         * index_7f0401d2 = 2 selects the third element, 2130969042, which equals attr_7f0401d2, so
         * these entries must keep this order or the indexes read the wrong attribute.
         */
        public static final int[] attrs_7f0401d0 = { 2130969040, 2130969041, 2130969042, 2130969043 };
        public static final int index_7f0401d0 = 0;
        public static final int index_7f0401d1 = 1;
        public static final int index_7f0401d2 = 2;
        public static final int index_7f0401d3 = 3;
        /**
         * Single-entry arrays pair with an index of 0, and each element matches the attr constant
         * with the same suffix, for example attrs_7f04035a holds attr_7f04035a.
         */
        public static final int[] attrs_7f04035a = { 2130969434 };
        public static final int index_7f04035a = 0;
        public static final int[] attrs_7f040134 = { 2130968884 };
        public static final int index_7f040134 = 0;
        public static final int[] attrs_7f040427 = { 2130969639 };
        public static final int index_7f040427 = 0;
        public static final int[] attrs_7f0404fc = { 2130969852 };
        public static final int index_7f0404fc = 0;
    }

    public static final class layout {
        public static final int layout_7f0d021f = 2131558943;
    }

    public static final class id {
        public static final int id_7f0a08cb = 2131364043;
        public static final int id_7f0a0f68 = 2131365736;
    }

    public static final class drawable {
        public static final int drawable_7f080410 = 2131231760;
        public static final int drawable_7f0804e5 = 2131231973;
        public static final int drawable_7f0804e8 = 2131231976;
    }

    public static final class attr {
        /**
         * These values repeat the entries of the attrs arrays above, so changing one here without
         * its matching array entry breaks the pairing.
         */
        public static final int attr_7f040134 = 2130968884;
        public static final int attr_7f0401d0 = 2130969040;
        public static final int attr_7f0401d1 = 2130969041;
        public static final int attr_7f0401d2 = 2130969042;
        public static final int attr_7f0401d3 = 2130969043;
        public static final int attr_7f04035a = 2130969434;
        public static final int attr_7f040427 = 2130969639;
        public static final int attr_7f0404fc = 2130969852;
    }
}
