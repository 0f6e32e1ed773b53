/*
 * Holds fixed data and no behaviour: 382 named int constants, each between 0 and 61, and
 * forty-four int arrays of much larger values, each listed in strictly ascending order with no
 * repeats. Nothing in the class links a constant to an array, reads them or changes them, so
 * callers pick a value by name. The int constants are compile-time constants whose values are
 * copied into any class that names them. The arrays are built once, when the class is initialised,
 * and every reader then shares those same array objects.
 */
package app.resources2;

/**
 * Declared final with no constructor of its own, so Java supplies a public no-argument one. Every
 * member is static, so an instance carries no state of its own and every value is reached through
 * the class name.
 */
public final class StyleableIds {

	/**
	 * Each field in this block is a constant variable in Java's sense (static, final, primitive,
	 * with a literal initializer), so the compiler copies the number into every class that names
	 * it. After changing a value here, recompile every user, or it keeps running with the old
	 * number.
	 */
	public static final int ID_001 = 0;
	public static final int ID_002 = 1;
	/**
	 * ID_002 and ID_003 share the value 1, and many other names repeat values, so a value does not
	 * identify a name and a lookup from number back to name is ambiguous. Two equal constants also
	 * cannot both be case labels in one switch, because the compiler rejects the duplicate label.
	 */
	public static final int ID_003 = 1;
	public static final int ID_004 = 0;
	public static final int ID_005 = 6;
	public static final int ID_006 = 16;
	public static final int ID_007 = 11;
	public static final int ID_008 = 14;
	public static final int ID_009 = 3;
	public static final int ID_010 = 16;
	public static final int ID_011 = 14;
	public static final int ID_012 = 1;
	public static final int ID_013 = 4;
	public static final int ID_014 = 0;
	public static final int ID_015 = 1;
	public static final int ID_016 = 0;
	public static final int ID_017 = 1;
	public static final int ID_018 = 4;
	public static final int ID_019 = 1;
	public static final int ID_020 = 2;
	/**
	 * Values are not ordered and do not follow the order of the names: ID_021 is 23 while the next
	 * name, ID_022, is 10. Code must therefore name the constant it means and cannot step from one
	 * name to the next to reach a neighbouring value.
	 */
	public static final int ID_021 = 23;
	public static final int ID_022 = 10;
	public static final int ID_023 = 5;
	public static final int ID_024 = 10;
	public static final int ID_025 = 4;
	public static final int ID_026 = 34;
	public static final int ID_027 = 54;
	public static final int ID_028 = 41;
	public static final int ID_029 = 17;
	public static final int ID_030 = 12;
	public static final int ID_031 = 9;
	public static final int ID_032 = 4;
	public static final int ID_033 = 9;
	public static final int ID_034 = 8;
	public static final int ID_035 = 20;
	public static final int ID_036 = 0;
	public static final int ID_037 = 0;
	public static final int ID_038 = 18;
	public static final int ID_039 = 3;
	public static final int ID_040 = 5;
	public static final int ID_041 = 2;
	public static final int ID_042 = 7;
	public static final int ID_043 = 4;
	public static final int ID_044 = 8;
	public static final int ID_045 = 9;
	public static final int ID_046 = 16;
	public static final int ID_047 = 0;
	public static final int ID_048 = 8;
	public static final int ID_049 = 0;
	public static final int ID_050 = 0;
	public static final int ID_051 = 1;
	public static final int ID_052 = 1;
	public static final int ID_053 = 2;
	public static final int ID_054 = 11;
	public static final int ID_055 = 38;
	public static final int ID_056 = 7;
	public static final int ID_057 = 40;
	public static final int ID_058 = 22;
	public static final int ID_059 = 15;
	public static final int ID_060 = 0;
	public static final int ID_061 = 8;
	public static final int ID_062 = 1;
	public static final int ID_063 = 0;
	public static final int ID_064 = 1;
	public static final int ID_065 = 3;
	public static final int ID_066 = 16;
	public static final int ID_067 = 3;
	public static final int ID_068 = 5;
	public static final int ID_069 = 1;
	public static final int ID_070 = 1;
	public static final int ID_071 = 2;
	public static final int ID_072 = 6;
	public static final int ID_073 = 38;
	public static final int ID_074 = 39;
	public static final int ID_075 = 4;
	public static final int ID_076 = 40;
	public static final int ID_077 = 34;
	public static final int ID_078 = 35;
	public static final int ID_079 = 10;
	public static final int ID_080 = 4;
	public static final int ID_081 = 0;
	public static final int ID_082 = 2;
	public static final int ID_083 = 11;
	public static final int ID_084 = 3;
	public static final int ID_085 = 7;
	public static final int ID_086 = 13;
	public static final int ID_087 = 14;
	public static final int ID_088 = 6;
	public static final int ID_089 = 5;
	public static final int ID_090 = 12;
	public static final int ID_091 = 8;
	public static final int ID_092 = 10;
	public static final int ID_093 = 2;
	public static final int ID_094 = 4;
	public static final int ID_095 = 9;
	public static final int ID_096 = 5;
	public static final int ID_097 = 18;
	public static final int ID_098 = 0;
	public static final int ID_099 = 13;
	public static final int ID_100 = 7;
	public static final int ID_101 = 7;
	public static final int ID_102 = 6;
	public static final int ID_103 = 0;
	public static final int ID_104 = 13;
	public static final int ID_105 = 14;
	public static final int ID_106 = 1;
	public static final int ID_107 = 15;
	public static final int ID_108 = 4;
	public static final int ID_109 = 20;
	public static final int ID_110 = 11;
	public static final int ID_111 = 44;
	public static final int ID_112 = 7;
	public static final int ID_113 = 5;
	public static final int ID_114 = 2;
	public static final int ID_115 = 0;
	public static final int ID_116 = 3;
	public static final int ID_117 = 0;
	public static final int ID_118 = 8;
	public static final int ID_119 = 10;
	public static final int ID_120 = 2;
	public static final int ID_121 = 6;
	public static final int ID_122 = 5;
	public static final int ID_123 = 16;
	public static final int ID_124 = 0;
	public static final int ID_125 = 16;
	public static final int ID_126 = 6;
	public static final int ID_127 = 6;
	public static final int ID_128 = 31;
	public static final int ID_129 = 3;
	public static final int ID_130 = 1;
	public static final int ID_131 = 8;
	public static final int ID_132 = 0;
	public static final int ID_133 = 2;
	public static final int ID_134 = 14;
	public static final int ID_135 = 0;
	public static final int ID_136 = 5;
	public static final int ID_137 = 5;
	public static final int ID_138 = 3;
	public static final int ID_139 = 2;
	public static final int ID_140 = 2;
	public static final int ID_141 = 36;
	public static final int ID_142 = 16;
	public static final int ID_143 = 17;
	public static final int ID_144 = 20;
	public static final int ID_145 = 2;
	public static final int ID_146 = 4;
	public static final int ID_147 = 4;
	public static final int ID_148 = 49;
	public static final int ID_149 = 5;
	public static final int ID_150 = 0;
	public static final int ID_151 = 17;
	public static final int ID_152 = 0;
	public static final int ID_153 = 14;
	public static final int ID_154 = 12;
	public static final int ID_155 = 0;
	public static final int ID_156 = 5;
	public static final int ID_157 = 6;
	public static final int ID_158 = 0;
	public static final int ID_159 = 1;
	public static final int ID_160 = 0;
	public static final int ID_161 = 1;
	public static final int ID_162 = 7;
	public static final int ID_163 = 18;
	public static final int ID_164 = 20;
	public static final int ID_165 = 0;
	public static final int ID_166 = 7;
	public static final int ID_167 = 8;
	public static final int ID_168 = 13;
	public static final int ID_169 = 36;
	public static final int ID_170 = 11;
	public static final int ID_171 = 19;
	public static final int ID_172 = 12;
	public static final int ID_173 = 2;
	public static final int ID_174 = 29;
	public static final int ID_175 = 0;
	public static final int ID_176 = 6;
	public static final int ID_177 = 9;
	public static final int ID_178 = 15;
	/**
	 * ID_179 holds 59 and ID_180 holds 47. Any value of 41 or more is past the last position of
	 * every array below except ARRAY_42, which has 62 elements. The next longest, ARRAY_08, has 41
	 * elements (positions 0 to 40), so indexing any other array with such a value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int ID_179 = 59;
	public static final int ID_180 = 47;
	public static final int ID_181 = 4;
	public static final int ID_182 = 12;
	public static final int ID_183 = 1;
	public static final int ID_184 = 11;
	public static final int ID_185 = 6;
	public static final int ID_186 = 0;
	public static final int ID_187 = 3;
	public static final int ID_188 = 15;
	public static final int ID_189 = 8;
	public static final int ID_190 = 48;
	public static final int ID_191 = 4;
	public static final int ID_192 = 9;
	public static final int ID_193 = 2;
	public static final int ID_194 = 42;
	public static final int ID_195 = 24;
	public static final int ID_196 = 26;
	public static final int ID_197 = 46;
	public static final int ID_198 = 51;
	public static final int ID_199 = 2;
	/**
	 * ID_200 and ID_201 both hold 1, and ID_202 to ID_207 then climb by one to 7. The run restarts
	 * at 0 with ID_208.
	 */
	public static final int ID_200 = 1;
	public static final int ID_201 = 1;
	public static final int ID_202 = 2;
	public static final int ID_203 = 3;
	public static final int ID_204 = 4;
	public static final int ID_205 = 5;
	public static final int ID_206 = 6;
	public static final int ID_207 = 7;
	public static final int ID_208 = 0;
	public static final int ID_209 = 1;
	/**
	 * From here the values come in blocks that each restart at 0: ID_210 to ID_216 cover 0 to 6,
	 * ID_217 to ID_227 cover 0 to 10, and ID_228 to ID_235 cover 0 to 7. Every number is a literal
	 * and nothing computes them, so inserting a name inside a block means renumbering each later
	 * name in that block by hand.
	 */
	public static final int ID_210 = 0;
	public static final int ID_211 = 1;
	public static final int ID_212 = 2;
	public static final int ID_213 = 3;
	public static final int ID_214 = 4;
	public static final int ID_215 = 5;
	public static final int ID_216 = 6;
	public static final int ID_217 = 0;
	public static final int ID_218 = 1;
	public static final int ID_219 = 2;
	public static final int ID_220 = 3;
	public static final int ID_221 = 4;
	public static final int ID_222 = 5;
	public static final int ID_223 = 6;
	public static final int ID_224 = 7;
	public static final int ID_225 = 8;
	public static final int ID_226 = 9;
	public static final int ID_227 = 10;
	public static final int ID_228 = 0;
	public static final int ID_229 = 1;
	public static final int ID_230 = 2;
	public static final int ID_231 = 3;
	public static final int ID_232 = 4;
	public static final int ID_233 = 5;
	public static final int ID_234 = 6;
	public static final int ID_235 = 7;
	public static final int ID_236 = 3;
	public static final int ID_237 = 0;
	public static final int ID_238 = 2;
	public static final int ID_239 = 13;
	public static final int ID_240 = 2;
	public static final int ID_241 = 1;
	public static final int ID_242 = 35;
	public static final int ID_243 = 39;
	public static final int ID_244 = 3;
	public static final int ID_245 = 0;
	public static final int ID_246 = 0;
	public static final int ID_247 = 43;
	public static final int ID_248 = 9;
	public static final int ID_249 = 10;
	public static final int ID_250 = 15;
	public static final int ID_251 = 3;
	public static final int ID_252 = 2;
	public static final int ID_253 = 0;
	public static final int ID_254 = 5;
	public static final int ID_255 = 1;
	public static final int ID_256 = 2;
	public static final int ID_257 = 3;
	public static final int ID_258 = 8;
	public static final int ID_259 = 9;
	public static final int ID_260 = 10;
	public static final int ID_261 = 11;
	/**
	 * ID_262 to ID_268 form another block counting 0 to 6, the same seven values as ID_210 to
	 * ID_216.
	 */
	public static final int ID_262 = 0;
	public static final int ID_263 = 1;
	public static final int ID_264 = 2;
	public static final int ID_265 = 3;
	public static final int ID_266 = 4;
	public static final int ID_267 = 5;
	public static final int ID_268 = 6;
	public static final int ID_269 = 50;
	public static final int ID_270 = 23;
	public static final int ID_271 = 0;
	public static final int ID_272 = 22;
	public static final int ID_273 = 3;
	public static final int ID_274 = 1;
	public static final int ID_275 = 2;
	public static final int ID_276 = 9;
	public static final int ID_277 = 33;
	public static final int ID_278 = 7;
	public static final int ID_279 = 8;
	public static final int ID_280 = 24;
	public static final int ID_281 = 5;
	public static final int ID_282 = 37;
	public static final int ID_283 = 12;
	/**
	 * ID_284 holds 61, the largest value in the class. Only ARRAY_42, whose positions run from 0
	 * to 61, has an element at that position.
	 */
	public static final int ID_284 = 61;
	public static final int ID_285 = 1;
	public static final int ID_286 = 1;
	public static final int ID_287 = 6;
	public static final int ID_288 = 3;
	public static final int ID_289 = 7;
	public static final int ID_290 = 8;
	public static final int ID_291 = 9;
	public static final int ID_292 = 21;
	public static final int ID_293 = 10;
	public static final int ID_294 = 1;
	public static final int ID_295 = 11;
	public static final int ID_296 = 56;
	public static final int ID_297 = 28;
	public static final int ID_298 = 17;
	public static final int ID_299 = 12;
	public static final int ID_300 = 3;
	public static final int ID_301 = 19;
	public static final int ID_302 = 9;
	public static final int ID_303 = 19;
	public static final int ID_304 = 2;
	public static final int ID_305 = 7;
	public static final int ID_306 = 27;
	public static final int ID_307 = 58;
	public static final int ID_308 = 4;
	public static final int ID_309 = 4;
	public static final int ID_310 = 0;
	public static final int ID_311 = 2;
	public static final int ID_312 = 3;
	public static final int ID_313 = 9;
	public static final int ID_314 = 6;
	public static final int ID_315 = 11;
	public static final int ID_316 = 18;
	public static final int ID_317 = 7;
	public static final int ID_318 = 15;
	public static final int ID_319 = 33;
	public static final int ID_320 = 3;
	public static final int ID_321 = 4;
	public static final int ID_322 = 55;
	public static final int ID_323 = 12;
	public static final int ID_324 = 7;
	public static final int ID_325 = 8;
	public static final int ID_326 = 1;
	public static final int ID_327 = 6;
	public static final int ID_328 = 45;
	public static final int ID_329 = 9;
	public static final int ID_330 = 30;
	public static final int ID_331 = 1;
	public static final int ID_332 = 6;
	public static final int ID_333 = 25;
	public static final int ID_334 = 13;
	public static final int ID_335 = 60;
	public static final int ID_336 = 8;
	public static final int ID_337 = 5;
	public static final int ID_338 = 14;
	public static final int ID_339 = 21;
	public static final int ID_340 = 1;
	/**
	 * ID_343 and ID_344 start a block at 0 and 1, ID_345 to ID_347 break it with 10, 19 and 57,
	 * and ID_348 to ID_373 then resume at 2 and climb by one to 27. The block covers 0 through 27,
	 * with 10 and 19 each held twice (ID_345 and ID_356 are both 10, ID_346 and ID_365 are both
	 * 19).
	 */
	public static final int ID_341 = 0;
	public static final int ID_342 = 15;
	public static final int ID_343 = 0;
	public static final int ID_344 = 1;
	public static final int ID_345 = 10;
	public static final int ID_346 = 19;
	public static final int ID_347 = 57;
	public static final int ID_348 = 2;
	public static final int ID_349 = 3;
	public static final int ID_350 = 4;
	public static final int ID_351 = 5;
	public static final int ID_352 = 6;
	public static final int ID_353 = 7;
	public static final int ID_354 = 8;
	public static final int ID_355 = 9;
	public static final int ID_356 = 10;
	public static final int ID_357 = 11;
	public static final int ID_358 = 12;
	public static final int ID_359 = 13;
	public static final int ID_360 = 14;
	public static final int ID_361 = 15;
	public static final int ID_362 = 16;
	public static final int ID_363 = 17;
	public static final int ID_364 = 18;
	public static final int ID_365 = 19;
	public static final int ID_366 = 20;
	public static final int ID_367 = 21;
	public static final int ID_368 = 22;
	public static final int ID_369 = 23;
	public static final int ID_370 = 24;
	public static final int ID_371 = 25;
	public static final int ID_372 = 26;
	public static final int ID_373 = 27;
	/**
	 * After ID_373 the tail mixes new values 28 to 32 with repeats: ID_374 and ID_382 both hold
	 * 32, ID_375 repeats 10, and ID_378 and ID_379 repeat 1 and 2. ID_382, the last name, is
	 * therefore not the largest value.
	 */
	public static final int ID_374 = 32;
	public static final int ID_375 = 10;
	public static final int ID_376 = 28;
	public static final int ID_377 = 29;
	public static final int ID_378 = 1;
	public static final int ID_379 = 2;
	public static final int ID_380 = 30;
	public static final int ID_381 = 31;
	public static final int ID_382 = 32;

