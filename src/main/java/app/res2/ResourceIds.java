/*
 * Holds the numeric ids that the app's code passes around for resources, grouped into nested
 * classes by kind: attributes, booleans, dimensions, drawables, view ids, an integer, layouts,
 * colors, a style, strings and styleables. Nothing here is computed, and every member is a
 * compile-time constant. javac copies each value into the classes that read it, so a changed value
 * reaches them only after they are recompiled. Apart from Styleable, the values of one nested
 * class never fall inside the range of another.
 */
package app.res2;

/**
 * 资源 Id 资源清单
 */
public final class ResourceIds {
    /**
     * Attribute ids, ascending from attrA to attrQ. Every value here except attrN is also written
     * out literally inside a Styleable array, so changing one here without changing its copy there
     * breaks the match.
     */
    public static final class Attr {
        public static final int attrA = 2130968633;
        public static final int attrB = 2130969119;
        public static final int attrC = 2130969121;
        public static final int attrD = 2130969122;
        public static final int attrE = 2130969123;
        public static final int attrF = 2130969124;
        public static final int attrG = 2130969125;
        public static final int attrH = 2130969126;
        public static final int attrI = 2130969127;
        public static final int attrJ = 2130969128;
        public static final int attrK = 2130969129;
        public static final int attrL = 2130969130;
        public static final int attrM = 2130969250;
        public static final int attrN = 2130969509;
        public static final int attrO = 2130969601;

        public static final int attrP = 2130969692;
        public static final int attrQ = 2130970039;
    }
    /**
     * Boolean resource ids. These, like the other nested classes, are plain int handles and carry
     * no boolean value themselves.
     */
    public static final class Bool {

        public static final int boolA = 2131099687;

        public static final int boolB = 2131099688;

        public static final int boolC = 2131100389;

        public static final int boolD = 2131100390;
    }
    /**
     * Dimension ids, ascending with gaps. For example, dimenN is 2131165811 and dimenO is
     * 2131165813, so neighbouring names are not always neighbouring numbers.
     */
    public static final class Dimen {

        public static final int dimenA = 2131165278;

        public static final int dimenB = 2131165279;

        public static final int dimenC = 2131165280;

        public static final int dimenD = 2131165281;

        public static final int dimenE = 2131165282;

        public static final int dimenF = 2131165283;

        public static final int dimenG = 2131165284;

        public static final int dimenH = 2131165805;

        public static final int dimenI = 2131165806;

        public static final int dimenJ = 2131165807;

        public static final int dimenK = 2131165808;

        public static final int dimenL = 2131165809;

        public static final int dimenM = 2131165810;

        public static final int dimenN = 2131165811;

        public static final int dimenO = 2131165813;

        public static final int dimenP = 2131165818;

        public static final int dimenQ = 2131165819;

        public static final int dimenR = 2131165821;

        public static final int dimenS = 2131165822;

        public static final int dimenT = 2131165823;

        public static final int dimenU = 2131165824;

        public static final int dimenV = 2131165825;
    }
    /**
     * Twelve drawable ids in one run with no gaps: drawableA is 2131232350, each following letter
     * adds one, and drawableL ends at 2131232361.
     */
    public static final class Drawable2 {

        public static final int drawableA = 2131232350;

        public static final int drawableB = 2131232351;

        public static final int drawableC = 2131232352;

        public static final int drawableD = 2131232353;

        public static final int drawableE = 2131232354;

        public static final int drawableF = 2131232355;

        public static final int drawableG = 2131232356;

        public static final int drawableH = 2131232357;

        public static final int drawableI = 2131232358;

        public static final int drawableJ = 2131232359;

        public static final int drawableK = 2131232360;

        public static final int drawableL = 2131232361;
    }
    /**
     * View ids in three ascending runs: idUpperA to idUpperZ, idLowerA to idLowerZ, and the
     * idLower...0 names. The runs are interleaved in the source rather than sorted by value, so
     * their order has to be read from the numbers, not from the layout of the file.
     */
    public static final class Id {

        public static final int idUpperA = 2131361848;

        public static final int idUpperB = 2131361849;

        public static final int idUpperC = 2131361850;

        public static final int idUpperD = 2131361851;

        public static final int idUpperE = 2131361852;

