/*
 * Holds fixed integer tables and no behaviour. There are over four hundred named int constants,
 * each between 0 and 109, and twenty-six int arrays of large positive values, each written in
 * strictly ascending order. There are no methods and no state that changes, so callers have no
 * call order to follow; other code can only read these values. The scalars are constant variables,
 * so under the Java language rules a class that reads one keeps the value it saw when that class
 * was compiled. The arrays are built once when this class is initialized and are then shared by
 * every reader.
 */
package app.ui.resources;

/**
 * Declared final, so no subclass can add to these tables or hide them. It declares no constructor,
 * so it still has the default public one, but an instance carries no data because every member is
 * static.
 */
public final class StyleableIds {
    /**
     * Values among the scalar constants repeat freely. For example, 77 is held by both this field
     * and styleableIndex319. A value therefore does not identify a field; only the field name
     * does.
     */
    public static final int styleableIndex01 = 77;

    public static final int styleableIndex02 = 71;

    public static final int styleableIndex03 = 1;

    public static final int styleableIndex04 = 70;

    public static final int styleableIndex05 = 5;

    public static final int styleableIndex06 = 19;

    public static final int styleableIndex07 = 4;

    public static final int styleableIndex08 = 4;

    public static final int styleableIndex09 = 2;

    public static final int styleableIndex10 = 66;

    public static final int styleableIndex11 = 5;

    public static final int styleableIndex12 = 34;

    public static final int styleableIndex13 = 74;

    public static final int styleableIndex14 = 1;

    public static final int styleableIndex15 = 83;

    public static final int styleableIndex16 = 84;

    public static final int styleableIndex17 = 22;

    /**
     * Zero is a valid value and recurs in many fields. No scalar in the class is negative, so the
     * full range used is 0 through 109.
     */
    public static final int styleableIndex18 = 0;

    public static final int styleableIndex19 = 3;

    public static final int styleableIndex20 = 50;

    public static final int styleableIndex21 = 0;

    public static final int styleableIndex22 = 1;

    public static final int styleableIndex23 = 43;

    public static final int styleableIndex24 = 59;

    public static final int styleableIndex25 = 51;

    public static final int styleableIndex26 = 1;

    public static final int styleableIndex27 = 3;

    public static final int styleableIndex28 = 10;

    public static final int styleableIndex29 = 5;

    public static final int styleableIndex30 = 0;

    public static final int styleableIndex31 = 9;

    public static final int styleableIndex32 = 0;

    public static final int styleableIndex33 = 7;

    public static final int styleableIndex34 = 1;

    public static final int styleableIndex35 = 64;

    public static final int styleableIndex36 = 8;

    public static final int styleableIndex37 = 72;

    public static final int styleableIndex38 = 3;

    public static final int styleableIndex39 = 0;

    public static final int styleableIndex40 = 7;

    public static final int styleableIndex41 = 21;

    public static final int styleableIndex42 = 7;

    public static final int styleableIndex43 = 14;

    public static final int styleableIndex44 = 63;

    public static final int styleableIndex45 = 1;

    public static final int styleableIndex46 = 8;

    public static final int styleableIndex47 = 20;

    public static final int styleableIndex48 = 15;

    public static final int styleableIndex49 = 12;

    public static final int styleableIndex50 = 4;

    public static final int styleableIndex51 = 9;

    public static final int styleableIndex52 = 5;

    public static final int styleableIndex53 = 14;

    public static final int styleableIndex54 = 4;

    public static final int styleableIndex55 = 19;

    public static final int styleableIndex56 = 46;

    public static final int styleableIndex57 = 7;

    public static final int styleableIndex58 = 23;

    public static final int styleableIndex59 = 5;

    public static final int styleableIndex60 = 16;

    public static final int styleableIndex61 = 4;

    public static final int styleableIndex62 = 4;

    public static final int styleableIndex63 = 18;

    public static final int styleableIndex64 = 6;

    public static final int styleableIndex65 = 5;