	/**
	 * Each array is a separate object: final fixes the reference, but any code holding the array
	 * can still write its elements. Such a write is seen by every later reader in the same class
	 * loader, because the array is created only once, during class initialisation. In every array
	 * the eight-digit values come before the ten-digit ones and the whole list ascends strictly.
	 * ARRAY_01 has 8 elements, positions 0 to 7.
	 */
	public static final int[] ARRAY_01 = new int[] {
		16842964,16843919,16844096,
		2130968934,2130968954,2130969188,2130969189,2130969977
	};

	public static final int[] ARRAY_02 = new int[] {
		2130969185,2130969186
	};

	public static final int[] ARRAY_03 = new int[] {
		2130968660,2130968670,2130968672,2130969067,2130969234,2130969290,2130970147
	};

	/**
	 * Ends with the same three values, in the same order, that make up ARRAY_18. The two remain
	 * distinct objects, so a write to one is not seen in the other.
	 */
	public static final int[] ARRAY_04 = new int[] {
		2130968668,2130968934,2130968964,2130968965,2130968966,2130968967,2130968968,2130969026,
		2130969303,2130969305,2130969306
	};

	public static final int[] ARRAY_05 = new int[] {
		2130968668,2130968934,2130969087,2130969090,2130969092,2130969093,2130969096,2130969108,
		2130969109,2130969110,2130969119,2130969246
	};

