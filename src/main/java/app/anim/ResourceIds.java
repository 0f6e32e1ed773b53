/*
 * Holds fixed lookup data as public static fields, with no methods and no mutable fields of its
 * own: 240 int constants RES_001 through RES_240 and 28 int arrays RES_ARRAY_01 through
 * RES_ARRAY_28. Every scalar lies between 0 and 33, and many of them repeat the same value. Every
 * array element is either a value near 16.8 million or a value near 2.13 billion. Callers read the
 * fields directly, for example ResourceIds.RES_001, so there is no setup step or call order to
 * keep.
 */
package app.anim;

/**
 * Being final, the class cannot be extended. Its static fields are the only API. The int fields
 * are compile-time constants, so javac copies their values into every class that names them. After
 * changing one of those values, recompile the referencing classes too, or they keep the old
 * number.
 */
public final class ResourceIds {

    /**
     * These values are not unique keys: RES_001, RES_003 and RES_004 are all 5. A single switch
     * with both case ResourceIds.RES_001 and case ResourceIds.RES_003 would therefore fail to
     * compile with a duplicate case label. A value read back cannot tell which of these names
     * produced it.
     */
    public static final int RES_001 = 5;

    public static final int RES_002 = 8;

    public static final int RES_003 = 5;

    public static final int RES_004 = 5;

    public static final int RES_005 = 2;

    public static final int RES_006 = 4;

    public static final int RES_007 = 2;

    public static final int RES_008 = 2;

    public static final int RES_009 = 3;

    public static final int RES_010 = 8;

    public static final int RES_011 = 10;

    public static final int RES_012 = 7;

    public static final int RES_013 = 8;

    public static final int RES_014 = 4;

    public static final int RES_015 = 2;

    public static final int RES_016 = 8;

    /**
     * Zero is a legal value here and occurs often; RES_017, RES_023 and RES_037 are all 0. Code
     * cannot use 0 as an "unset" marker for these fields without colliding with real entries.
     */
    public static final int RES_017 = 0;

    public static final int RES_018 = 3;

    public static final int RES_019 = 1;

    public static final int RES_020 = 7;

    public static final int RES_021 = 7;

    public static final int RES_022 = 5;

    public static final int RES_023 = 0;

    public static final int RES_024 = 7;

    public static final int RES_025 = 3;

    public static final int RES_026 = 12;

    public static final int RES_027 = 9;

    public static final int RES_028 = 13;

    public static final int RES_029 = 15;

    public static final int RES_030 = 14;

    public static final int RES_031 = 2;

    public static final int RES_032 = 2;

    public static final int RES_033 = 9;

    public static final int RES_034 = 6;

    public static final int RES_035 = 2;

    public static final int RES_036 = 3;

    public static final int RES_037 = 0;

    public static final int RES_038 = 1;

    public static final int RES_039 = 9;

    public static final int RES_040 = 10;

    public static final int RES_041 = 1;

    public static final int RES_042 = 7;

    public static final int RES_043 = 8;

    public static final int RES_044 = 5;

    public static final int RES_045 = 4;

    public static final int RES_046 = 6;

    public static final int RES_047 = 7;

    public static final int RES_048 = 2;

    public static final int RES_049 = 8;

    public static final int RES_050 = 3;

    public static final int RES_051 = 4;

    public static final int RES_052 = 0;

    public static final int RES_053 = 7;

    public static final int RES_054 = 7;

    public static final int RES_055 = 0;

    public static final int RES_056 = 7;

    public static final int RES_057 = 5;

    public static final int RES_058 = 6;

    public static final int RES_059 = 1;

    /**
     * RES_124 through RES_139 climb by one from 1 to 16. RES_139 - RES_124 is therefore 15, and
     * the run has 16 names. Renumbering one of them breaks that stepwise pattern for the rest.
     */
    public static final int RES_060 = 7;

    public static final int RES_061 = 8;

    public static final int RES_062 = 0;

    public static final int RES_063 = 17;

    public static final int RES_064 = 6;

    public static final int RES_065 = 10;

    public static final int RES_066 = 0;

    public static final int RES_067 = 10;

    /**
     * From RES_140 to RES_156 the values keep restarting at zero, in runs of 0,1 / 0,1,2,3 / 0,1 /
     * 0,1,2 / 0,1,2,3 / 0,1. So RES_140, RES_142, RES_146, RES_148, RES_151 and RES_155 are all 0.
     */
    public static final int RES_068 = 5;

    public static final int RES_069 = 12;

    public static final int RES_070 = 1;

    public static final int RES_071 = 5;

    public static final int RES_072 = 6;