    /**
     * From here to styleableIndex89 the values are all distinct and lie between 7 and 48, in no
     * particular order. Neighbouring names do not imply neighbouring values.
     */
    public static final int styleableIndex66 = 40;

    public static final int styleableIndex67 = 43;

    public static final int styleableIndex68 = 38;

    public static final int styleableIndex69 = 23;

    public static final int styleableIndex70 = 31;

    public static final int styleableIndex71 = 44;

    public static final int styleableIndex72 = 41;

    public static final int styleableIndex73 = 48;

    public static final int styleableIndex74 = 42;

    public static final int styleableIndex75 = 26;

    public static final int styleableIndex76 = 39;

    public static final int styleableIndex77 = 18;

    public static final int styleableIndex78 = 28;

    public static final int styleableIndex79 = 15;

    public static final int styleableIndex80 = 24;

    public static final int styleableIndex81 = 25;

    public static final int styleableIndex82 = 22;

    public static final int styleableIndex83 = 21;

    public static final int styleableIndex84 = 10;

    public static final int styleableIndex85 = 11;

    public static final int styleableIndex86 = 19;

    public static final int styleableIndex87 = 12;

    public static final int styleableIndex88 = 7;

    public static final int styleableIndex89 = 8;

    public static final int styleableIndex90 = 62;

    public static final int styleableIndex91 = 69;

    public static final int styleableIndex92 = 56;

    public static final int styleableIndex93 = 49;

    public static final int styleableIndex94 = 79;

    public static final int styleableIndex95 = 34;

    public static final int styleableIndex96 = 55;

    public static final int styleableIndex97 = 30;

    public static final int styleableIndex98 = 36;

    public static final int styleableIndex99 = 37;

    public static final int styleableIndex100 = 29;

    public static final int styleableIndex101 = 3;

    public static final int styleableIndex102 = 35;

    public static final int styleableIndex103 = 7;

    public static final int styleableIndex104 = 3;

    public static final int styleableIndex105 = 19;

    /**
     * Its value 27 is also held by styleableIndex216, styleableIndex243 and styleableIndex374. The
     * order in which static final int fields are declared has no effect on their values, so
     * placing this field between styleableIndex105 and styleableIndex106 changes nothing about it.
     */
    public static final int styleableIndex414 = 27;

    public static final int styleableIndex106 = 61;

    public static final int styleableIndex107 = 2;

    public static final int styleableIndex108 = 2;

    public static final int styleableIndex109 = 28;

    public static final int styleableIndex110 = 73;

    public static final int styleableIndex111 = 16;

    public static final int styleableIndex112 = 30;

    public static final int styleableIndex113 = 6;

    public static final int styleableIndex114 = 0;

    public static final int styleableIndex115 = 11;

    public static final int styleableIndex116 = 81;

    public static final int styleableIndex117 = 19;

    public static final int styleableIndex118 = 2;

    public static final int styleableIndex119 = 35;

    public static final int styleableIndex120 = 4;

    public static final int styleableIndex121 = 40;

    public static final int styleableIndex122 = 28;

    public static final int styleableIndex123 = 2;

    public static final int styleableIndex124 = 10;

    public static final int styleableIndex125 = 4;

    public static final int styleableIndex126 = 9;

    public static final int styleableIndex127 = 5;

    public static final int styleableIndex128 = 4;

    public static final int styleableIndex129 = 0;

    public static final int styleableIndex130 = 17;

    public static final int styleableIndex131 = 82;

    public static final int styleableIndex132 = 1;

    public static final int styleableIndex133 = 8;

    public static final int styleableIndex134 = 57;

    public static final int styleableIndex135 = 15;

    public static final int styleableIndex136 = 85;

    public static final int styleableIndex137 = 89;

    public static final int styleableIndex138 = 1;

    public static final int styleableIndex139 = 36;

    public static final int styleableIndex140 = 11;

    public static final int styleableIndex141 = 0;

    public static final int styleableIndex142 = 55;

    public static final int styleableIndex143 = 5;

    public static final int styleableIndex144 = 0;