	/**
	 * Thirteen elements, positions 0 to 12.
	 */
	public static final int[] ARRAY_06 = new int[] {
		16843840,2130968668,2130968698,2130968699,2130968700,2130968701,2130968702,2130968704,
		2130968705,2130968706,2130969013,2130969907,2130969910
	};

	public static final int[] ARRAY_07 = new int[] {
		16843071,16843072,2130968751,2130968752,2130968753,2130968755,2130968756,2130968757,
		2130968840,2130968841,2130968842,2130968843,2130968844
	};

	/**
	 * Forty-one elements, positions 0 to 40, the second-longest array in the class. Its first
	 * value, 16842804, is also the first value of ARRAY_29, ARRAY_43 and ARRAY_44.
	 */
	public static final int[] ARRAY_08 = new int[] {
		16842804,16842904,16842923,16843039,16843087,16843237,2130968763,2130968764,
		2130968765,2130968766,2130968768,2130968769,2130968770,2130968772,2130968773,2130968774,
		2130968775,2130968776,2130968777,2130968778,2130968783,2130968784,2130968785,2130968787,
		2130968791,2130968792,2130968793,2130968794,2130968795,2130968796,2130968797,2130968945,
		2130969024,2130969070,2130969074,2130969815,2130969907,2130969910,2130969914,2130970057,
		2130970062
	};