    public static final int RES_073 = 9;

    public static final int RES_074 = 0;

    public static final int RES_075 = 1;

    public static final int RES_076 = 0;

    public static final int RES_077 = 12;

    public static final int RES_078 = 19;

    public static final int RES_079 = 4;

    public static final int RES_080 = 14;

    public static final int RES_081 = 6;

    public static final int RES_082 = 1;

    public static final int RES_083 = 15;

    public static final int RES_084 = 13;

    public static final int RES_085 = 4;

    public static final int RES_086 = 8;

    public static final int RES_087 = 3;

    public static final int RES_088 = 16;

    public static final int RES_089 = 20;

    public static final int RES_090 = 4;

    /**
     * RES_186 through RES_190 step from 4 to 8. RES_191 then drops back to 6.
     */
    public static final int RES_091 = 3;

    public static final int RES_092 = 7;

    public static final int RES_093 = 3;

    public static final int RES_094 = 6;

    public static final int RES_095 = 6;

    public static final int RES_096 = 11;

    public static final int RES_097 = 6;

    public static final int RES_098 = 1;

    public static final int RES_099 = 0;

    public static final int RES_100 = 2;

    public static final int RES_101 = 8;

    public static final int RES_102 = 9;

    public static final int RES_103 = 1;

    /**
     * RES_212 through RES_231 rise by one from 14 to 33, twenty names in all. RES_211 is 6, which
     * breaks the climb between RES_210 at 13 and RES_212 at 14.
     */
    public static final int RES_104 = 9;

    public static final int RES_105 = 10;

    public static final int RES_106 = 10;

    public static final int RES_107 = 3;

    public static final int RES_108 = 8;

    public static final int RES_109 = 10;

    public static final int RES_110 = 11;

    public static final int RES_111 = 5;

    public static final int RES_112 = 1;

    public static final int RES_113 = 6;

    /**
     * The scalars end with three 0,1 pairs (RES_232 to RES_237), then 4, 0 and 1.
     */
    public static final int RES_114 = 13;

    public static final int RES_115 = 14;

    public static final int RES_116 = 9;

    public static final int RES_117 = 5;

    public static final int RES_118 = 3;

    public static final int RES_119 = 11;

    public static final int RES_120 = 2;

    public static final int RES_121 = 11;

    public static final int RES_122 = 5;

    public static final int RES_123 = 4;

    public static final int RES_124 = 1;

    public static final int RES_125 = 2;

    public static final int RES_126 = 3;

    public static final int RES_127 = 4;

    public static final int RES_128 = 5;

    public static final int RES_129 = 6;

    public static final int RES_130 = 7;

    public static final int RES_131 = 8;

    public static final int RES_132 = 9;

    public static final int RES_133 = 10;

    public static final int RES_134 = 11;

    public static final int RES_135 = 12;

    public static final int RES_136 = 13;

    public static final int RES_137 = 14;

    public static final int RES_138 = 15;

    public static final int RES_139 = 16;

    public static final int RES_140 = 0;

    public static final int RES_141 = 1;

    public static final int RES_142 = 0;

    public static final int RES_143 = 1;

    public static final int RES_144 = 2;

    public static final int RES_145 = 3;

    public static final int RES_146 = 0;

    public static final int RES_147 = 1;

    public static final int RES_148 = 0;

    public static final int RES_149 = 1;

    public static final int RES_150 = 2;

    public static final int RES_151 = 0;

    public static final int RES_152 = 1;

    public static final int RES_153 = 2;

    public static final int RES_154 = 3;

    public static final int RES_155 = 0;

    public static final int RES_156 = 1;

    public static final int RES_157 = 5;

    public static final int RES_158 = 1;

    public static final int RES_159 = 0;

    public static final int RES_160 = 0;

    public static final int RES_161 = 0;

    public static final int RES_162 = 9;

    public static final int RES_163 = 1;

    public static final int RES_164 = 3;

    public static final int RES_165 = 4;

    public static final int RES_166 = 4;

    public static final int RES_167 = 0;

    public static final int RES_168 = 0;

    public static final int RES_169 = 7;

    public static final int RES_170 = 7;

    public static final int RES_171 = 1;

    public static final int RES_172 = 2;

    public static final int RES_173 = 3;

    public static final int RES_174 = 4;

    public static final int RES_175 = 0;

    public static final int RES_176 = 1;

    public static final int RES_177 = 0;

    public static final int RES_178 = 1;

    public static final int RES_179 = 2;

    public static final int RES_180 = 3;

    public static final int RES_181 = 4;

    public static final int RES_182 = 3;

    public static final int RES_183 = 2;