    public static final int styleableIndex145 = 0;

    public static final int styleableIndex146 = 9;

    public static final int styleableIndex147 = 6;

    public static final int styleableIndex148 = 76;

    public static final int styleableIndex149 = 8;

    public static final int styleableIndex150 = 6;

    public static final int styleableIndex151 = 0;

    public static final int styleableIndex152 = 9;

    public static final int styleableIndex153 = 5;

    public static final int styleableIndex154 = 20;

    public static final int styleableIndex155 = 3;

    public static final int styleableIndex156 = 3;

    public static final int styleableIndex157 = 12;

    public static final int styleableIndex158 = 2;

    public static final int styleableIndex159 = 4;

    public static final int styleableIndex160 = 2;

    public static final int styleableIndex161 = 80;

    public static final int styleableIndex162 = 6;

    public static final int styleableIndex163 = 37;

    public static final int styleableIndex164 = 4;

    public static final int styleableIndex165 = 75;

    public static final int styleableIndex166 = 87;

    public static final int styleableIndex167 = 47;

    public static final int styleableIndex168 = 3;

    public static final int styleableIndex169 = 22;

    public static final int styleableIndex170 = 8;

    public static final int styleableIndex171 = 7;

    public static final int styleableIndex172 = 10;

    public static final int styleableIndex173 = 8;

    public static final int styleableIndex174 = 61;

    public static final int styleableIndex175 = 15;

    public static final int styleableIndex176 = 0;

    public static final int styleableIndex177 = 51;

    public static final int styleableIndex178 = 57;

    public static final int styleableIndex179 = 58;

    public static final int styleableIndex180 = 8;

    public static final int styleableIndex181 = 50;

    public static final int styleableIndex182 = 6;

    public static final int styleableIndex183 = 12;

    public static final int styleableIndex184 = 12;

    public static final int styleableIndex185 = 38;

    public static final int styleableIndex186 = 3;

    public static final int styleableIndex187 = 52;

    public static final int styleableIndex188 = 10;

    public static final int styleableIndex189 = 59;

    public static final int styleableIndex190 = 60;

    public static final int styleableIndex191 = 3;

    public static final int styleableIndex192 = 9;

    public static final int styleableIndex193 = 63;

    public static final int styleableIndex194 = 3;

    public static final int styleableIndex195 = 5;

    public static final int styleableIndex196 = 48;

    public static final int styleableIndex197 = 2;

    public static final int styleableIndex198 = 10;

    public static final int styleableIndex199 = 17;

    public static final int styleableIndex200 = 6;

    public static final int styleableIndex201 = 5;

    public static final int styleableIndex202 = 0;

    public static final int styleableIndex203 = 0;

    public static final int styleableIndex204 = 0;

    public static final int styleableIndex205 = 17;

    public static final int styleableIndex206 = 11;

    public static final int styleableIndex207 = 1;

    public static final int styleableIndex208 = 23;

    public static final int styleableIndex209 = 11;

    public static final int styleableIndex210 = 46;

    public static final int styleableIndex211 = 65;

    public static final int styleableIndex212 = 13;

    public static final int styleableIndex213 = 1;

    public static final int styleableIndex214 = 4;

    public static final int styleableIndex215 = 58;

    public static final int styleableIndex216 = 27;

    public static final int styleableIndex217 = 8;

    public static final int styleableIndex218 = 0;

    public static final int styleableIndex219 = 54;

    public static final int styleableIndex220 = 53;

    /**
     * From here through styleableIndex228 the values run 1 to 8, one per field, and
     * styleableIndex229 then jumps to 13. Every value is a separate literal, so editing one field
     * in the run does not renumber its neighbours.
     */
    public static final int styleableIndex221 = 1;

    public static final int styleableIndex222 = 2;

    public static final int styleableIndex223 = 3;

    public static final int styleableIndex224 = 4;

    public static final int styleableIndex225 = 5;

    public static final int styleableIndex226 = 6;

    public static final int styleableIndex227 = 7;

