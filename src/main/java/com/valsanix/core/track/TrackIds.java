/*
 * Holds named string constants in two families, TOKEN_ and TOKEN_LOWER_, each split into runs by
 * letter and suffix. Every TOKEN field is a public static final String set from a literal, so
 * javac treats it as a compile-time constant and copies the literal into each class that reads it.
 * A changed value reaches those classes only after they are recompiled. The fields are static, so
 * reading them needs no instance.
 */
package com.valsanix.core.track;

public final class TrackIds {
    /**
     * Created eagerly when the class initializes. It carries no state, because every other field
     * is static.
     */
    @org.jetbrains.annotations.NotNull
    public static final TrackIds INSTANCE = new TrackIds();
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_A = "28ymvh";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_B = "d32gle";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_C = "iutluc";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_D = "9my7lw";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_E = "mjeoy5";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_F = "b33ta2";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_G = "e3ai1d";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_H = "dz3gbd";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_I = "p34mn3";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_J = "23tkqk";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_K = "mbh1nk";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_L = "6ua2k2";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_M = "xq6sqw";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_N = "mx77ct";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_O = "edyq95";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_P = "bq5nds";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_Q = "mklr6p";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_R = "unue83";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_S = "hktsr7";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_T = "2862r2";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_U = "aqzrp8";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_V = "etwt5b";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_W = "7sfwqd";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_X = "dgbl3l";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_Y = "vmaaoo";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_Z = "em4m9o";
    /**
     * Second run of the first family, TOKEN_A0 through TOKEN_Z0. The compiler rejects a duplicate
     * field name but not a duplicate value, so two names holding the same string would both
     * compile.
     */
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_A0 = "37l8qn";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_B0 = "ssfveh";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_C0 = "y3xqtk";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_D0 = "9xsvyz";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_E0 = "j0xfhi";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_F0 = "w4g959";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_G0 = "ljpa5p";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_H0 = "u6preq";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_I0 = "cjn2j7";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_J0 = "h6931n";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_K0 = "co48o1";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_L0 = "u84vjc";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_M0 = "l3j7p3";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_N0 = "7jsm4i";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_O0 = "wrzyzz";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_P0 = "65kwe4";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_Q0 = "3ocuyp";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_R0 = "fw145m";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_S0 = "v6iz00";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_T0 = "mpfsv4";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_U0 = "nmysf2";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_V0 = "26falk";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_W0 = "fbq367";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_X0 = "lwsic3";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_Y0 = "cf5uv1";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_Z0 = "a811au";
    /**
     * Third run, TOKEN_A1 through TOKEN_Z1. Because these are compile-time constants, any of them
     * can serve as a case label in a switch on a String.
     */
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_A1 = "tiwne3";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_B1 = "ymafuf";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_C1 = "n8jxf0";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_D1 = "3y9dj2";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_E1 = "2msm60";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_F1 = "gyhsol";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_G1 = "l22odu";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_H1 = "xetzhd";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_I1 = "51fx3n";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_J1 = "lq201m";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_K1 = "y3bm7q";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_L1 = "gtokf2";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_M1 = "k8rlkv";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_N1 = "5obenj";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_O1 = "9q58la";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_P1 = "bv0j40";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_Q1 = "uqb2a0";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_R1 = "4s324o";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_S1 = "dhsczr";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_T1 = "o64ffx";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_U1 = "s5znua";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_V1 = "q5lqeu";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_W1 = "vtt7af";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_X1 = "ddebex";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_Y1 = "wnhbps";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_Z1 = "1gd82g";
    /**
     * Shortest run, TOKEN_A2 through TOKEN_F2, which ends the first family. Each value is its own
     * literal, so reordering fields changes nothing that callers read.
     */
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_A2 = "iu77mf";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_B2 = "55rkn9";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_C2 = "wijsqy";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_D2 = "jthskd";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_E2 = "zbvss8";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_F2 = "jhnuqp";