	public static final int[] ARRAY_09 = new int[] {
		2130968762,2130968779,2130968780,2130968781,2130969902,2130969924,2130969925
	};

	public static final int[] ARRAY_10 = new int[] {
		2130968801,2130968802,2130968845,2130968955,2130968956,2130968957,2130968958,2130968959,
		2130968960,2130968961,2130969237,2130969861,2130969863,2130969978,2130970086,2130970087,
		2130970097
	};

	public static final int[] ARRAY_11 = new int[] {
		2130969129,2130969130
	};

	public static final int[] ARRAY_12 = new int[] {
		2130968934,2130968962,2130969024,2130969914,2130969921
	};

	public static final int[] ARRAY_13 = new int[] {
		2130968696,2130968697
	};

	public static final int[] ARRAY_14 = new int[] {
		16842766,2130968668,2130968669,2130968711,2130968934,2130968945,2130968969,2130968970,
		2130969024,2130969068,2130969236,2130969378,2130969815,2130969907,2130969910,2130969914,
		2130970141
	};

	/**
	 * Its single value equals the first element of ARRAY_13.
	 */
	public static final int[] ARRAY_15 = new int[] {
		2130968696
	};

	public static final int[] ARRAY_16 = new int[] {
		2130969104,2130969192
	};

	public static final int[] ARRAY_17 = new int[] {
		16843017,16843264,2130969010
	};