    public static final int styleableIndex228 = 8;

    /**
     * Values climb by one per field, from 13 here to 32 at styleableIndex248: 248 - 229 = 19, and
     * 13 + 19 = 32. styleableIndex249 is then 34, skipping 33.
     */
    public static final int styleableIndex229 = 13;

    public static final int styleableIndex230 = 14;

    public static final int styleableIndex231 = 15;

    public static final int styleableIndex232 = 16;

    public static final int styleableIndex233 = 17;

    public static final int styleableIndex234 = 18;

    public static final int styleableIndex235 = 19;

    public static final int styleableIndex236 = 20;

    public static final int styleableIndex237 = 21;

    public static final int styleableIndex238 = 22;

    public static final int styleableIndex239 = 23;

    public static final int styleableIndex240 = 24;

    public static final int styleableIndex241 = 25;

    public static final int styleableIndex242 = 26;

    public static final int styleableIndex243 = 27;

    public static final int styleableIndex244 = 28;

    public static final int styleableIndex245 = 29;

    public static final int styleableIndex246 = 30;

    public static final int styleableIndex247 = 31;

    public static final int styleableIndex248 = 32;

    public static final int styleableIndex249 = 34;

    /**
     * Another consecutive run goes from 53 here to 62 at styleableIndex259. It is followed by 86
     * at styleableIndex260, a value that styleableIndex379 also holds.
     */
    public static final int styleableIndex250 = 53;

    public static final int styleableIndex251 = 54;

    public static final int styleableIndex252 = 55;

    public static final int styleableIndex253 = 56;

    public static final int styleableIndex254 = 57;

    public static final int styleableIndex255 = 58;

    public static final int styleableIndex256 = 59;

    public static final int styleableIndex257 = 60;

    public static final int styleableIndex258 = 61;

    public static final int styleableIndex259 = 62;

    public static final int styleableIndex260 = 86;

    public static final int styleableIndex261 = 1;

    public static final int styleableIndex262 = 3;

    public static final int styleableIndex263 = 13;

    public static final int styleableIndex264 = 18;

    public static final int styleableIndex265 = 2;

    public static final int styleableIndex266 = 1;

    public static final int styleableIndex267 = 5;

    public static final int styleableIndex268 = 3;

    public static final int styleableIndex269 = 1;

    public static final int styleableIndex270 = 10;

    public static final int styleableIndex271 = 17;

    public static final int styleableIndex272 = 9;

    public static final int styleableIndex273 = 32;

    public static final int styleableIndex274 = 33;

    public static final int styleableIndex275 = 18;

    public static final int styleableIndex276 = 49;

    public static final int styleableIndex277 = 16;

    public static final int styleableIndex278 = 14;

    public static final int styleableIndex279 = 13;

    public static final int styleableIndex280 = 88;

    public static final int styleableIndex281 = 9;

    public static final int styleableIndex282 = 0;

    public static final int styleableIndex283 = 13;

    /**
     * Values go from 63 through 74 across styleableIndex284 to styleableIndex295, one step per
     * field. The climb picks up again at 75 with styleableIndex317.
     */
    public static final int styleableIndex284 = 63;

    public static final int styleableIndex285 = 64;

    public static final int styleableIndex286 = 65;

    public static final int styleableIndex287 = 66;

    public static final int styleableIndex288 = 67;

    public static final int styleableIndex289 = 68;

    public static final int styleableIndex290 = 69;

    public static final int styleableIndex291 = 70;

    public static final int styleableIndex292 = 71;

    public static final int styleableIndex293 = 72;

    public static final int styleableIndex294 = 73;

    public static final int styleableIndex295 = 74;

    public static final int styleableIndex296 = 4;

    public static final int styleableIndex297 = 0;

    public static final int styleableIndex298 = 42;

    public static final int styleableIndex299 = 15;

    public static final int styleableIndex300 = 8;

    public static final int styleableIndex301 = 26;

    public static final int styleableIndex302 = 6;

    public static final int styleableIndex303 = 90;