    /**
     * The second family opens with TOKEN_LOWER_A0, A1 and A2. There is no TOKEN_LOWER_A, so the
     * plain-letter run below starts at B.
     */
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_A0 = "gxubjr";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_A1 = "iqfwp7";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_A2 = "l88y1s";
    /**
     * Plain-letter run of the second family, TOKEN_LOWER_B through TOKEN_LOWER_Z. Reading any of
     * these constants does not initialize TrackIds, because the values are inlined; only touching
     * INSTANCE does.
     */
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_B = "1ix9o9";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_C = "jpcmv7";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_D = "7yvhc2";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_E = "4ftdcb";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_F = "48ocm0";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_G = "fmbxz9";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_H = "mn85nk";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_I = "10mof9";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_J = "cut63v";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_K = "9fk22o";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_L = "wk14qf";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_M = "atjmp8";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_N = "v0eju3";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_O = "7pdpot";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_P = "tv9r8z";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_Q = "wtlxkw";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_R = "fkp527";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_S = "b6l228";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_T = "ulltn7";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_U = "4uc6vi";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_V = "451zp2";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_W = "7eto74";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_X = "lndsth";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_Y = "d1tkg6";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_Z = "m6zktj";
    /**
     * Run from TOKEN_LOWER_B0 to TOKEN_LOWER_Z0; this run's A0 name is the one at the top of the
     * family.
     */
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_B0 = "altn0l";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_C0 = "m6rvim";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_D0 = "8z31aj";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_E0 = "lc9qm7";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_F0 = "goxi7n";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_G0 = "6nz5np";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_H0 = "5e944d";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_I0 = "isowie";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_J0 = "4hyrzm";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_K0 = "s1ar0n";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_L0 = "sc1jha";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_M0 = "bfx74w";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_N0 = "oy13ho";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_O0 = "v9xtil";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_P0 = "gvmx9z";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_Q0 = "vn69ds";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_R0 = "p4spdu";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_S0 = "uxum7d";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_T0 = "k615ek";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_U0 = "99ml8u";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_V0 = "bahuzr";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_W0 = "momum8";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_X0 = "iwjb30";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_Y0 = "rbj1qm";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_Z0 = "1xeztf";
    /**
     * Run from TOKEN_LOWER_B1 to TOKEN_LOWER_Z1; this run's A1 name is likewise at the top of the
     * family.
     */
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_B1 = "20vic2";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_C1 = "l08kqv";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_D1 = "nqzcpu";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_E1 = "d3y8u6";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_F1 = "tskx4l";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_G1 = "j6629r";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_H1 = "mo0nd6";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_I1 = "qkvdd1";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_J1 = "mtqrzw";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_K1 = "erp1m0";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_L1 = "dc17cq";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_M1 = "8c08rv";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_N1 = "mr7fc1";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_O1 = "r1x7ix";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_P1 = "j4noau";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_Q1 = "uzbr0z";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_R1 = "r51c15";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_S1 = "dla0hy";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_T1 = "czzsfr";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_U1 = "4qy1mz";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_V1 = "cdite6";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_W1 = "lklk29";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_X1 = "3w81ax";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_Y1 = "j4fnrn";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_Z1 = "juo0y1";
    /**
     * Last run, with the doubled suffix 11, from TOKEN_LOWER_B11 to TOKEN_LOWER_Z11. Names such as
     * TOKEN_LOWER_B1 and TOKEN_LOWER_B11 are separate fields, so a text search for one also finds
     * the other.
     */
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_B11 = "qyv3ln";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_C11 = "ptck9x";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_D11 = "nkghof";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_E11 = "houxc4";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_F11 = "2tc101";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_G11 = "1yn1yj";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_H11 = "qk1i1q";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_I11 = "u6gdhz";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_J11 = "sukt8c";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_K11 = "kk8d19";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_L11 = "3xtbv6";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_M11 = "mydmdw";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_N11 = "e184gd";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_O11 = "maa9gs";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_P11 = "d9yywt";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_Q11 = "j12zll";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_R11 = "dmleu6";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_S11 = "24qj29";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_T11 = "mbgsjl";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_U11 = "4gvhr3";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_V11 = "jo4fwm";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_W11 = "g3ma3t";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_X11 = "ynd0so";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_Y11 = "wb511z";
    @org.jetbrains.annotations.NotNull
    public static final String TOKEN_LOWER_Z11 = "n29ju0";
}