	public static final int[] ARRAY_18 = new int[] {
		2130969303,2130969305,2130969306
	};

	public static final int[] ARRAY_19 = new int[] {
		16843296
	};

	/**
	 * Twenty-one elements. It shares the four consecutive values 16843191 to 16843194 with
	 * ARRAY_23.
	 */
	public static final int[] ARRAY_20 = new int[] {
		16842964,16843191,16843192,16843193,16843194,16843237,2130968668,2130968669,
		2130968855,2130968934,2130969069,2130969071,2130969072,2130969073,2130969075,2130969076,
		2130969815,2130969907,2130969910,2130969980,2130969981
	};

	public static final int[] ARRAY_21 = new int[] {
		2130968761,2130969902,2130969925
	};

	public static final int[] ARRAY_22 = new int[] {
		16843277,2130968884,2130968885,2130968886,2130968887,2130969802,2130970190,2130970191,
		2130970192
	};

	public static final int[] ARRAY_23 = new int[] {
		16843191,16843192,16843193,16843194,2130969088,2130969097,2130969098,2130969105,
		2130969106,2130969110
	};

	public static final int[] ARRAY_24 = new int[] {
		16843237,2130968754,2130968763,2130968765,2130969815,2130969907,2130969910,2130969973,
		2130969980,2130969981
	};