    public static final int styleableIndex304 = 0;

    public static final int styleableIndex305 = 25;

    public static final int styleableIndex306 = 44;

    public static final int styleableIndex307 = 67;

    public static final int styleableIndex308 = 10;

    public static final int styleableIndex309 = 3;

    public static final int styleableIndex310 = 60;

    public static final int styleableIndex311 = 2;

    public static final int styleableIndex312 = 9;

    public static final int styleableIndex313 = 18;

    public static final int styleableIndex314 = 6;

    public static final int styleableIndex315 = 2;

    public static final int styleableIndex316 = 9;

    public static final int styleableIndex317 = 75;

    public static final int styleableIndex318 = 76;

    public static final int styleableIndex319 = 77;

    public static final int styleableIndex320 = 4;

    public static final int styleableIndex321 = 78;

    /**
     * This field shares 78 with styleableIndex321 just above it, so two adjacent fields can carry
     * the same number. Each is a literal, and neither is derived from the other.
     */
    public static final int styleableIndex322 = 78;

    public static final int styleableIndex323 = 79;

    public static final int styleableIndex324 = 1;

    public static final int styleableIndex325 = 45;

    public static final int styleableIndex326 = 0;

    public static final int styleableIndex327 = 2;

    public static final int styleableIndex328 = 8;

    public static final int styleableIndex329 = 20;

    public static final int styleableIndex330 = 6;

    public static final int styleableIndex331 = 2;

    public static final int styleableIndex332 = 10;

    public static final int styleableIndex333 = 6;

    public static final int styleableIndex334 = 0;

    public static final int styleableIndex335 = 6;

    public static final int styleableIndex336 = 7;

    public static final int styleableIndex337 = 14;

    public static final int styleableIndex338 = 2;

    public static final int styleableIndex339 = 5;

    public static final int styleableIndex340 = 7;

    public static final int styleableIndex341 = 0;

    public static final int styleableIndex342 = 80;

    public static final int styleableIndex343 = 81;

    public static final int styleableIndex344 = 2;

    public static final int styleableIndex345 = 3;

    public static final int styleableIndex346 = 8;

    public static final int styleableIndex347 = 56;

    public static final int styleableIndex348 = 2;

    public static final int styleableIndex349 = 21;

    public static final int styleableIndex350 = 1;

    public static final int styleableIndex351 = 29;

    public static final int styleableIndex352 = 24;

    public static final int styleableIndex353 = 5;

    public static final int styleableIndex354 = 13;

    public static final int styleableIndex355 = 11;

    public static final int styleableIndex356 = 62;

    public static final int styleableIndex357 = 11;

    public static final int styleableIndex358 = 1;

    public static final int styleableIndex359 = 4;

    public static final int styleableIndex360 = 1;

    public static final int styleableIndex361 = 16;

    public static final int styleableIndex362 = 7;

    public static final int styleableIndex363 = 1;

    public static final int styleableIndex364 = 1;

    public static final int styleableIndex365 = 4;

    public static final int styleableIndex366 = 17;

    public static final int styleableIndex367 = 41;

    public static final int styleableIndex368 = 24;

    public static final int styleableIndex369 = 82;

    public static final int styleableIndex370 = 83;

    public static final int styleableIndex371 = 1;

    public static final int styleableIndex372 = 68;

    public static final int styleableIndex373 = 84;

    public static final int styleableIndex374 = 27;

    public static final int styleableIndex375 = 39;

    public static final int styleableIndex376 = 7;

    public static final int styleableIndex377 = 0;

    public static final int styleableIndex378 = 85;

    public static final int styleableIndex379 = 86;

    public static final int styleableIndex380 = 3;

    /**
     * From 87 here the values rise by one per field to 105 at styleableIndex399: 399 - 381 = 18,
     * and 87 + 18 = 105. styleableIndex400 is 107, so 106 does not appear in this run.
     */
    public static final int styleableIndex381 = 87;

    public static final int styleableIndex382 = 88;

    public static final int styleableIndex383 = 89;

