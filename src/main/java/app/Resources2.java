/*
 * Groups integer resource identifiers into nested holders by kind: drawables, view ids, layouts
 * and strings. Every field is a static final int with a literal value, so it is a compile-time
 * constant that javac copies into each class that reads it. Changing a value here only reaches
 * callers once they are recompiled, and the fields can serve as switch case labels. Within each
 * holder the values rise strictly in the naming order a–z, A–Z, a0–z0, A0–Z0, then a1 onward. No
 * two fields share a value, and the value ranges of the four holders do not overlap.
 */
package app;

public final class Resources2 {

    /**
     * Drawable identifiers, holding the lowest values of the four holders, all below those in Id.
     */
    public static final class Drawable2 {
        public static final int a = 2131230937;
        public static final int b = 2131231009;
        public static final int c = 2131231271;
        public static final int d = 2131232066;
        public static final int e = 2131232067;
        public static final int f = 2131232177;
        public static final int g = 2131232178;
        public static final int h = 2131232209;
        public static final int i = 2131232481;

    }

    /**
     * View identifiers, declared in pairs such as A then A0, although the two names of a pair sit
     * far apart in value. The value order runs through every single-letter name before any
     * suffixed one, so a new id keeps the ascending rule only if it is placed by value, not by its
     * position in this list.
     */
    public static final class Id {

        /**
         * A (2131362350) is larger than z (2131362337), because the uppercase run continues where
         * the lowercase run ends.
         */
        public static final int A = 2131362350;
        public static final int A0 = 2131364311;
        public static final int B = 2131362382;
        public static final int B0 = 2131364439;
        public static final int C = 2131362507;
        public static final int C0 = 2131364498;
        public static final int D = 2131362562;
        public static final int D0 = 2131364513;
        public static final int E = 2131362563;
        public static final int E0 = 2131364614;
        public static final int F = 2131362564;
        public static final int F0 = 2131364615;
        public static final int G = 2131362565;
        public static final int G0 = 2131364648;
        public static final int H = 2131362566;
        public static final int H0 = 2131364672;
        public static final int I = 2131362586;
        public static final int I0 = 2131364726;
        public static final int J = 2131362617;
        public static final int J0 = 2131364727;
        public static final int K = 2131362638;
        public static final int K0 = 2131364754;
        public static final int L = 2131362659;
        public static final int L0 = 2131364813;
        public static final int M = 2131362686;
        public static final int M0 = 2131364818;
        public static final int N = 2131362734;
        public static final int N0 = 2131364828;
        public static final int O = 2131362763;
        public static final int O0 = 2131365029;
        public static final int P = 2131362768;
        public static final int P0 = 2131365030;
        public static final int Q = 2131362949;
        public static final int Q0 = 2131365032;
        public static final int R = 2131363138;
        public static final int R0 = 2131365092;
        public static final int S = 2131363185;
        public static final int S0 = 2131365120;
        public static final int T = 2131363272;
        public static final int T0 = 2131365173;
        public static final int U = 2131363332;
        public static final int U0 = 2131365184;
        public static final int V = 2131363379;
        public static final int V0 = 2131365245;
        public static final int W = 2131363380;
        public static final int W0 = 2131365437;
        public static final int X = 2131363381;
        public static final int X0 = 2131365462;
        public static final int Y = 2131363382;
        public static final int Y0 = 2131365485;
        public static final int Z = 2131363413;
        public static final int Z0 = 2131365620;
        /**
         * Lowest value in Id; the lowercase single-letter names, not the uppercase ones, start the
         * ascending run.
         */
        public static final int a = 2131361814;
        public static final int a0 = 2131363414;
        /**
         * The a1, b1 and c1 names carry the largest values in Id.
         */
        public static final int a1 = 2131365740;
        public static final int b = 2131361815;
        public static final int b0 = 2131363439;
        public static final int b1 = 2131365741;
        public static final int c = 2131361816;
        public static final int c0 = 2131363511;
        public static final int c1 = 2131365745;
        public static final int d = 2131361817;
        public static final int d0 = 2131363524;
        public static final int e = 2131362018;
        public static final int e0 = 2131363525;
        public static final int f = 2131362091;
        public static final int f0 = 2131363555;
        public static final int g = 2131362165;
        public static final int g0 = 2131363556;
        public static final int h = 2131362167;
        public static final int h0 = 2131363557;
        public static final int i = 2131362168;
        public static final int i0 = 2131363558;
        public static final int j = 2131362169;
        public static final int j0 = 2131363559;
        public static final int k = 2131362170;
        public static final int k0 = 2131363560;
        public static final int l = 2131362171;
        public static final int l0 = 2131363561;
        public static final int m = 2131362172;
        public static final int m0 = 2131363562;
        public static final int n = 2131362173;
        public static final int n0 = 2131363669;
        public static final int o = 2131362174;
        public static final int o0 = 2131363993;
        public static final int p = 2131362175;
        public static final int p0 = 2131364026;
        public static final int q = 2131362176;
        public static final int q0 = 2131364027;
        public static final int r = 2131362177;
        public static final int r0 = 2131364028;
        public static final int s = 2131362178;
        public static final int s0 = 2131364029;
        public static final int t = 2131362179;
        public static final int t0 = 2131364030;
        public static final int u = 2131362180;
        public static final int u0 = 2131364031;
        public static final int v = 2131362181;
        public static final int v0 = 2131364037;
        public static final int w = 2131362182;
        public static final int w0 = 2131364120;
        public static final int x = 2131362183;
        public static final int x0 = 2131364202;
        public static final int y = 2131362281;
        public static final int y0 = 2131364210;
        public static final int z = 2131362337;
        public static final int z0 = 2131364224;

    }