        public static final int idUpperF = 2131361853;

        public static final int idUpperG = 2131361854;

        public static final int idUpperH = 2131361875;

        public static final int idUpperI = 2131361877;

        public static final int idUpperJ = 2131361878;

        public static final int idUpperK = 2131361886;

        public static final int idUpperL = 2131361900;

        public static final int idUpperM = 2131362073;

        public static final int idUpperN = 2131362187;

        public static final int idUpperO = 2131362366;

        public static final int idUpperP = 2131362692;

        public static final int idUpperQ = 2131363043;

        public static final int idUpperR = 2131363415;

        public static final int idUpperS = 2131363438;

        public static final int idUpperT = 2131363507;

        public static final int idUpperU = 2131363548;

        public static final int idUpperV = 2131363550;

        public static final int idUpperW = 2131363551;

        public static final int idUpperX = 2131363552;

        public static final int idUpperY = 2131363553;

        public static final int idUpperZ = 2131363755;

        /**
         * idLowerA to idLowerZ form one unbroken run from 2131361822 to 2131361847, all below
         * idUpperA at 2131361848, so the lower-case group sorts first.
         */
        public static final int idLowerA = 2131361822;

        /**
         * Each idLower...0 value lies above idUpperZ at 2131363755. The run stops at idLowerX0,
         * with no Y0 or Z0.
         */
        public static final int idLowerA0 = 2131363757;

        public static final int idLowerB = 2131361823;

        public static final int idLowerB0 = 2131364106;

        public static final int idLowerC = 2131361824;

        public static final int idLowerC0 = 2131364124;

        public static final int idLowerD = 2131361825;

        public static final int idLowerD0 = 2131364125;

        public static final int idLowerE = 2131361826;

        public static final int idLowerE0 = 2131364126;

        public static final int idLowerF = 2131361827;

        public static final int idLowerF0 = 2131364608;

        public static final int idLowerG = 2131361828;

        public static final int idLowerG0 = 2131364610;


        public static final int idLowerH = 2131361829;

        public static final int idLowerH0 = 2131365071;

        public static final int idLowerI = 2131361830;

        public static final int idLowerI0 = 2131365072;

        public static final int idLowerJ = 2131361831;

        public static final int idLowerJ0 = 2131365073;

        public static final int idLowerK = 2131361832;

        public static final int idLowerK0 = 2131365074;

        public static final int idLowerL = 2131361833;

        public static final int idLowerL0 = 2131365075;

        public static final int idLowerM = 2131361834;

        public static final int idLowerM0 = 2131365076;

        public static final int idLowerN = 2131361835;

        public static final int idLowerN0 = 2131365077;

        public static final int idLowerO = 2131361836;

        public static final int idLowerO0 = 2131365078;


        public static final int idLowerP = 2131361837;

        public static final int idLowerP0 = 2131365080;

        public static final int idLowerQ = 2131361838;

        public static final int idLowerQ0 = 2131365081;

        public static final int idLowerR = 2131361839;

        public static final int idLowerR0 = 2131365083;

        public static final int idLowerS = 2131361840;

        public static final int idLowerS0 = 2131365084;


        public static final int idLowerT = 2131361841;

        public static final int idLowerT0 = 2131365085;

        public static final int idLowerU = 2131361842;

        public static final int idLowerU0 = 2131365103;

        public static final int idLowerV = 2131361843;

        public static final int idLowerV0 = 2131365105;

        public static final int idLowerW = 2131361844;

        public static final int idLowerW0 = 2131365156;


        public static final int idLowerX = 2131361845;

        public static final int idLowerX0 = 2131365174;

        public static final int idLowerY = 2131361846;

        public static final int idLowerZ = 2131361847;
    }
    /**
     * Inside ResourceIds this nested class hides java.lang.Integer, so code in this file that
     * needs the standard class must use its full name.
     */
    public static final class Integer {

        public static final int integerA = 2131427377;
    }
    /**
     * Layout ids. layoutA sits far below the rest, which lie between 2131559463 and 2131559477.
     */
    public static final class Layout2 {

        public static final int layoutA = 2131558537;

        public static final int layoutB = 2131559463;

        public static final int layoutC = 2131559464;

        public static final int layoutD = 2131559471;

        public static final int layoutE = 2131559472;