    public static final int styleableIndex384 = 90;

    public static final int styleableIndex385 = 91;

    public static final int styleableIndex386 = 92;

    public static final int styleableIndex387 = 93;

    public static final int styleableIndex388 = 94;

    public static final int styleableIndex389 = 95;

    public static final int styleableIndex390 = 96;

    public static final int styleableIndex391 = 97;

    public static final int styleableIndex392 = 98;

    public static final int styleableIndex393 = 99;

    public static final int styleableIndex394 = 100;

    public static final int styleableIndex395 = 101;

    public static final int styleableIndex396 = 102;

    public static final int styleableIndex397 = 103;

    public static final int styleableIndex398 = 104;

    public static final int styleableIndex399 = 105;

    public static final int styleableIndex400 = 107;

    public static final int styleableIndex401 = 108;

    /**
     * 109 is the highest value among the scalars. styleableAttrs01 holds 110 elements, positions 0
     * to 109, so this number equals its last position. styleableAttrs04, with 112 elements, is the
     * longest array.
     */
    public static final int styleableIndex402 = 109;

    /**
     * The closing fields drop back to 0, 1, 0, 7, 1, 2, then 47 and 45, and end with 3, 4, 5. This
     * shows once more that declaration order says nothing about value.
     */
    public static final int styleableIndex403 = 0;

    public static final int styleableIndex404 = 1;

    public static final int styleableIndex405 = 0;

    public static final int styleableIndex406 = 7;

    public static final int styleableIndex407 = 1;

    public static final int styleableIndex408 = 2;

    public static final int styleableIndex409 = 47;

    public static final int styleableIndex410 = 45;

    public static final int styleableIndex411 = 3;

    public static final int styleableIndex412 = 4;

    public static final int styleableIndex413 = 5;

    /**
     * 110 elements, positions 0 to 109, strictly ascending with no duplicates. The eight-digit
     * values come before the ten-digit ones only because of that ascending order. A value inserted
     * out of order would break the sorting that any sorted-data lookup, such as
     * java.util.Arrays.binarySearch, requires. The final modifier fixes only the reference, so a
     * write to an element through this field is seen by every class that reads it.
     */
    public static final int[] styleableAttrs01 = new int[] {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968642, 2130968693, 
        2130968694, 2130968695, 2130968759, 2130968829, 2130968830, 2130968917, 2130968980, 2130968981, 2130968982, 
        2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 
        2130968992, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130969131, 2130969132, 2130969133, 
        2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 
        2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 
        2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 
        2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 
        2130969170, 2130969171, 2130969172, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 
        2130969180, 2130969181, 2130969272, 2130969273, 2130969319, 2130969357, 2130970116, 2130970118, 
        2130970149
    };

    /**
     * 91 elements, positions 0 to 90. Most of its ten-digit values also appear in
     * styleableAttrs01, but not all: 2130968826 and 2130969184 are here and not there, while
     * 2130968642 is there and not here. Positions therefore do not line up between the two arrays.
     * Position 0 holds 16842948 in both, but position 1 holds 16842965 here and 16842960 there.
     */
    public static final int[] styleableAttrs02 = new int[] {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 
        16843071, 16843072, 16843699, 16843700, 16843840, 2130968693, 2130968694, 2130968695, 2130968759, 2130968826, 
        2130968829, 2130968830, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 
        2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968994, 2130968995, 2130968996, 
        2130968997, 2130968998, 2130969122, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 
        2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 
        2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 
        2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 
        2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 
        2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969184
    };

