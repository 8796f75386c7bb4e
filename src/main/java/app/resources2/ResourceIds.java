/*
 * Holds only int constants, grouped into eight static nested classes. Nothing here computes
 * anything or keeps mutable state, so other code only reads these fields. Most fields have literal
 * initializers, which makes them compile-time constants that the Java compiler copies into each
 * class that refers to them. Every ViewIds and LayoutIds field, plus StringIds.bb and MenuIds.b,
 * is instead a blank final set in a static initializer block, so it is read from this class at run
 * time. Each nested class keeps its values in its own numeric range, and no two ranges overlap, so
 * a value from one group never equals a value from another.
 */
package app.resources2;

// @formatter:off
public final class ResourceIds {

    /**
     * Every field here except bb has a literal initializer. After changing one of those literals,
     * rebuild every class that reads it, because the compiler has already copied the old number
     * into those classes. The values run from 2131951620 for a up to 2131952805 for gb. They are
     * neither contiguous nor sorted in declaration order, so code must read each field by name and
     * must never derive one field's value from another's by adding an offset.
     */
    public static final class StringIds { // @formatter:on
        /**
         * The group opens with a run of nine consecutive values: a through i hold 2131951620
         * through 2131951628.
         */
        public static final int a = 2131951620;
        public static final int b = 2131951621;
        public static final int c = 2131951622;
        public static final int d = 2131951623;
        public static final int e = 2131951624;
        public static final int f = 2131951625;
        public static final int g = 2131951626;
        public static final int h = 2131951627;
        public static final int i = 2131951628;
        /**
         * j is 2131951632, four above i, so 2131951629 to 2131951631 are skipped; i plus 1 does
         * not give j.
         */
        public static final int j = 2131951632;
        public static final int k = 2131951636;
        public static final int l = 2131951637;
        public static final int m = 2131951638;
        public static final int n = 2131951639;
        public static final int o = 2131951640;
        public static final int p = 2131951641;
        public static final int q = 2131951642;
        public static final int r = 2131951643;
        /**
         * s (2131951645) is greater than t (2131951644) on the next line, so name order and value
         * order differ here. A search that assumes values rise in declaration order, such as a
         * binary search over these fields, would miss one of the two.
         */
        public static final int s = 2131951645;
        public static final int t = 2131951644;
        public static final int u = 2131951646;
        public static final int v = 2131951647;
        public static final int w = 2131951648;
        public static final int x = 2131951649;
        public static final int y = 2131951650;
        public static final int z = 2131951651;
        public static final int A = 2131951652;
        public static final int B = 2131951653;
        public static final int C = 2131951654;
        public static final int D = 2131951655;
        public static final int E = 2131951656;
        public static final int F = 2131951657;
        public static final int G = 2131951658;
        public static final int H = 2131951659;
        public static final int I = 2131951660;
        public static final int J = 2131951661;
        public static final int K = 2131951662;
        public static final int L = 2131951663;
        public static final int M = 2131951664;
        public static final int N = 2131951665;
        public static final int O = 2131951666;
        /**
         * P is 2131951668, two above O's 2131951666, so 2131951667 does not occur between them.
         */
        public static final int P = 2131951668;
        public static final int Q = 2131951669;
        public static final int R = 2131951670;
        public static final int S = 2131951671;
        public static final int T = 2131951672;
        public static final int U = 2131951673;
        public static final int V = 2131951674;
        public static final int W = 2131951675;
        public static final int X = 2131951676;
        public static final int Y = 2131951677;
        public static final int Z = 2131951678;
        public static final int a0 = 2131951679;
        public static final int b0 = 2131951680;
        public static final int c0 = 2131951681;
        public static final int d0 = 2131951682;
        public static final int e0 = 2131951683;
        public static final int f0 = 2131951684;
        public static final int g0 = 2131951685;
        public static final int h0 = 2131951686;
        public static final int i0 = 2131951687;
        public static final int j0 = 2131951688;
        public static final int k0 = 2131951689;
        public static final int l0 = 2131951690;
        public static final int m0 = 2131951691;
        public static final int n0 = 2131951692;
        public static final int o0 = 2131951693;
        /**
         * p0 is 2131951699, six above o0's 2131951693.
         */
        public static final int p0 = 2131951699;
        public static final int q0 = 2131951700;
        public static final int r0 = 2131951701;
        public static final int s0 = 2131951702;
        public static final int t0 = 2131951703;
        public static final int u0 = 2131951704;
        public static final int v0 = 2131951705;
        /**
         * w0 jumps to 2131951747, 42 above v0's 2131951705. Values starting from 2131951706 show
         * up again further down, beginning at F0.
         */
        public static final int w0 = 2131951747;
        public static final int x0 = 2131951749;
        public static final int y0 = 2131951750;
        public static final int z0 = 2131951751;
        public static final int A0 = 2131951757;
        public static final int B0 = 2131951758;
        public static final int C0 = 2131951759;
        public static final int D0 = 2131951760;
        public static final int E0 = 2131951761;
        /**
         * F0 falls back to 2131951706, below w0 through E0 just above it, so declaration order is
         * not numeric order across this stretch.
         */
        public static final int F0 = 2131951706;
        public static final int G0 = 2131951707;
        public static final int H0 = 2131951708;
        /**
         * I0 (2131951712) sits between H0 (2131951708) and J0 (2131951709). J0, K0 and L0 fill
         * 2131951709 to 2131951711, and M0 continues at 2131951713.
         */
        public static final int I0 = 2131951712;
        public static final int J0 = 2131951709;
        public static final int K0 = 2131951710;
        public static final int L0 = 2131951711;
        public static final int M0 = 2131951713;
        public static final int N0 = 2131951714;
        public static final int O0 = 2131951715;
        /**
         * P0 is 2131951719, while the next three fields, Q0, R0 and S0, hold 2131951716 to
         * 2131951718.
         */
        public static final int P0 = 2131951719;
        public static final int Q0 = 2131951716;
        public static final int R0 = 2131951717;
        public static final int S0 = 2131951718;
        public static final int T0 = 2131951727;
        public static final int U0 = 2131951728;
        public static final int V0 = 2131951729;
        public static final int W0 = 2131951730;
        /**
         * X0 (2131951735) comes before Y0 through b1 (2131951731 to 2131951734), and c1 resumes at
         * 2131951736.
         */
        public static final int X0 = 2131951735;
        public static final int Y0 = 2131951731;
        public static final int Z0 = 2131951732;
        public static final int a1 = 2131951733;
        public static final int b1 = 2131951734;
        public static final int c1 = 2131951736;
        public static final int d1 = 2131951737;
        public static final int e1 = 2131951738;
        public static final int f1 = 2131951739;
        public static final int g1 = 2131951740;
        /**
         * h1 (2131951745) is placed before i1 through l1, which hold the lower values 2131951741
         * to 2131951744.
         */
        public static final int h1 = 2131951745;
        public static final int i1 = 2131951741;
        public static final int j1 = 2131951742;
        public static final int k1 = 2131951743;
        public static final int l1 = 2131951744;
        /**
         * m1, n1 and o1 (2131951779 to 2131951781) sit above p1 (2131951769) and the fields after
         * it.
         */
        public static final int m1 = 2131951779;
        public static final int n1 = 2131951780;
        public static final int o1 = 2131951781;
        public static final int p1 = 2131951769;
        public static final int q1 = 2131951771;
        public static final int r1 = 2131951773;
        public static final int s1 = 2131951774;
        public static final int t1 = 2131951776;
        /**
         * u1 is 2131951790, while v1 through C1 below it hold 2131951782 to 2131951789.
         */
        public static final int u1 = 2131951790;
        public static final int v1 = 2131951782;
        public static final int w1 = 2131951783;
        public static final int x1 = 2131951784;
        public static final int y1 = 2131951785;
        public static final int z1 = 2131951786;
        public static final int A1 = 2131951787;
        public static final int B1 = 2131951788;
        public static final int C1 = 2131951789;
        /**
         * D1 (2131951810) precedes E1 through H1 (2131951806 to 2131951809), and I1 resumes at
         * 2131951811.
         */
        public static final int D1 = 2131951810;
        public static final int E1 = 2131951806;
        public static final int F1 = 2131951807;
        public static final int G1 = 2131951808;
        public static final int H1 = 2131951809;
        public static final int I1 = 2131951811;
        public static final int J1 = 2131951812;
        public static final int K1 = 2131951817;
        public static final int L1 = 2131951818;
        public static final int M1 = 2131951819;
        public static final int N1 = 2131951820;
        public static final int O1 = 2131951821;
        public static final int P1 = 2131951824;
        public static final int Q1 = 2131951825;
        /**
         * R1 and S1 (2131951831, 2131951832) come before T1 through X1 (2131951826 to 2131951830),
         * and Y1 continues at 2131951833.
         */
        public static final int R1 = 2131951831;
        public static final int S1 = 2131951832;
        public static final int T1 = 2131951826;
        public static final int U1 = 2131951827;
        public static final int V1 = 2131951828;
        public static final int W1 = 2131951829;
        public static final int X1 = 2131951830;
        public static final int Y1 = 2131951833;
        public static final int Z1 = 2131951834;
        public static final int a2 = 2131951835;
        public static final int b2 = 2131951837;
        public static final int c2 = 2131951838;
        public static final int d2 = 2131951839;
        public static final int e2 = 2131951840;
        public static final int f2 = 2131951841;
        public static final int g2 = 2131951842;
        public static final int h2 = 2131951843;
        public static final int i2 = 2131951844;
        public static final int j2 = 2131951845;
        public static final int k2 = 2131951846;
        public static final int l2 = 2131951847;
        public static final int m2 = 2131951848;
        public static final int n2 = 2131951849;
        public static final int o2 = 2131951850;
        public static final int p2 = 2131951851;
        public static final int q2 = 2131951852;
        public static final int r2 = 2131951853;
        public static final int s2 = 2131951854;
        public static final int t2 = 2131951855;
        public static final int u2 = 2131951856;
        public static final int v2 = 2131951857;
        public static final int w2 = 2131951858;
        public static final int x2 = 2131951859;
        public static final int y2 = 2131951860;
        public static final int z2 = 2131951861;
        public static final int A2 = 2131951862;
        public static final int B2 = 2131951863;
        public static final int C2 = 2131951864;
        public static final int D2 = 2131951865;
        public static final int E2 = 2131951866;
        public static final int F2 = 2131951867;
        public static final int G2 = 2131951868;
        public static final int H2 = 2131951869;
        public static final int I2 = 2131951870;
        public static final int J2 = 2131951871;
        public static final int K2 = 2131951872;
        /**
         * L2 is 2131951891, 19 above K2's 2131951872.
         */
        public static final int L2 = 2131951891;
        public static final int M2 = 2131951892;
        public static final int N2 = 2131951895;
        public static final int O2 = 2131951896;
        public static final int P2 = 2131951897;
        public static final int Q2 = 2131951898;
        public static final int R2 = 2131951899;
        public static final int S2 = 2131951901;
        public static final int T2 = 2131951903;
        public static final int U2 = 2131951906;
        public static final int V2 = 2131951911;
        public static final int W2 = 2131951912;
        public static final int X2 = 2131951913;
        public static final int Y2 = 2131951923;
        public static final int Z2 = 2131951925;
        public static final int a3 = 2131951926;
        /**
         * b3 is 2131951960, 34 above a3, and c3 jumps another 14 to 2131951974.
         */
        public static final int b3 = 2131951960;
        public static final int c3 = 2131951974;
        public static final int d3 = 2131951975;
        public static final int e3 = 2131951976;
        public static final int f3 = 2131951977;
        public static final int g3 = 2131951978;
        public static final int h3 = 2131951979;
        public static final int i3 = 2131951980;
        public static final int j3 = 2131951981;
        public static final int k3 = 2131951982;
        public static final int l3 = 2131951983;
        public static final int m3 = 2131951990;
        public static final int n3 = 2131951992;
        public static final int o3 = 2131951993;
        public static final int p3 = 2131951994;
        public static final int q3 = 2131951995;
        public static final int r3 = 2131951996;
        public static final int s3 = 2131951997;
        public static final int t3 = 2131952001;
        public static final int u3 = 2131952002;
        public static final int v3 = 2131952005;
        public static final int w3 = 2131952014;
        public static final int x3 = 2131952015;
        public static final int y3 = 2131952016;
        public static final int z3 = 2131952017;
        public static final int A3 = 2131952018;
        public static final int B3 = 2131952019;
        public static final int C3 = 2131952020;
        public static final int D3 = 2131952021;
        public static final int E3 = 2131952022;
        /**
         * F3 (2131952028) sits between E3 (2131952022) and G3 (2131952023), ahead of the values it
         * follows numerically.
         */
        public static final int F3 = 2131952028;
        public static final int G3 = 2131952023;
        public static final int H3 = 2131952024;
        public static final int I3 = 2131952025;
        public static final int J3 = 2131952026;
        public static final int K3 = 2131952027;
        public static final int L3 = 2131952029;
        public static final int M3 = 2131952030;
        public static final int N3 = 2131952032;
        public static final int O3 = 2131952044;
        public static final int P3 = 2131952045;
        public static final int Q3 = 2131952048;
        /**
         * R3 (2131952064) is followed by S3 through W3 at 2131952039 to 2131952043, then X3 at
         * 2131952065.
         */
        public static final int R3 = 2131952064;
        public static final int S3 = 2131952039;
        public static final int T3 = 2131952040;
        public static final int U3 = 2131952041;
        public static final int V3 = 2131952042;
        public static final int W3 = 2131952043;
        public static final int X3 = 2131952065;
        public static final int Y3 = 2131952066;
        /**
         * Z3 through e4 hold 2131952074 to 2131952079, and the next three fields drop back to
         * 2131952070, 2131952072 and 2131952073.
         */
        public static final int Z3 = 2131952074;
        public static final int a4 = 2131952075;
        public static final int b4 = 2131952076;
        public static final int c4 = 2131952077;
        public static final int d4 = 2131952078;
        public static final int e4 = 2131952079;
        public static final int f4 = 2131952070;
        public static final int g4 = 2131952072;
        public static final int h4 = 2131952073;
        /**
         * i4 through f5 form one unbroken run of 50 values, 2131952082 to 2131952131: i4 to z4 is
         * 18 values, A4 to Z4 is 26 and a5 to f5 is 6.
         */
        public static final int i4 = 2131952082;
        public static final int j4 = 2131952083;
        public static final int k4 = 2131952084;
        public static final int l4 = 2131952085;
        public static final int m4 = 2131952086;
        public static final int n4 = 2131952087;
        public static final int o4 = 2131952088;
        public static final int p4 = 2131952089;
        public static final int q4 = 2131952090;
        public static final int r4 = 2131952091;
        public static final int s4 = 2131952092;
        public static final int t4 = 2131952093;
        public static final int u4 = 2131952094;
        public static final int v4 = 2131952095;
        public static final int w4 = 2131952096;
        public static final int x4 = 2131952097;
        public static final int y4 = 2131952098;
        public static final int z4 = 2131952099;
        public static final int A4 = 2131952100;
        public static final int B4 = 2131952101;
        public static final int C4 = 2131952102;
        public static final int D4 = 2131952103;
        public static final int E4 = 2131952104;
        public static final int F4 = 2131952105;
        public static final int G4 = 2131952106;
        public static final int H4 = 2131952107;
        public static final int I4 = 2131952108;
        public static final int J4 = 2131952109;
        public static final int K4 = 2131952110;
        public static final int L4 = 2131952111;
        public static final int M4 = 2131952112;
        public static final int N4 = 2131952113;
        public static final int O4 = 2131952114;
        public static final int P4 = 2131952115;
        public static final int Q4 = 2131952116;
        public static final int R4 = 2131952117;
        public static final int S4 = 2131952118;
        public static final int T4 = 2131952119;
        public static final int U4 = 2131952120;
        public static final int V4 = 2131952121;
        public static final int W4 = 2131952122;
        public static final int X4 = 2131952123;
        public static final int Y4 = 2131952124;
        public static final int Z4 = 2131952125;
        public static final int a5 = 2131952126;
        public static final int b5 = 2131952127;
        public static final int c5 = 2131952128;
        public static final int d5 = 2131952129;
        public static final int e5 = 2131952130;
        public static final int f5 = 2131952131;
        /**
         * g5 through j5 step by 2 or 3 (2131952133, 2131952136, 2131952138, 2131952140), not by 1.
         */
        public static final int g5 = 2131952133;
        public static final int h5 = 2131952136;
        public static final int i5 = 2131952138;
        public static final int j5 = 2131952140;
        public static final int k5 = 2131952141;
        public static final int l5 = 2131952142;
        public static final int m5 = 2131952143;
        public static final int n5 = 2131952144;
        public static final int o5 = 2131952145;
        public static final int p5 = 2131952146;
        public static final int q5 = 2131952147;
        public static final int r5 = 2131952148;
        public static final int s5 = 2131952149;
        public static final int t5 = 2131952150;
        /**
         * u5 is 2131952174, 24 above t5.
         */
        public static final int u5 = 2131952174;
        public static final int v5 = 2131952185;
        public static final int w5 = 2131952186;
        public static final int x5 = 2131952187;
        public static final int y5 = 2131952188;
        /**
         * z5 is 2131952410, above every neighbour. A5 then drops back to 2131952312.
         */
        public static final int z5 = 2131952410;
        public static final int A5 = 2131952312;
        public static final int B5 = 2131952313;
        public static final int C5 = 2131952314;
        public static final int D5 = 2131952315;
        public static final int E5 = 2131952316;
        public static final int F5 = 2131952317;
        public static final int G5 = 2131952318;
        public static final int H5 = 2131952319;
        public static final int I5 = 2131952320;
        public static final int J5 = 2131952369;
        public static final int K5 = 2131952370;
        public static final int L5 = 2131952371;
        public static final int M5 = 2131952372;
        public static final int N5 = 2131952373;
        public static final int O5 = 2131952374;
        public static final int P5 = 2131952375;
        public static final int Q5 = 2131952376;
        public static final int R5 = 2131952377;
        /**
         * S5 through p6 form one unbroken run of 24 values, 2131952380 to 2131952403, after R5 at
         * 2131952377.
         */
        public static final int S5 = 2131952380;
        public static final int T5 = 2131952381;
        public static final int U5 = 2131952382;
        public static final int V5 = 2131952383;
        public static final int W5 = 2131952384;
        public static final int X5 = 2131952385;
        public static final int Y5 = 2131952386;
        public static final int Z5 = 2131952387;
        public static final int a6 = 2131952388;
        public static final int b6 = 2131952389;
        public static final int c6 = 2131952390;
        public static final int d6 = 2131952391;
        public static final int e6 = 2131952392;
        public static final int f6 = 2131952393;
        public static final int g6 = 2131952394;
        public static final int h6 = 2131952395;
        public static final int i6 = 2131952396;
        public static final int j6 = 2131952397;
        public static final int k6 = 2131952398;
        public static final int l6 = 2131952399;
        public static final int m6 = 2131952400;
        public static final int n6 = 2131952401;
        public static final int o6 = 2131952402;
        public static final int p6 = 2131952403;
        /**
         * q6 (2131952206) is lower than every value from A5 to p6 above it. This block carries on
         * upward from there, with its own local swaps.
         */
        public static final int q6 = 2131952206;
        public static final int r6 = 2131952207;
        public static final int s6 = 2131952208;
        public static final int t6 = 2131952209;
        public static final int u6 = 2131952210;
        /**
         * v6 (2131952213) comes before w6 and x6 (2131952211, 2131952212).
         */
        public static final int v6 = 2131952213;
        public static final int w6 = 2131952211;
        public static final int x6 = 2131952212;
        public static final int y6 = 2131952214;
        public static final int z6 = 2131952215;
        /**
         * A6 (2131952218) comes before B6 and C6 (2131952216, 2131952217).
         */
        public static final int A6 = 2131952218;
        public static final int B6 = 2131952216;
        public static final int C6 = 2131952217;
        public static final int D6 = 2131952219;
        public static final int E6 = 2131952220;
        public static final int F6 = 2131952221;
        public static final int G6 = 2131952222;
        /**
         * H6 (2131952225) comes before I6 and J6 (2131952223, 2131952224).
         */
        public static final int H6 = 2131952225;
        public static final int I6 = 2131952223;
        public static final int J6 = 2131952224;
        public static final int K6 = 2131952228;
        public static final int L6 = 2131952229;
        public static final int M6 = 2131952232;
        public static final int N6 = 2131952233;
        public static final int O6 = 2131952234;
        public static final int P6 = 2131952235;
        public static final int Q6 = 2131952236;
        public static final int R6 = 2131952237;
        /**
         * S6 is 2131952262, 25 above R6.
         */
        public static final int S6 = 2131952262;
        public static final int T6 = 2131952263;
        public static final int U6 = 2131952264;
        public static final int V6 = 2131952265;
        public static final int W6 = 2131952266;
        public static final int X6 = 2131952267;
        public static final int Y6 = 2131952268;
        public static final int Z6 = 2131952269;
        public static final int a7 = 2131952270;
        public static final int b7 = 2131952271;
        /**
         * c7 (2131952279) sits between b7 (2131952271) and d7 (2131952272). The same shape repeats
         * twice below, at n7 and C7.
         */
        public static final int c7 = 2131952279;
        public static final int d7 = 2131952272;
        public static final int e7 = 2131952273;
        public static final int f7 = 2131952274;
        public static final int g7 = 2131952275;
        public static final int h7 = 2131952276;
        public static final int i7 = 2131952277;
        public static final int j7 = 2131952278;
        public static final int k7 = 2131952280;
        public static final int l7 = 2131952281;
        public static final int m7 = 2131952282;
        /**
         * n7 (2131952290) sits between m7 (2131952282) and o7 (2131952283), and v7 resumes at
         * 2131952291.
         */
        public static final int n7 = 2131952290;
        public static final int o7 = 2131952283;
        public static final int p7 = 2131952284;
        public static final int q7 = 2131952285;
        public static final int r7 = 2131952286;
        public static final int s7 = 2131952287;
        public static final int t7 = 2131952288;
        public static final int u7 = 2131952289;
        public static final int v7 = 2131952291;
        public static final int w7 = 2131952292;
        public static final int x7 = 2131952293;
        public static final int y7 = 2131952294;
        public static final int z7 = 2131952295;
        public static final int A7 = 2131952296;
        public static final int B7 = 2131952297;
        /**
         * C7 (2131952305) sits between B7 (2131952297) and D7 (2131952298), and K7 resumes at
         * 2131952306.
         */
        public static final int C7 = 2131952305;
        public static final int D7 = 2131952298;
        public static final int E7 = 2131952299;
        public static final int F7 = 2131952300;
        public static final int G7 = 2131952301;
        public static final int H7 = 2131952302;
        public static final int I7 = 2131952303;
        public static final int J7 = 2131952304;
        public static final int K7 = 2131952306;
        public static final int L7 = 2131952307;
        public static final int M7 = 2131952308;
        public static final int N7 = 2131952309;
        public static final int O7 = 2131952310;
        /**
         * P7 is 2131952416, 106 above O7, and Q7 skips ahead another 7 to 2131952423.
         */
        public static final int P7 = 2131952416;
        public static final int Q7 = 2131952423;
        public static final int R7 = 2131952424;
        public static final int S7 = 2131952425;
        public static final int T7 = 2131952426;
        public static final int U7 = 2131952427;
        public static final int V7 = 2131952428;
        public static final int W7 = 2131952429;
        public static final int X7 = 2131952430;
        public static final int Y7 = 2131952431;
        public static final int Z7 = 2131952432;
        public static final int a8 = 2131952433;
        public static final int b8 = 2131952434;
        /**
         * c8 and d8 (2131952440, 2131952441) come before e8 through i8 (2131952435 to 2131952439).
         */
        public static final int c8 = 2131952440;
        public static final int d8 = 2131952441;
        public static final int e8 = 2131952435;
        public static final int f8 = 2131952436;
        public static final int g8 = 2131952437;
        public static final int h8 = 2131952438;
        public static final int i8 = 2131952439;
        /**
         * j8 through k9 form one unbroken run of 54 values, 2131952442 to 2131952495.
         */
        public static final int j8 = 2131952442;
        public static final int k8 = 2131952443;
        public static final int l8 = 2131952444;
        public static final int m8 = 2131952445;
        public static final int n8 = 2131952446;
        public static final int o8 = 2131952447;
        public static final int p8 = 2131952448;
        public static final int q8 = 2131952449;
        public static final int r8 = 2131952450;
        public static final int s8 = 2131952451;
        public static final int t8 = 2131952452;
        public static final int u8 = 2131952453;
        public static final int v8 = 2131952454;
        public static final int w8 = 2131952455;
        public static final int x8 = 2131952456;
        public static final int y8 = 2131952457;
        public static final int z8 = 2131952458;
        public static final int A8 = 2131952459;
        public static final int B8 = 2131952460;
        public static final int C8 = 2131952461;
        public static final int D8 = 2131952462;
        public static final int E8 = 2131952463;
        public static final int F8 = 2131952464;
        public static final int G8 = 2131952465;
        public static final int H8 = 2131952466;
        public static final int I8 = 2131952467;
        public static final int J8 = 2131952468;
        public static final int K8 = 2131952469;
        public static final int L8 = 2131952470;
        public static final int M8 = 2131952471;
        public static final int N8 = 2131952472;
        public static final int O8 = 2131952473;
        public static final int P8 = 2131952474;
        public static final int Q8 = 2131952475;
        public static final int R8 = 2131952476;
        public static final int S8 = 2131952477;
        public static final int T8 = 2131952478;
        public static final int U8 = 2131952479;
        public static final int V8 = 2131952480;
        public static final int W8 = 2131952481;
        public static final int X8 = 2131952482;
        public static final int Y8 = 2131952483;
        public static final int Z8 = 2131952484;
        public static final int a9 = 2131952485;
        public static final int b9 = 2131952486;
        public static final int c9 = 2131952487;
        public static final int d9 = 2131952488;
        public static final int e9 = 2131952489;
        public static final int f9 = 2131952490;
        public static final int g9 = 2131952491;
        public static final int h9 = 2131952492;
        public static final int i9 = 2131952493;
        public static final int j9 = 2131952494;
        public static final int k9 = 2131952495;
        /**
         * l9 through p9 step unevenly: 2131952498, 2131952501, 2131952505, 2131952507, 2131952508.
         */
        public static final int l9 = 2131952498;
        public static final int m9 = 2131952501;
        public static final int n9 = 2131952505;
        public static final int o9 = 2131952507;
        public static final int p9 = 2131952508;
        /**
         * q9 is 2131952645, 137 above p9.
         */
        public static final int q9 = 2131952645;
        public static final int r9 = 2131952646;
        public static final int s9 = 2131952647;
        public static final int t9 = 2131952648;
        public static final int u9 = 2131952649;
        public static final int v9 = 2131952650;
        public static final int w9 = 2131952651;
        public static final int x9 = 2131952652;
        public static final int y9 = 2131952653;
        public static final int z9 = 2131952654;
        public static final int A9 = 2131952655;
        /**
         * B9 is 2131952657, so 2131952656 is skipped after A9.
         */
        public static final int B9 = 2131952657;
        public static final int C9 = 2131952658;
        public static final int D9 = 2131952659;
        /**
         * E9 is 2131952662, three above D9.
         */
        public static final int E9 = 2131952662;
        public static final int F9 = 2131952663;
        public static final int G9 = 2131952664;
        public static final int H9 = 2131952665;
        public static final int I9 = 2131952666;
        public static final int J9 = 2131952667;
        public static final int K9 = 2131952668;
        public static final int L9 = 2131952669;
        public static final int M9 = 2131952670;
        public static final int N9 = 2131952671;
        public static final int O9 = 2131952672;
        public static final int P9 = 2131952673;
        public static final int Q9 = 2131952674;
        public static final int R9 = 2131952675;
        public static final int S9 = 2131952676;
        public static final int T9 = 2131952677;
        public static final int U9 = 2131952678;
        /**
         * V9 (2131952683) sits before W9 through Z9 (2131952679 to 2131952682).
         */
        public static final int V9 = 2131952683;
        public static final int W9 = 2131952679;
        public static final int X9 = 2131952680;
        public static final int Y9 = 2131952681;
        public static final int Z9 = 2131952682;
        /**
         * aa is 2131952689, six above the highest value so far in this block, V9.
         */
        public static final int aa = 2131952689;
        public static final int ba = 2131952690;
        public static final int ca = 2131952691;
        public static final int da = 2131952692;
        public static final int ea = 2131952693;
        public static final int fa = 2131952694;
        public static final int ga = 2131952695;
        public static final int ha = 2131952697;
        public static final int ia = 2131952698;
        public static final int ja = 2131952699;
        /**
         * ka (2131952704) sits between ja (2131952699) and la (2131952700), and oa continues at
         * 2131952705.
         */
        public static final int ka = 2131952704;
        public static final int la = 2131952700;
        public static final int ma = 2131952701;
        public static final int na = 2131952702;
        public static final int oa = 2131952705;
        public static final int pa = 2131952707;
        public static final int qa = 2131952708;
        public static final int ra = 2131952709;
        public static final int sa = 2131952711;
        public static final int ta = 2131952713;
        public static final int ua = 2131952714;
        public static final int va = 2131952717;
        public static final int wa = 2131952718;
        public static final int xa = 2131952719;
        public static final int ya = 2131952727;
        public static final int za = 2131952728;
        public static final int Aa = 2131952729;
        public static final int Ba = 2131952730;
        public static final int Ca = 2131952731;
        public static final int Da = 2131952733;
        public static final int Ea = 2131952734;
        public static final int Fa = 2131952736;
        public static final int Ga = 2131952737;
        public static final int Ha = 2131952738;
        public static final int Ia = 2131952739;
        public static final int Ja = 2131952740;
        public static final int Ka = 2131952741;
        public static final int La = 2131952742;
        public static final int Ma = 2131952743;
        public static final int Na = 2131952744;
        public static final int Oa = 2131952746;
        public static final int Pa = 2131952749;
        public static final int Qa = 2131952750;
        public static final int Ra = 2131952753;
        /**
         * Sa is 2131952764, eleven above Ra.
         */
        public static final int Sa = 2131952764;
        public static final int Ta = 2131952765;
        public static final int Ua = 2131952766;
        public static final int Va = 2131952767;
        public static final int Wa = 2131952768;
        public static final int Xa = 2131952770;
        public static final int Ya = 2131952772;
        public static final int Za = 2131952773;
        public static final int ab = 2131952774;
        /**
         * bb has no initializer, so it is a blank final that the static block below sets to
         * 2131952777, one below cb. Because it is not a constant variable, bb cannot serve as a
         * switch case label or in other constant expressions. Each read of it goes to this class
         * at run time, and the first such read triggers initialization of StringIds.
         */
        public static final int bb;
        public static final int cb = 2131952778;
        public static final int db = 2131952790;
        public static final int eb = 2131952791;
        public static final int fb = 2131952797;
        /**
         * gb holds 2131952805, the highest value in StringIds.
         */
        public static final int gb = 2131952805;