    /**
     * Layout identifiers, above every Id value and below every Strings value, named a to p in
     * ascending value order.
     */
    public static final class Layout2 {

        public static final int a = 2131558459;
        public static final int b = 2131558582;
        public static final int c = 2131558727;
        public static final int d = 2131558754;
        public static final int e = 2131558755;
        public static final int f = 2131558769;
        public static final int g = 2131558779;
        public static final int h = 2131558811;
        public static final int i = 2131558838;
        public static final int j = 2131558893;
        public static final int k = 2131558895;
        public static final int l = 2131558938;
        public static final int m = 2131558945;
        public static final int n = 2131559373;
        public static final int o = 2131559374;
        public static final int p = 2131559504;

    }

    /**
     * String identifiers, the highest range of the four holders. The suffixed uppercase run stops
     * at I0, so A0 to I0 hold the largest values here.
     */
    public static final class Strings {

        /**
         * z is 2131886274 and A is 2131886275, so the uppercase run follows the lowercase one with
         * no gap.
         */
        public static final int A = 2131886275;
        public static final int A0 = 2131887241;
        public static final int B = 2131886277;
        public static final int B0 = 2131887242;
        public static final int C = 2131886279;
        public static final int C0 = 2131887244;
        public static final int D = 2131886280;
        public static final int D0 = 2131887245;
        public static final int E = 2131886281;
        public static final int E0 = 2131887287;
        public static final int F = 2131886330;
        public static final int F0 = 2131887390;
        public static final int G = 2131886389;
        public static final int G0 = 2131887409;
        public static final int H = 2131886390;
        public static final int H0 = 2131887417;
        public static final int I = 2131886489;
        public static final int I0 = 2131887421;
        public static final int J = 2131886530;
        public static final int K = 2131886535;
        public static final int L = 2131886606;
        public static final int M = 2131886685;
        public static final int N = 2131886697;
        public static final int O = 2131886698;
        public static final int P = 2131886699;
        public static final int Q = 2131886700;
        public static final int R = 2131886897;
        public static final int S = 2131886932;
        public static final int T = 2131886957;
        public static final int U = 2131886972;
        public static final int V = 2131886980;
        public static final int W = 2131887011;
        public static final int X = 2131887014;
        public static final int Y = 2131887060;
        public static final int Z = 2131887061;
        public static final int a = 2131886107;
        public static final int a0 = 2131887208;
        public static final int b = 2131886115;
        public static final int b0 = 2131887209;
        public static final int c = 2131886123;
        public static final int c0 = 2131887213;
        public static final int d = 2131886136;
        public static final int d0 = 2131887214;
        public static final int e = 2131886195;
        public static final int e0 = 2131887215;
        public static final int f = 2131886209;
        public static final int f0 = 2131887216;
        public static final int g = 2131886210;
        public static final int g0 = 2131887217;
        public static final int h = 2131886211;
        public static final int h0 = 2131887218;
        public static final int i = 2131886212;
        public static final int i0 = 2131887219;
        public static final int j = 2131886213;
        public static final int j0 = 2131887220;
        public static final int k = 2131886214;
        public static final int k0 = 2131887221;
        public static final int l = 2131886215;
        public static final int l0 = 2131887223;
        public static final int m = 2131886216;
        public static final int m0 = 2131887224;
        public static final int n = 2131886217;
        public static final int n0 = 2131887225;
        public static final int o = 2131886218;
        public static final int o0 = 2131887226;
        public static final int p = 2131886219;
        public static final int p0 = 2131887227;
        public static final int q = 2131886220;
        public static final int q0 = 2131887228;
        public static final int r = 2131886221;
        public static final int r0 = 2131887230;
        public static final int s = 2131886222;
        public static final int s0 = 2131887231;
        public static final int t = 2131886223;
        public static final int t0 = 2131887232;
        public static final int u = 2131886224;
        public static final int u0 = 2131887233;
        public static final int v = 2131886229;
        public static final int v0 = 2131887235;
        public static final int w = 2131886258;
        public static final int w0 = 2131887237;
        public static final int x = 2131886259;
        public static final int x0 = 2131887238;
        public static final int y = 2131886273;
        public static final int y0 = 2131887239;
        public static final int z = 2131886274;
        public static final int z0 = 2131887240;

    }
}