    /**
     * Two elements, so only positions 0 and 1 exist. Reading position 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] styleableAttrs03 = new int[] {
        2130968832, 2130969361
    };

    /**
     * 112 elements. Compared with styleableAttrs01, it adds 16843189, 16843190 and 2130968897 and
     * lacks the final 2130970149, so its length is 110 + 3 - 1 = 112. The two inserted eight-digit
     * values shift the positions that follow them. For example, 16843551 sits at position 13 in
     * styleableAttrs01 but at position 15 here.
     */
    public static final int[] styleableAttrs04 = new int[] {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 
        16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 
        2130968642, 2130968693, 2130968694, 2130968695, 2130968759, 2130968829, 2130968830, 2130968897, 2130968917, 
        2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 
        2130968989, 2130968990, 2130968991, 2130968992, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 
        2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 
        2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 
        2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 
        2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 
        2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969174, 2130969175, 2130969176, 
        2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969272, 2130969273, 2130969319, 2130969357, 
        2130970116, 2130970118
    };

    /**
     * Nine elements, all ten-digit. Eight of them lie between 2130968875 and 2130968883, with
     * 2130968881 absent. The array therefore cannot be rebuilt from a start value and a count.
     */
    public static final int[] styleableAttrs05 = new int[] {
        2130968650, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968882, 2130968883
    };

    /**
     * Nine ascending elements from 2130968641 to 2130970157, with wide gaps between some
     * neighbours, such as 2130969301 to 2130969824. Only 2130969824 and 2130969825 are
     * consecutive.
     */
    public static final int[] styleableAttrs06 = new int[] {
        2130968641, 2130968728, 2130968846, 2130968868, 2130969301, 2130969824, 2130969825, 2130969832,
        2130970157
    };

    /**
     * 18 elements. It opens with a gap-free block of eight-digit values, 16843551 to 16843560,
     * then 16843770 and 16843840, and ends with six ten-digit values. styleableAttrs08 and
     * styleableAttrs10 open with the same block minus 16843552 and 16843553.
     */
    public static final int[] styleableAttrs07 = new int[] {
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968874, 2130969011, 2130969272, 2130969274, 2130970116, 2130970118
    };

    /**
     * 20 elements. Its first 16 values, through position 15, match styleableAttrs10; it differs
     * only at the end. This array closes with 2130970159 to 2130970162, styleableAttrs10 with
     * 2130970158 to 2130970161, so position 16 holds 2130970159 here and 2130970158 there.
     * 2130970162 is the largest value in the class and sits 16513485 below Integer.MAX_VALUE
     * (2147483647), so it is still a valid int literal.
     */
    public static final int[] styleableAttrs08 = new int[] {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968874, 2130969011, 2130969272, 2130969274, 2130970116, 2130970118, 2130970159, 2130970160, 2130970161, 2130970162
    };

    /**
     * 12 elements, all ten-digit. 2130969321 through 2130969324 is its only run of consecutive
     * values; 2130969319 sits just before that run with 2130969320 missing.
     */
    public static final int[] styleableAttrs09 = new int[] {
        2130968874, 2130968917, 2130969011, 2130969112, 2130969274, 2130969319, 2130969321, 2130969322, 2130969323, 2130969324, 2130969934, 2130970116
    };

    /**
     * 20 elements, the same length as styleableAttrs08. Its last four values are each one lower
     * than the last four there, starting at 2130970158.
     */
    public static final int[] styleableAttrs10 = new int[] {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968874, 2130969011, 2130969272, 2130969274, 2130970116, 2130970118, 2130970158, 2130970159, 2130970160, 2130970161
    };

    /**
     * Ten elements. Its three largest values, 2130970120 to 2130970122, are consecutive, as are
     * 2130969274 to 2130969276. 2130969293 and 2130969296, which bracket 2130969294 and 2130969295
     * found here, appear in styleableAttrs15 instead.
     */
    public static final int[] styleableAttrs11 = new int[] {
        2130969011, 2130969274, 2130969275, 2130969276, 2130969292, 2130969294, 2130969295, 2130970120, 2130970121, 2130970122
    };

    /**
     * 68 elements. It holds nine eight-digit values, then six ten-digit values up to 2130968830.
     * Next comes 2130969131 through 2130969181 with 2130969162 and 2130969173 absent, which gives
     * 51 - 2 = 49 values. Four more end at 2130969249, and 9 + 6 + 49 + 4 = 68.
     */
    public static final int[] styleableAttrs12 = new int[] {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968693, 2130968694, 2130968695, 2130968759, 2130968829, 2130968830, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969235, 2130969239, 2130969247, 2130969249
    };