        static {
            // Java requires this blank static final to be assigned exactly once before
            // initialization finishes, so removing or repeating this line is a compile error.
            bb = 2131952777;
        }
    }

    /**
     * All sixteen fields are blank finals set in the static block below. The first read of any of
     * them runs that block, and none of them can be used as a switch case label. Their values rise
     * in declaration order, from 2131361917 for a up to 2131365231 for p, with uneven gaps between
     * them.
     */
    public static final class ViewIds { // @formatter:on
        public static final int a;
        public static final int b;
        public static final int c;
        public static final int d;
        public static final int e;
        public static final int f;
        public static final int g;
        public static final int h;
        public static final int i;
        public static final int j;
        public static final int k;
        public static final int l;
        public static final int m;
        public static final int n;
        public static final int o;
        public static final int p;

        static {
            // Each blank final must be assigned here exactly once; adding a field without an
            // assignment line, or assigning one twice, fails to compile.
            a = 2131361917;
            b = 2131362201;
            c = 2131362275;
            d = 2131362553;
            // e and f (2131362639, 2131362640) are the only adjacent values in ViewIds; g is 115
            // above f.
            e = 2131362639;
            f = 2131362640;
            g = 2131362755;
            h = 2131363070;
            i = 2131363146;
            j = 2131363356;
            k = 2131363827;
            l = 2131363848;
            m = 2131364002;
            n = 2131364205;
            // o is 2131365201, 996 above n, and p is only 30 above o.
            o = 2131365201;
            p = 2131365231;
        }
    }