    public static final int RES_184 = 5;

    public static final int RES_185 = 8;

    public static final int RES_186 = 4;

    public static final int RES_187 = 5;

    public static final int RES_188 = 6;

    public static final int RES_189 = 7;

    public static final int RES_190 = 8;

    public static final int RES_191 = 6;

    public static final int RES_192 = 9;

    public static final int RES_193 = 6;

    public static final int RES_194 = 6;

    public static final int RES_195 = 4;

    public static final int RES_196 = 21;

    public static final int RES_197 = 16;

    public static final int RES_198 = 3;

    public static final int RES_199 = 5;

    public static final int RES_200 = 8;

    public static final int RES_201 = 10;

    public static final int RES_202 = 11;

    public static final int RES_203 = 0;

    public static final int RES_204 = 2;

    public static final int RES_205 = 18;

    public static final int RES_206 = 2;

    public static final int RES_207 = 3;

    public static final int RES_208 = 10;

    public static final int RES_209 = 12;

    public static final int RES_210 = 13;

    public static final int RES_211 = 6;

    public static final int RES_212 = 14;

    public static final int RES_213 = 15;

    public static final int RES_214 = 16;

    public static final int RES_215 = 17;

    public static final int RES_216 = 18;

    public static final int RES_217 = 19;

    public static final int RES_218 = 20;

    public static final int RES_219 = 21;

    public static final int RES_220 = 22;

    public static final int RES_221 = 23;

    public static final int RES_222 = 24;

    public static final int RES_223 = 25;

    public static final int RES_224 = 26;

    public static final int RES_225 = 27;

    public static final int RES_226 = 28;

    public static final int RES_227 = 29;

    public static final int RES_228 = 30;

    public static final int RES_229 = 31;

    public static final int RES_230 = 32;

    public static final int RES_231 = 33;

    public static final int RES_232 = 0;

    public static final int RES_233 = 1;

    public static final int RES_234 = 0;

    public static final int RES_235 = 1;

    public static final int RES_236 = 0;

    public static final int RES_237 = 1;

    public static final int RES_238 = 4;

    public static final int RES_239 = 0;

    public static final int RES_240 = 1;

    /**
     * The arrays are not constant expressions. They are built once, when the class is initialized,
     * and every reader reaches them through the field. The final modifier binds only the
     * reference, so all readers share the same element storage. Each array is in strictly
     * ascending order. For example, RES_ARRAY_01 has 17 elements running from 2130969437 at index
     * 0 to 2130969771 at index 16. This order makes Arrays.binarySearch valid on them.
     */
    public static final int[] RES_ARRAY_01 = { 2130969437, 2130969438, 2130969469, 2130969518, 2130969519, 2130969520,
            2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969603, 2130969604, 2130969739, 2130969768,
            2130969769, 2130969771 };

    public static final int[] RES_ARRAY_02 = { 2130969534, 2130969535 };

    public static final int[] RES_ARRAY_03 = { 2130969391, 2130969439, 2130969454, 2130969557 };

    public static final int[] RES_ARRAY_04 = { 2130969495, 2130969497 };

    /**
     * RES_ARRAY_05 holds only values from the smaller range. Its first element, 16842901, also
     * opens RES_ARRAY_13, RES_ARRAY_18, RES_ARRAY_25, RES_ARRAY_26 and RES_ARRAY_27.
     */
    public static final int[] RES_ARRAY_05 = { 16842901, 16842904, 16842927 };

    public static final int[] RES_ARRAY_06 = { 2130969433, 2130969473, 2130969615, 2130969770 };

    /**
     * This array mixes both ranges. Because of the ascending order, the two smaller values sit at
     * indices 0 and 1, ahead of the three larger ones.
     */
    public static final int[] RES_ARRAY_07 = { 16842927, 16843091, 2130969435, 2130969436, 2130969549 };

    public static final int[] RES_ARRAY_08 = { 2130969550, 2130969552 };

    /**
     * RES_ARRAY_09 is the longest array, with 34 elements, so its valid indices run from 0 to 33.
     * Its four smaller-range values occupy indices 0 through 3.
     */
    public static final int[] RES_ARRAY_09 = { 16843039, 16843040, 16843071, 16843072, 2130969399, 2130969400,
            2130969403, 2130969404, 2130969405, 2130969406, 2130969528, 2130969538, 2130969539, 2130969540,
            2130969541, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969589,
            2130969597, 2130969598, 2130969599, 2130969600, 2130969612, 2130969613, 2130969614, 2130969772,
            2130969773, 2130969774, 2130969775, 2130969796 };

    public static final int[] RES_ARRAY_10 = { 2130969542, 2130969544 };