    /**
     * Six consecutive values from 2130969259 through 2130969264, so position p holds 2130969259 +
     * p. For example, position 3 holds 2130969262.
     */
    public static final int[] styleableAttrs13 = new int[] {
        2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264
    };

    /**
     * Six elements. 2130968642, 2130968917, 2130969273, 2130969319 and 2130970116 also appear in
     * styleableAttrs01; 2130969271 does not.
     */
    public static final int[] styleableAttrs14 = new int[] {
        2130968642, 2130968917, 2130969271, 2130969273, 2130969319, 2130970116
    };

    /**
     * Two elements, 2130969293 and 2130969296. The values between them appear in styleableAttrs11.
     */
    public static final int[] styleableAttrs15 = new int[] {
        2130969293, 2130969296
    };

    /**
     * Six elements. 2130969122 also appears in styleableAttrs02, and 2130969272 appears in several
     * other arrays, so one value can belong to many arrays.
     */
    public static final int[] styleableAttrs16 = new int[] {
        2130968645, 2130968869, 2130969122, 2130969269, 2130969272, 2130969915
    };

    /**
     * Two elements. 2130969123 also appears in styleableAttrs25, and 2130969122, one lower, is in
     * styleableAttrs16.
     */
    public static final int[] styleableAttrs17 = new int[] {
        2130968890, 2130969123
    };

    /**
     * Three consecutive values starting at 2130970027. styleableAttrs19 ends at 2130970026, the
     * value just below.
     */
    public static final int[] styleableAttrs18 = new int[] {
        2130970027, 2130970028, 2130970029
    };

    public static final int[] styleableAttrs19 = new int[] {
        2130968789, 2130970026
    };

    /**
     * Twelve elements: three consecutive values at each end, 2130968914 to 2130968916 and
     * 2130970104 to 2130970106, with six scattered values from 2130969190 to 2130969297 between
     * them.
     */
    public static final int[] styleableAttrs20 = new int[] {
        2130968914, 2130968915, 2130968916, 2130969190, 2130969231, 2130969238, 2130969277, 2130969285, 2130969297, 2130970104, 2130970105, 2130970106
    };

    /**
     * Five elements. The two eight-digit values come first and the three ten-digit values after,
     * as ascending order requires.
     */
    public static final int[] styleableAttrs21 = new int[] {
        16842972, 16843551, 2130969162, 2130969272, 2130970149
    };

    /**
     * Two elements. 16842960 is also the first value of styleableAttrs25, and 2130968831 is also
     * the first value of styleableAttrs26.
     */
    public static final int[] styleableAttrs22 = new int[] {
        16842960, 2130968831
    };

    /**
     * A single element, so the length is 1 and position 0 is the only valid index.
     */
    public static final int[] styleableAttrs23 = new int[] {
        2130968892
    };

    /**
     * Eleven eight-digit values only: 16843552 through 16843560, then 16843770 and 16843840. This
     * is the eight-digit block of styleableAttrs07 without its first value, 16843551.
     */
    public static final int[] styleableAttrs24 = new int[] {
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840
    };

    /**
     * Eleven elements: one eight-digit value followed by ten ten-digit ones. 2130968827 and
     * 2130968828 are its only consecutive pair. 2130970115 and 2130970117 bracket 2130970116,
     * which other arrays hold but this one does not.
     */
    public static final int[] styleableAttrs25 = new int[] {
        16842960, 2130968657, 2130968827, 2130968828, 2130968930, 2130969123, 2130969270, 2130969319, 2130969964, 2130970115, 2130970117
    };

    /**
     * Five elements. After 2130968831, the last four values, 2130969807 to 2130969810, are
     * consecutive, so positions 1 to 4 hold 2130969806 + p.
     */
    public static final int[] styleableAttrs26 = new int[] {
        2130968831, 2130969807, 2130969808, 2130969809, 2130969810
    };
}
