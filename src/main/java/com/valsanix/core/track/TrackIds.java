package com.valsanix.core.track;

/**
 * Fixed tracking identifiers. Each is a six-character string of lowercase letters and digits.
 * Constant names are not derived from the values, so look a value up by its constant name. Each is
 * a compile-time constant, which the compiler copies into every class that reads it. Changing a
 * value therefore takes effect only after those classes are recompiled too.
 */
public final class TrackIds {
    @mh.d
    public static final TrackIds INSTANCE = new TrackIds();
    @mh.d
    public static final String TOKEN_A = "28ymvh";
    @mh.d
    public static final String TOKEN_B = "d32gle";
    @mh.d
    public static final String TOKEN_C = "iutluc";
    @mh.d
    public static final String TOKEN_D = "9my7lw";
    @mh.d
    public static final String TOKEN_E = "mjeoy5";
    @mh.d
    public static final String TOKEN_F = "b33ta2";
    @mh.d
    public static final String TOKEN_G = "e3ai1d";
    @mh.d
    public static final String TOKEN_H = "dz3gbd";
    @mh.d
    public static final String TOKEN_I = "p34mn3";
    @mh.d
    public static final String TOKEN_J = "23tkqk";
    @mh.d
    public static final String TOKEN_K = "mbh1nk";
    @mh.d
    public static final String TOKEN_L = "6ua2k2";
    @mh.d
    public static final String TOKEN_M = "xq6sqw";
    @mh.d
    public static final String TOKEN_N = "mx77ct";
    @mh.d
    public static final String TOKEN_O = "edyq95";
    @mh.d
    public static final String TOKEN_P = "bq5nds";
    @mh.d
    public static final String TOKEN_Q = "mklr6p";
    @mh.d
    public static final String TOKEN_R = "unue83";
    @mh.d
    public static final String TOKEN_S = "hktsr7";
    @mh.d
    public static final String TOKEN_T = "2862r2";
    @mh.d
    public static final String TOKEN_U = "aqzrp8";
    @mh.d
    public static final String TOKEN_V = "etwt5b";
    @mh.d
    public static final String TOKEN_W = "7sfwqd";
    @mh.d
    public static final String TOKEN_X = "dgbl3l";
    @mh.d
    public static final String TOKEN_Y = "vmaaoo";
    @mh.d
    public static final String TOKEN_Z = "em4m9o";
    @mh.d
    public static final String TOKEN_A0 = "37l8qn";
    @mh.d
    public static final String TOKEN_B0 = "ssfveh";
    @mh.d
    public static final String TOKEN_C0 = "y3xqtk";
    @mh.d
    public static final String TOKEN_D0 = "9xsvyz";
    @mh.d
    public static final String TOKEN_E0 = "j0xfhi";
    @mh.d
    public static final String TOKEN_F0 = "w4g959";
    @mh.d
    public static final String TOKEN_G0 = "ljpa5p";
    @mh.d
    public static final String TOKEN_H0 = "u6preq";
    @mh.d
    public static final String TOKEN_I0 = "cjn2j7";
    @mh.d
    public static final String TOKEN_J0 = "h6931n";
    @mh.d
    public static final String TOKEN_K0 = "co48o1";
    @mh.d
    public static final String TOKEN_L0 = "u84vjc";
    @mh.d
    public static final String TOKEN_M0 = "l3j7p3";
    @mh.d
    public static final String TOKEN_N0 = "7jsm4i";
    @mh.d
    public static final String TOKEN_O0 = "wrzyzz";
    @mh.d
    public static final String TOKEN_P0 = "65kwe4";
    @mh.d
    public static final String TOKEN_Q0 = "3ocuyp";
    @mh.d
    public static final String TOKEN_R0 = "fw145m";
    @mh.d
    public static final String TOKEN_S0 = "v6iz00";
    @mh.d
    public static final String TOKEN_T0 = "mpfsv4";
    @mh.d
    public static final String TOKEN_U0 = "nmysf2";
    @mh.d
    public static final String TOKEN_V0 = "26falk";
    @mh.d
    public static final String TOKEN_W0 = "fbq367";
    @mh.d
    public static final String TOKEN_X0 = "lwsic3";
    @mh.d
    public static final String TOKEN_Y0 = "cf5uv1";
    @mh.d
    public static final String TOKEN_Z0 = "a811au";
    @mh.d
    public static final String TOKEN_A1 = "tiwne3";
    @mh.d
    public static final String TOKEN_B1 = "ymafuf";
    @mh.d
    public static final String TOKEN_C1 = "n8jxf0";
    @mh.d
    public static final String TOKEN_D1 = "3y9dj2";
    @mh.d
    public static final String TOKEN_E1 = "2msm60";
    @mh.d
    public static final String TOKEN_F1 = "gyhsol";
    @mh.d
    public static final String TOKEN_G1 = "l22odu";
    @mh.d
    public static final String TOKEN_H1 = "xetzhd";
    @mh.d
    public static final String TOKEN_I1 = "51fx3n";
    @mh.d
    public static final String TOKEN_J1 = "lq201m";
    @mh.d
    public static final String TOKEN_K1 = "y3bm7q";
    @mh.d
    public static final String TOKEN_L1 = "gtokf2";
    @mh.d
    public static final String TOKEN_M1 = "k8rlkv";
    @mh.d
    public static final String TOKEN_N1 = "5obenj";
    @mh.d
    public static final String TOKEN_O1 = "9q58la";
    @mh.d
    public static final String TOKEN_P1 = "bv0j40";
    @mh.d
    public static final String TOKEN_Q1 = "uqb2a0";
    @mh.d
    public static final String TOKEN_R1 = "4s324o";
    @mh.d
    public static final String TOKEN_S1 = "dhsczr";
    @mh.d
    public static final String TOKEN_T1 = "o64ffx";
    @mh.d
    public static final String TOKEN_U1 = "s5znua";
    @mh.d
    public static final String TOKEN_V1 = "q5lqeu";
    @mh.d
    public static final String TOKEN_W1 = "vtt7af";
    @mh.d
    public static final String TOKEN_X1 = "ddebex";
    @mh.d
    public static final String TOKEN_Y1 = "wnhbps";
    @mh.d
    public static final String TOKEN_Z1 = "1gd82g";
    @mh.d
    public static final String TOKEN_A2 = "iu77mf";
    @mh.d
    public static final String TOKEN_B2 = "55rkn9";
    @mh.d
    public static final String TOKEN_C2 = "wijsqy";
    @mh.d
    public static final String TOKEN_D2 = "jthskd";
    @mh.d
    public static final String TOKEN_E2 = "zbvss8";
    @mh.d
    public static final String TOKEN_F2 = "jhnuqp";