	/**
	 * ARRAY_25 and ARRAY_26 hold identical contents, so Arrays.equals on them returns true while
	 * == returns false. ARRAY_37 holds their second value alone.
	 */
	public static final int[] ARRAY_25 = new int[] {
		2130968741,2130970142
	};

	public static final int[] ARRAY_26 = new int[] {
		2130968741,2130970142
	};

	/**
	 * These two values also sit next to each other, in this order, inside ARRAY_06, ARRAY_08,
	 * ARRAY_14, ARRAY_20, ARRAY_24, ARRAY_34 and ARRAY_42.
	 */
	public static final int[] ARRAY_27 = new int[] {
		2130969907,2130969910
	};

	public static final int[] ARRAY_28 = new int[] {
		16844159,2130969191
	};

	/**
	 * Equals ARRAY_28 with 16842804 placed in front, so every position in ARRAY_28 is one lower
	 * than the same value's position here.
	 */
	public static final int[] ARRAY_29 = new int[] {
		16842804,16844159,2130969191
	};

	/**
	 * Twenty-one elements, positions 0 to 20.
	 */
	public static final int[] ARRAY_30 = new int[] {
		16842964,16842973,16843039,2130968934,2130969018,2130969087,2130969089,2130969091,
		2130969092,2130969093,2130969094,2130969097,2130969098,2130969099,2130969100,2130969101,
		2130969102,2130969103,2130969107,2130969110,2130969246
	};