    public static final int[] RES_ARRAY_11 = { 16843173, 2130969548 };

    public static final int[] RES_ARRAY_12 = { 2130969536, 2130969537 };

    public static final int[] RES_ARRAY_13 = { 16842901, 16842904, 2130969398, 2130969551, 2130969573, 2130969740,
            2130969741, 2130969795, 2130969797 };

    /**
     * RES_ARRAY_14 has a single element, so index 0 is its only valid index.
     */
    public static final int[] RES_ARRAY_14 = { 2130969575 };

    public static final int[] RES_ARRAY_15 = { 2130969392, 2130969434, 2130969532, 2130969556, 2130969574, 2130969583,
            2130969594, 2130969605, 2130969606, 2130969758, 2130969794 };

    public static final int[] RES_ARRAY_16 = { 2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581,
            2130969582, 2130969677, 2130969678, 2130969679, 2130969680 };

    public static final int[] RES_ARRAY_17 = { 2130969395, 2130969396, 2130969517, 2130969595, 2130969596, 2130969756,
            2130969757 };

    public static final int[] RES_ARRAY_18 = { 16842901, 16842904, 16842923, 16843039, 16843087, 16843091,
            16843101, 16843287, 2130969553, 2130969554, 2130969555, 2130969738 };

    /**
     * Three of these values, 2130969609 to 2130969611, are consecutive and close the array at
     * indices 6 to 8.
     */
    public static final int[] RES_ARRAY_19 = { 2130969401, 2130969402, 2130969472, 2130969530, 2130969531,
            2130969533, 2130969609, 2130969610, 2130969611 };

    /**
     * RES_ARRAY_20 equals RES_ARRAY_19 with 2130969531 removed, giving 8 elements instead of 9.
     * Every later value shifts down one place: 2130969533 is at index 5 in RES_ARRAY_19 but at
     * index 4 here.
     */
    public static final int[] RES_ARRAY_20 = { 2130969401, 2130969402, 2130969472, 2130969530, 2130969533,
            2130969609, 2130969610, 2130969611 };

    /**
     * RES_ARRAY_21 shares 2130969399, 2130969400 and 2130969589 with RES_ARRAY_09, but sits at
     * different positions in each. Here 2130969399 is at index 1; in RES_ARRAY_09 it is at index
     * 4.
     */
    public static final int[] RES_ARRAY_21 = { 2130969397, 2130969399, 2130969400, 2130969529, 2130969589,
            2130969590, 2130969591, 2130969592, 2130969593 };

    public static final int[] RES_ARRAY_22 = { 2130969607, 2130969608 };

    /**
     * The 22 elements form two runs of consecutive values, 2130969616 to 2130969629 (14 values)
     * and 2130969719 to 2130969726 (8 values).
     */
    public static final int[] RES_ARRAY_23 = { 2130969616, 2130969617, 2130969618, 2130969619, 2130969620,
            2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629,
            2130969719, 2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726 };

    /**
     * The 11 values are consecutive, from 2130969727 to 2130969737. They begin one above the last
     * element of RES_ARRAY_23.
     */
    public static final int[] RES_ARRAY_24 = { 2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732,
            2130969733, 2130969734, 2130969735, 2130969736, 2130969737 };

    /**
     * The one smaller-range value is at index 0. Nine consecutive values, 2130969742 to
     * 2130969750, follow it, and 2130969755 closes the array at index 10.
     */
    public static final int[] RES_ARRAY_25 = { 16842901, 2130969742, 2130969743, 2130969744, 2130969745, 2130969746,
            2130969747, 2130969748, 2130969749, 2130969750, 2130969755 };

    /**
     * The final element, 2130970031, is the largest value in the class. It is still below
     * Integer.MAX_VALUE, 2147483647. An int literal above that would not compile.
     */
    public static final int[] RES_ARRAY_26 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16843105, 16843106,
            16843107, 16843108, 2130970031 };

    /**
     * All 15 elements of RES_ARRAY_27 come from the smaller range, and none from the larger one.
     */
    public static final int[] RES_ARRAY_27 = { 16842901, 16842903, 16842904, 16842906, 16842923, 16842927, 16842964,
            16842966, 16842967, 16842968, 16842969, 16843091, 16843101, 16843121, 16843287 };

    /**
     * Index 0 holds the only smaller-range value. Indices 1 through 17 hold the 17 consecutive
     * values 2130969777 to 2130969793, giving 18 elements in all.
     */
    public static final int[] RES_ARRAY_28 = { 16842923, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782,
            2130969783, 2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791,
            2130969792, 2130969793 };
}