    /**
     * Second group, named with the TOKEN_LOWER_ prefix. Its suffixes run A0 to A2, B to Z, B0 to
     * Z1 and B11 to Z11, and there is no plain TOKEN_LOWER_A. The values have the same format as
     * the first group.
     */
    @mh.d
    public static final String TOKEN_LOWER_A0 = "gxubjr";
    @mh.d
    public static final String TOKEN_LOWER_A1 = "iqfwp7";
    @mh.d
    public static final String TOKEN_LOWER_A2 = "l88y1s";
    @mh.d
    public static final String TOKEN_LOWER_B = "1ix9o9";
    @mh.d
    public static final String TOKEN_LOWER_C = "jpcmv7";
    @mh.d
    public static final String TOKEN_LOWER_D = "7yvhc2";
    @mh.d
    public static final String TOKEN_LOWER_E = "4ftdcb";
    @mh.d
    public static final String TOKEN_LOWER_F = "48ocm0";
    @mh.d
    public static final String TOKEN_LOWER_G = "fmbxz9";
    @mh.d
    public static final String TOKEN_LOWER_H = "mn85nk";
    @mh.d
    public static final String TOKEN_LOWER_I = "10mof9";
    @mh.d
    public static final String TOKEN_LOWER_J = "cut63v";
    @mh.d
    public static final String TOKEN_LOWER_K = "9fk22o";
    @mh.d
    public static final String TOKEN_LOWER_L = "wk14qf";
    @mh.d
    public static final String TOKEN_LOWER_M = "atjmp8";
    @mh.d
    public static final String TOKEN_LOWER_N = "v0eju3";
    @mh.d
    public static final String TOKEN_LOWER_O = "7pdpot";
    @mh.d
    public static final String TOKEN_LOWER_P = "tv9r8z";
    @mh.d
    public static final String TOKEN_LOWER_Q = "wtlxkw";
    @mh.d
    public static final String TOKEN_LOWER_R = "fkp527";
    @mh.d
    public static final String TOKEN_LOWER_S = "b6l228";
    @mh.d
    public static final String TOKEN_LOWER_T = "ulltn7";
    @mh.d
    public static final String TOKEN_LOWER_U = "4uc6vi";
    @mh.d
    public static final String TOKEN_LOWER_V = "451zp2";
    @mh.d
    public static final String TOKEN_LOWER_W = "7eto74";
    @mh.d
    public static final String TOKEN_LOWER_X = "lndsth";
    @mh.d
    public static final String TOKEN_LOWER_Y = "d1tkg6";
    @mh.d
    public static final String TOKEN_LOWER_Z = "m6zktj";
    @mh.d
    public static final String TOKEN_LOWER_B0 = "altn0l";
    @mh.d
    public static final String TOKEN_LOWER_C0 = "m6rvim";
    @mh.d
    public static final String TOKEN_LOWER_D0 = "8z31aj";
    @mh.d
    public static final String TOKEN_LOWER_E0 = "lc9qm7";
    @mh.d
    public static final String TOKEN_LOWER_F0 = "goxi7n";
    @mh.d
    public static final String TOKEN_LOWER_G0 = "6nz5np";
    @mh.d
    public static final String TOKEN_LOWER_H0 = "5e944d";
    @mh.d
    public static final String TOKEN_LOWER_I0 = "isowie";
    @mh.d
    public static final String TOKEN_LOWER_J0 = "4hyrzm";
    @mh.d
    public static final String TOKEN_LOWER_K0 = "s1ar0n";
    @mh.d
    public static final String TOKEN_LOWER_L0 = "sc1jha";
    @mh.d
    public static final String TOKEN_LOWER_M0 = "bfx74w";
    @mh.d
    public static final String TOKEN_LOWER_N0 = "oy13ho";
    @mh.d
    public static final String TOKEN_LOWER_O0 = "v9xtil";
    @mh.d
    public static final String TOKEN_LOWER_P0 = "gvmx9z";
    @mh.d
    public static final String TOKEN_LOWER_Q0 = "vn69ds";
    @mh.d
    public static final String TOKEN_LOWER_R0 = "p4spdu";
    @mh.d
    public static final String TOKEN_LOWER_S0 = "uxum7d";
    @mh.d
    public static final String TOKEN_LOWER_T0 = "k615ek";
    @mh.d
    public static final String TOKEN_LOWER_U0 = "99ml8u";
    @mh.d
    public static final String TOKEN_LOWER_V0 = "bahuzr";
    @mh.d
    public static final String TOKEN_LOWER_W0 = "momum8";
    @mh.d
    public static final String TOKEN_LOWER_X0 = "iwjb30";
    @mh.d
    public static final String TOKEN_LOWER_Y0 = "rbj1qm";
    @mh.d
    public static final String TOKEN_LOWER_Z0 = "1xeztf";
    @mh.d
    public static final String TOKEN_LOWER_B1 = "20vic2";
    @mh.d
    public static final String TOKEN_LOWER_C1 = "l08kqv";
    @mh.d
    public static final String TOKEN_LOWER_D1 = "nqzcpu";
    @mh.d
    public static final String TOKEN_LOWER_E1 = "d3y8u6";
    @mh.d
    public static final String TOKEN_LOWER_F1 = "tskx4l";
    @mh.d
    public static final String TOKEN_LOWER_G1 = "j6629r";
    @mh.d
    public static final String TOKEN_LOWER_H1 = "mo0nd6";
    @mh.d
    public static final String TOKEN_LOWER_I1 = "qkvdd1";
    @mh.d
    public static final String TOKEN_LOWER_J1 = "mtqrzw";
    @mh.d
    public static final String TOKEN_LOWER_K1 = "erp1m0";
    @mh.d
    public static final String TOKEN_LOWER_L1 = "dc17cq";
    @mh.d
    public static final String TOKEN_LOWER_M1 = "8c08rv";
    @mh.d
    public static final String TOKEN_LOWER_N1 = "mr7fc1";
    @mh.d
    public static final String TOKEN_LOWER_O1 = "r1x7ix";
    @mh.d
    public static final String TOKEN_LOWER_P1 = "j4noau";
    @mh.d
    public static final String TOKEN_LOWER_Q1 = "uzbr0z";
    @mh.d
    public static final String TOKEN_LOWER_R1 = "r51c15";
    @mh.d
    public static final String TOKEN_LOWER_S1 = "dla0hy";
    @mh.d
    public static final String TOKEN_LOWER_T1 = "czzsfr";
    @mh.d
    public static final String TOKEN_LOWER_U1 = "4qy1mz";
    @mh.d
    public static final String TOKEN_LOWER_V1 = "cdite6";
    @mh.d
    public static final String TOKEN_LOWER_W1 = "lklk29";
    @mh.d
    public static final String TOKEN_LOWER_X1 = "3w81ax";
    @mh.d
    public static final String TOKEN_LOWER_Y1 = "j4fnrn";
    @mh.d
    public static final String TOKEN_LOWER_Z1 = "juo0y1";
    @mh.d
    public static final String TOKEN_LOWER_B11 = "qyv3ln";
    @mh.d
    public static final String TOKEN_LOWER_C11 = "ptck9x";
    @mh.d
    public static final String TOKEN_LOWER_D11 = "nkghof";
    @mh.d
    public static final String TOKEN_LOWER_E11 = "houxc4";
    @mh.d
    public static final String TOKEN_LOWER_F11 = "2tc101";
    @mh.d
    public static final String TOKEN_LOWER_G11 = "1yn1yj";
    @mh.d
    public static final String TOKEN_LOWER_H11 = "qk1i1q";
    @mh.d
    public static final String TOKEN_LOWER_I11 = "u6gdhz";
    @mh.d
    public static final String TOKEN_LOWER_J11 = "sukt8c";
    @mh.d
    public static final String TOKEN_LOWER_K11 = "kk8d19";
    @mh.d
    public static final String TOKEN_LOWER_L11 = "3xtbv6";
    @mh.d
    public static final String TOKEN_LOWER_M11 = "mydmdw";
    @mh.d
    public static final String TOKEN_LOWER_N11 = "e184gd";
    @mh.d
    public static final String TOKEN_LOWER_O11 = "maa9gs";
    @mh.d
    public static final String TOKEN_LOWER_P11 = "d9yywt";
    @mh.d
    public static final String TOKEN_LOWER_Q11 = "j12zll";
    @mh.d
    public static final String TOKEN_LOWER_R11 = "dmleu6";
    @mh.d
    public static final String TOKEN_LOWER_S11 = "24qj29";
    @mh.d
    public static final String TOKEN_LOWER_T11 = "mbgsjl";
    @mh.d
    public static final String TOKEN_LOWER_U11 = "4gvhr3";
    @mh.d
    public static final String TOKEN_LOWER_V11 = "jo4fwm";
    @mh.d
    public static final String TOKEN_LOWER_W11 = "g3ma3t";
    @mh.d
    public static final String TOKEN_LOWER_X11 = "ynd0so";
    @mh.d
    public static final String TOKEN_LOWER_Y11 = "wb511z";
    @mh.d
    public static final String TOKEN_LOWER_Z11 = "n29ju0";
}