        public static final int layoutF = 2131559476;

        public static final int layoutG = 2131559477;
    }
    public static final class Color2 {
        public static final int colorA = 2131623936;
        public static final int colorB = 2131623937;
    }
    public static final class Style {

        public static final int styleA = 2131887327;
    }
    /**
     * String ids, ascending with gaps, for example strB at 2131952131 followed by strC at
     * 2131952133.
     */
    public static final class Str {
        public static final int strA = 2131952130;
        public static final int strB = 2131952131;

        public static final int strC = 2131952133;

        public static final int strD = 2131952136;

        public static final int strE = 2131952138;

        public static final int strF = 2131952496;

        public static final int strG = 2131952497;
    }
    /**
     * Each int[] lists attribute ids in a fixed order, and each plain int is an index into one of
     * those arrays. The compiler does not tie an index to its array, so an index used with the
     * wrong array reads the wrong slot or goes out of bounds. final fixes only the array
     * reference; the elements stay writable and must be treated as read-only.
     */
    public static final class Styleable {

        /**
         * Holds attrO then attrP, so index 0 selects attrO and index 1 selects attrP.
         */
        public static final int[] styleableArrayA = { 2130969601, 2130969692 };

        public static final int styleableLowerB = 0;

        public static final int styleableLowerC = 1;

        /**
         * Five entries: the first three are not among the Attr constants here, and the last two
         * equal attrA and attrM. Valid indices run from 0 to 4.
         */
        public static final int[] styleableArrayD = { 16843173, 16843551, 16844359, 2130968633, 2130969250 };

        public static final int styleableUpperD = 0;

        public static final int styleableUpperE = 1;

        public static final int styleableUpperF = 2;

        public static final int styleableUpperG = 3;

        public static final int styleableUpperH = 4;

        /**
         * Seven entries equal to attrC through attrI in order, so indices 0 to 6 are valid and
         * index 0 reads attrC.
         */
        public static final int[] styleableArrayJ = { 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127 };

        public static final int styleableUpperI = 5;

        public static final int styleableLowerE = 0;

        public static final int styleableLowerF = 1;

        public static final int styleableLowerG = 2;

        public static final int styleableLowerH = 3;

        public static final int styleableLowerI = 4;

        public static final int styleableLowerK = 0;

        public static final int styleableLowerL = 1;

        public static final int styleableUpperJ = 6;

        public static final int styleableUpperK = 7;

        public static final int styleableUpperL = 8;

        public static final int styleableUpperM = 9;

        /**
         * Index 10 is in range only for styleableArrayUpperC, which has twelve entries; every
         * other array here holds at most ten.
         */
        public static final int styleableUpperN = 10;

        public static final int styleableLowerM = 2;

        public static final int styleableLowerN = 3;

        public static final int styleableLowerO = 4;

        public static final int styleableLowerP = 5;

        public static final int styleableLowerQ = 6;

        /**
         * Ten entries: five values outside the Attr constants, then attrB, attrJ, attrK, attrL and
         * attrQ at positions 5 to 9. Index 5 therefore reads attrB.
         */
        public static final int[] styleableArrayR = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969119, 2130969128, 2130969129, 2130969130, 2130970039 };

        public static final int styleableLowerS = 0;

        public static final int styleableLowerT = 1;

        public static final int styleableLowerU = 2;

        public static final int styleableLowerV = 3;

        public static final int styleableLowerW = 4;

        public static final int styleableLowerX = 5;

        public static final int styleableLowerY = 6;

        public static final int styleableLowerZ = 7;

        /**
         * Index 11 is in range only for styleableArrayUpperC.
         */
        public static final int styleableUpperO = 11;

        /**
         * Twelve entries, none of them among the Attr constants declared here, so indices 0 to 11
         * are valid.
         */
        public static final int[] styleableArrayUpperC = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

        public static final int styleableUpperQ = 0;

        /**
         * Two entries. Its first value, 16843173, is also the first entry of styleableArrayD, so
         * one attribute id can sit in more than one array.
         */
        public static final int[] styleableArrayUpperP = { 16843173, 16844052 };

        public static final int styleableUpperA = 8;

        public static final int styleableUpperB = 9;

        public static final int styleableUpperR = 1;
    }

}