	public static final int[] ARRAY_31 = new int[] {
		2130969084
	};

	public static final int[] ARRAY_32 = new int[] {
		2130968703
	};

	public static final int[] ARRAY_33 = new int[] {
		2130968850,2130968851,2130968852,2130968853,2130968854,2130968856,2130968857,2130968858,
		2130968859,2130968860
	};

	public static final int[] ARRAY_34 = new int[] {
		2130969907,2130969910,2130969980,2130969981
	};

	public static final int[] ARRAY_35 = new int[] {
		16842766,16842788,16843078,16843486,16843487,2130969016,2130969017,2130969114,
		2130969117,2130970067,2130970068,2130970069,2130970073,2130970074,2130970075,2130970109,
		2130970110,2130970111,2130970112
	};

	public static final int[] ARRAY_36 = new int[] {
		16843039,2130968625,2130968643,2130968665,2130968668,2130968669,2130968934,2130969232
	};

	public static final int[] ARRAY_37 = new int[] {
		2130970142
	};

	public static final int[] ARRAY_38 = new int[] {
		16842754,16842994,16843087
	};

	/**
	 * Twenty-five elements running upward from 2130970000, with 2130970022 absent. Up to
	 * 2130970021 each value's position equals its offset from 2130970000. After the gap the
	 * position is one less than the offset: for example, 2130970023 sits at position 22.
	 */
	public static final int[] ARRAY_39 = new int[] {
		2130970000,2130970001,2130970002,2130970003,2130970004,2130970005,2130970006,2130970007,
		2130970008,2130970009,2130970010,2130970011,2130970012,2130970013,2130970014,2130970015,
		2130970016,2130970017,2130970018,2130970019,2130970020,2130970021,2130970023,2130970024,
		2130970025
	};

	/**
	 * Sixteen elements, twelve eight-digit values followed by four ten-digit ones.
	 */
	public static final int[] ARRAY_40 = new int[] {
		16842901,16842902,16842903,16842904,16842906,16842907,16843105,16843106,
		16843107,16843108,16843692,16844165,2130969000,2130969008,2130970031,2130970060
	};

	public static final int[] ARRAY_41 = new int[] {
		2130970058
	};

	/**
	 * Sixty-two elements, positions 0 to 61, the longest array here and the only one long enough
	 * for the largest constants (59, 60 and 61). Removing an element shortens it and shifts every
	 * later value down by one position.
	 */
	public static final int[] ARRAY_42 = new int[] {
		16842766,16842906,16843088,2130968717,2130968718,2130968719,2130968720,2130968721,
		2130968722,2130968723,2130968724,2130968725,2130968726,2130968727,2130968862,2130968863,
		2130968864,2130968865,2130968866,2130968867,2130968937,2130968938,2130968939,2130968940,
		2130968941,2130968942,2130968946,2130968947,2130968948,2130968949,2130968950,2130968951,
		2130968952,2130969020,2130969021,2130969022,2130969023,2130969029,2130969030,2130969031,
		2130969032,2130969314,2130969315,2130969316,2130969317,2130969318,2130969358,2130969359,
		2130969360,2130969374,2130969375,2130969376,2130969907,2130969910,2130969965,2130969966,
		2130969967,2130969968,2130969969,2130969991,2130969992,2130969993
	};

	public static final int[] ARRAY_43 = new int[] {
		16842804,2130968943,2130968944
	};

	/**
	 * Seven elements. Its last value, 2130968668, also appears in ARRAY_04, ARRAY_05, ARRAY_06,
	 * ARRAY_14, ARRAY_20 and ARRAY_36, and it shares 16843071 and 16843072 with ARRAY_07.
	 */
	public static final int[] ARRAY_44 = new int[] {
		16842804,16842965,16842998,16843071,16843072,16843087,2130968668
	};

}