    /**
     * Both fields are literal compile-time constants, so callers compiled against them keep the
     * copied value until they are rebuilt. b is 96 above a.
     */
    public static final class DimenIds { // @formatter:on
        public static final int a = 2131165287;
        public static final int b = 2131165383;
    }

    /**
     * Seven literal constants rising in declaration order, from 2131230897 for a up to 2131232302
     * for g.
     */
    public static final class DrawableIds { // @formatter:on
        public static final int a = 2131230897;
        public static final int b = 2131231006;
        public static final int c = 2131231309;
        public static final int d = 2131231645;
        public static final int e = 2131231681;
        public static final int f = 2131231984;
        public static final int g = 2131232302;
    }

    /**
     * Six literal constants rising in declaration order. e and f are adjacent (2131100665,
     * 2131100666), as are none of the others.
     */
    public static final class ColorIds { // @formatter:on
        public static final int a = 2131100533;
        public static final int b = 2131100618;
        public static final int c = 2131100624;
        public static final int d = 2131100626;
        public static final int e = 2131100665;
        public static final int f = 2131100666;
    }

    /**
     * A single literal constant. Its value, 2130772027, is the lowest in the whole file.
     */
    public static final class AttributeIds { // @formatter:on
        public static final int a = 2130772027;
    }

    /**
     * Six blank finals set in the static block below, rising from 2131558436 for a up to
     * 2131559495 for f. Like ViewIds, they are read at run time, and the first read initializes
     * this class.
     */
    public static final class LayoutIds { // @formatter:on
        public static final int a;
        public static final int b;
        public static final int c;
        public static final int d;
        public static final int e;
        public static final int f;

        static {
            // The assignments run in declaration order; each field is set here exactly once, as
            // Java requires for a blank static final.
            a = 2131558436;
            b = 2131558450;
            c = 2131558592;
            d = 2131558941;
            e = 2131559320;
            f = 2131559495;
        }
    }

    /**
     * a is a literal compile-time constant, while b is a blank final set in the static block. b
     * holds a plus 1, but only a can appear where Java requires a constant expression, such as a
     * switch case label.
     */
    public static final class MenuIds { // @formatter:on
        public static final int a = 2131886610;
        public static final int b;

        static {
            // b is assigned 2131886611, exactly once, as Java requires for a blank static final.
            b = 2131886611;
        }
    }
}
