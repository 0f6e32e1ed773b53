/*
 * Holds a set of int tables of ids together with a flat block of int constants that act as
 * positions into them. The class has no methods, so every use is a caller reading a field. Each
 * array lists its ids in ascending numeric order. Some ids recur across arrays at different
 * positions, so a position only means something when paired with one specific array. The code
 * itself never links a constant to an array; the only check the values allow is that a position
 * lies below the length of the array it is used with, and adding, removing or reordering an id
 * shifts every later position in that array.
 */
package app.resources;

/**
 * Attribute resource id arrays and the index constants used with them.
 */
public final class ResourceIds {

    /**
     * Each of these is a compile-time constant, so javac copies its value into every class that
     * reads it, and a changed number takes effect there only after those classes are recompiled.
     * Values repeat freely (0 alone appears many times) because each constant names a slot in
     * whatever array it is paired with, so two names with equal values are not interchangeable.
     */
    public static final int intValue01 = 8;
    public static final int intValue02 = 2;
    public static final int intValue03 = 8;
    public static final int intValue04 = 1;
    public static final int intValue05 = 2;
    public static final int intValue06 = 6;
    public static final int intValue07 = 15;
    public static final int intValue08 = 0;
    public static final int intValue09 = 5;
    public static final int intValue10 = 14;
    public static final int intValue11 = 15;
    public static final int intValue12 = 9;
    public static final int intValue13 = 7;
    public static final int intValue14 = 25;
    public static final int intValue15 = 0;
    public static final int intValue16 = 2;
    public static final int intValue17 = 5;
    public static final int intValue18 = 3;
    public static final int intValue19 = 4;
    public static final int intValue20 = 8;
    public static final int intValue21 = 14;
    public static final int intValue22 = 21;
    public static final int intValue23 = 1;
    public static final int intValue24 = 12;
    public static final int intValue25 = 2;
    public static final int intValue26 = 10;
    public static final int intValue27 = 6;
    public static final int intValue28 = 9;
    public static final int intValue29 = 4;
    public static final int intValue30 = 4;
    public static final int intValue31 = 10;
    public static final int intValue32 = 7;
    public static final int intValue33 = 14;
    public static final int intValue34 = 8;
    public static final int intValue35 = 5;
    public static final int intValue36 = 7;
    public static final int intValue37 = 1;
    public static final int intValue38 = 5;
    public static final int intValue39 = 0;
    public static final int intValue40 = 1;
    public static final int intValue41 = 3;
    public static final int intValue42 = 0;
    public static final int intValue43 = 0;
    public static final int intValue44 = 1;
    public static final int intValue45 = 8;
    public static final int intValue46 = 2;
    public static final int intValue47 = 2;
    public static final int intValue48 = 3;
    public static final int intValue49 = 0;
    public static final int intValue50 = 22;
    public static final int intValue51 = 15;
    public static final int intValue52 = 10;
    public static final int intValue53 = 0;
    public static final int intValue54 = 21;
    public static final int intValue55 = 3;
    public static final int intValue56 = 2;
    public static final int intValue57 = 3;
    public static final int intValue58 = 2;
    public static final int intValue59 = 3;
    public static final int intValue60 = 1;
    public static final int intValue61 = 4;
    public static final int intValue62 = 0;
    public static final int intValue63 = 8;
    public static final int intValue64 = 13;
    public static final int intValue65 = 4;
    public static final int intValue66 = 23;
    public static final int intValue67 = 3;
    public static final int intValue68 = 12;
    /**
     * 28 is the last slot of attrIdList01, which has 29 entries. It is in range only for that
     * array, attrIdList26 and attrIdList11; with any shorter array the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int intValue69 = 28;
    public static final int intValue70 = 5;
    public static final int intValue71 = 0;
    public static final int intValue72 = 0;
    public static final int intValue73 = 24;
    public static final int intValue74 = 13;
    public static final int intValue75 = 1;
    public static final int intValue76 = 16;
    public static final int intValue77 = 2;
    public static final int intValue78 = 10;
    public static final int intValue79 = 7;
    public static final int intValue80 = 11;
    public static final int intValue81 = 6;
    public static final int intValue82 = 0;
    public static final int intValue83 = 13;
    public static final int intValue84 = 15;
    public static final int intValue85 = 2;
    public static final int intValue86 = 0;
    public static final int intValue87 = 17;
    public static final int intValue88 = 1;
    public static final int intValue89 = 12;
    public static final int intValue90 = 16;
    public static final int intValue91 = 19;
    public static final int intValue92 = 0;
    public static final int intValue93 = 18;
    public static final int intValue94 = 17;
    public static final int intValue95 = 5;
    public static final int intValue96 = 7;
    public static final int intValue97 = 0;
    public static final int intValue98 = 18;
    public static final int intValue99 = 12;
    public static final int intValue100 = 1;
    public static final int intValue101 = 11;
    public static final int intValue102 = 12;
    public static final int intValue103 = 20;
    public static final int intValue104 = 19;
    public static final int intValue105 = 1;
    /**
     * From here through intValue121 the values climb 2, 3, 7, 9, 10, 12 and on up to 28 with gaps,
     * never falling. Reaching 28 means this run needs an array of at least 29 entries, which here
     * is attrIdList01, attrIdList26 or attrIdList11.
     */
    public static final int intValue106 = 2;
    public static final int intValue107 = 3;
    public static final int intValue108 = 7;
    public static final int intValue109 = 9;
    public static final int intValue110 = 10;
    public static final int intValue111 = 12;
    public static final int intValue112 = 13;
    public static final int intValue113 = 14;
    public static final int intValue114 = 15;
    public static final int intValue115 = 17;
    public static final int intValue116 = 20;
    public static final int intValue117 = 22;
    public static final int intValue118 = 25;
    public static final int intValue119 = 26;
    public static final int intValue120 = 27;
    public static final int intValue121 = 28;
    public static final int intValue122 = 0;
    public static final int intValue123 = 0;
    public static final int intValue124 = 0;
    public static final int intValue125 = 2;
    public static final int intValue126 = 3;
    public static final int intValue127 = 4;
    public static final int intValue128 = 5;
    public static final int intValue129 = 0;
    public static final int intValue130 = 1;
    /**
     * intValue131 to intValue138 form the unbroken run 0 through 7, covering the first eight slots
     * of an array, so they need one with at least eight entries.
     */
    public static final int intValue131 = 0;
    public static final int intValue132 = 1;
    public static final int intValue133 = 2;
    public static final int intValue134 = 3;
    public static final int intValue135 = 4;
    public static final int intValue136 = 5;
    public static final int intValue137 = 6;
    public static final int intValue138 = 7;
    public static final int intValue139 = 27;
    /**
     * 29 is a valid position only in attrIdList26 (30 entries, where it is the final slot) and in
     * attrIdList11.
     */
    public static final int intValue140 = 29;
    public static final int intValue141 = 20;
    public static final int intValue142 = 9;
    public static final int intValue143 = 13;
    public static final int intValue144 = 6;
    public static final int intValue145 = 10;
    public static final int intValue146 = 5;
    public static final int intValue147 = 5;
    public static final int intValue148 = 6;
    public static final int intValue149 = 4;
    public static final int intValue150 = 3;
    public static final int intValue151 = 1;
    public static final int intValue152 = 16;
    public static final int intValue153 = 14;
    public static final int intValue154 = 1;
    public static final int intValue155 = 2;
    public static final int intValue156 = 3;
    public static final int intValue157 = 0;
    public static final int intValue158 = 1;
    public static final int intValue159 = 2;
    public static final int intValue160 = 3;
    public static final int intValue161 = 0;
    public static final int intValue162 = 1;
    /**
     * 22 needs an array of at least 23 entries: it is the last slot of attrIdList18, and it is
     * also in range for attrIdList01, attrIdList26 and attrIdList11.
     */
    public static final int intValue163 = 22;
    public static final int intValue164 = 1;
    public static final int intValue165 = 3;
    public static final int intValue166 = 1;
    public static final int intValue167 = 2;
    public static final int intValue168 = 4;
    public static final int intValue169 = 2;
    public static final int intValue170 = 3;
    public static final int intValue171 = 4;
    public static final int intValue172 = 5;
    public static final int intValue173 = 9;
    public static final int intValue174 = 6;
    public static final int intValue175 = 0;
    public static final int intValue176 = 7;
    public static final int intValue177 = 13;
    public static final int intValue178 = 11;
    public static final int intValue179 = 2;
    public static final int intValue180 = 0;
    public static final int intValue181 = 26;
    public static final int intValue182 = 1;
    public static final int intValue183 = 1;
    public static final int intValue184 = 4;
    public static final int intValue185 = 3;
    public static final int intValue186 = 4;
    public static final int intValue187 = 11;
    /**
     * intValue188 to intValue200 run 2 through 14 without a gap, then intValue201 and intValue202
     * jump to 17 and 18, skipping 15 and 16.
     */
    public static final int intValue188 = 2;
    public static final int intValue189 = 3;
    public static final int intValue190 = 4;
    public static final int intValue191 = 5;
    public static final int intValue192 = 6;
    public static final int intValue193 = 7;
    public static final int intValue194 = 8;
    public static final int intValue195 = 9;
    public static final int intValue196 = 10;
    public static final int intValue197 = 11;
    public static final int intValue198 = 12;
    public static final int intValue199 = 13;
    public static final int intValue200 = 14;
    public static final int intValue201 = 17;
    public static final int intValue202 = 18;
    public static final int intValue203 = 0;
    public static final int intValue204 = 1;
    /**
     * 84 exceeds every array length except that of attrIdList11, which has 125 entries, so this
     * constant and intValue206 to intValue216 can only be used with that array without throwing.
     */
    public static final int intValue205 = 84;
    /**
     * 114 to 124 run consecutively, and 124 at intValue216 is exactly attrIdList11's final index
     * (125 minus 1). An id inserted into that array anywhere before position 114 moves all eleven
     * of these slots by one.
     */
    public static final int intValue206 = 114;
    public static final int intValue207 = 115;
    public static final int intValue208 = 116;
    public static final int intValue209 = 117;
    public static final int intValue210 = 118;
    public static final int intValue211 = 119;
    public static final int intValue212 = 120;
    public static final int intValue213 = 121;
    public static final int intValue214 = 122;
    public static final int intValue215 = 123;
    public static final int intValue216 = 124;
    public static final int intValue217 = 11;
    public static final int intValue218 = 0;
    public static final int intValue219 = 0;

    /**
     * Twenty-nine ids, so valid positions are 0 to 28. Array fields are not constant expressions,
     * so unlike the ints above they are not inlined; every reader shares this one array object,
     * and final fixes only the reference, not the elements. attrIdList04 starts with the same two
     * ids but diverges at position 2, so a position into one array cannot be reused for the other.
     */
    public static final int[] attrIdList01 = {
            2130968659,
            2130968666,
            2130968667,
            2130968834,
            2130968835,
            2130968836,
            2130968837,
            2130968838,
            2130968839,
            2130968881,
            2130968903,
            2130968904,
            2130968934,
            2130969019,
            2130969025,
            2130969065,
            2130969066,
            2130969069,
            2130969081,
            2130969095,
            2130969208,
            2130969283,
            2130969371,
            2130969379,
            2130969380,
            2130969987,
            2130969990,
            2130970086,
            2130970096,
    };
    /**
     * A single entry, so 0 is its only valid position; attrIdList03 and attrIdList12 are likewise
     * one element long.
     */
    public static final int[] attrIdList02 = {
            16842931,
    };
    public static final int[] attrIdList03 = {
            16843071,
    };
    public static final int[] attrIdList04 = {
            2130968659,
            2130968666,
            2130968798,
            2130969019,
            2130969990,
            2130970096,
    };
    /**
     * Two entries, positions 0 and 1; attrIdList16 and attrIdList21 have the same length.
     */
    public static final int[] attrIdList05 = {
            2130968953,
            2130969082,
    };
    /**
     * Eight entries. The smaller id 16842994 comes first, in keeping with the ascending order, and
     * it is also the middle entry of attrIdList29.
     */
    public static final int[] attrIdList06 = {
            16842994,
            2130968737,
            2130968738,
            2130969197,
            2130969198,
            2130969280,
            2130969917,
            2130969923,
    };
    public static final int[] attrIdList07 = {
            16843033,
            2130969962,
            2130970084,
            2130970085,
    };
    /**
     * Its first id, 16843074, reappears at position 2 of attrIdList24, another id whose index
     * depends on the array it is read from.
     */
    public static final int[] attrIdList08 = {
            16843074,
            2130970076,
            2130970077,
            2130970078,
    };
    public static final int[] attrIdList09 = {
            16842804,
            16843117,
            16843118,
            16843119,
            16843120,
            16843666,
            16843667,
    };
    /**
     * Twenty-one entries, positions 0 to 20. The ids 2130969000, 2130969008, 2130970031 and
     * 2130970060 sit here at positions 15, 16, 19 and 20, while attrIdList25 holds the same four
     * at 12, 13, 14 and 15. The earlier entries differ in number, so the same id lands at a
     * different index; 16842804, at position 0 here, also opens attrIdList09.
     */
    public static final int[] attrIdList10 = {
            16842804,
            2130968652,
            2130968653,
            2130968654,
            2130968655,
            2130968656,
            2130968918,
            2130968919,
            2130968920,
            2130968921,
            2130968923,
            2130968924,
            2130968925,
            2130968926,
            2130968977,
            2130969000,
            2130969008,
            2130969120,
            2130969191,
            2130970031,
            2130970060,
    };
    /**
     * By far the largest table, with 125 entries at positions 0 to 124, and the only one long
     * enough for the constants valued 84 and 114 to 124. The first two entries are the smaller ids
     * 16842839 and 16842926; everything after them belongs to the larger range, still ascending.
     * 2130969065 also appears in attrIdList01, at position 15 there.
     */
    public static final int[] attrIdList11 = {
            16842839,
            16842926,
            2130968592,
            2130968593,
            2130968594,
            2130968595,
            2130968596,
            2130968597,
            2130968598,
            2130968599,
            2130968600,
            2130968601,
            2130968602,
            2130968603,
            2130968604,
            2130968606,
            2130968607,
            2130968609,
            2130968610,
            2130968611,
            2130968612,
            2130968613,
            2130968614,
            2130968615,
            2130968616,
            2130968617,
            2130968618,
            2130968619,
            2130968620,
            2130968621,
            2130968622,
            2130968623,
            2130968627,
            2130968632,
            2130968633,
            2130968634,
            2130968635,
            2130968651,
            2130968712,
            2130968730,
            2130968731,
            2130968732,
            2130968733,
            2130968734,
            2130968739,
            2130968740,
            2130968760,
            2130968767,
            2130968804,
            2130968805,
            2130968806,
            2130968807,
            2130968808,
            2130968809,
            2130968810,
            2130968817,
            2130968818,
            2130968824,
            2130968847,
            2130968898,
            2130968899,
            2130968900,
            2130968905,
            2130968907,
            2130968928,
            2130968929,
            2130968931,
            2130968932,
            2130968933,
            2130969065,
            2130969078,
            2130969193,
            2130969194,
            2130969195,
            2130969196,
            2130969199,
            2130969200,
            2130969201,
            2130969202,
            2130969203,
            2130969204,
            2130969205,
            2130969206,
            2130969207,
            2130969311,
            2130969312,
            2130969313,
            2130969370,
            2130969372,
            2130969801,
            2130969803,
            2130969804,
            2130969805,
            2130969871,
            2130969872,
            2130969897,
            2130969898,
            2130969941,
            2130969942,
            2130969998,
            2130970042,
            2130970044,
            2130970045,
            2130970046,
            2130970048,
            2130970049,
            2130970050,
            2130970051,
            2130970055,
            2130970056,
            2130970098,
            2130970099,
            2130970100,
            2130970101,
            2130970148,
            2130970180,
            2130970181,
            2130970182,
            2130970183,
            2130970184,
            2130970185,
            2130970186,
            2130970187,
            2130970188,
            2130970189,
    };
    public static final int[] attrIdList12 = {
            2130968636,
    };
    /**
     * Four entries; the one smaller id leads at position 0 and the three larger ones follow at 1
     * to 3.
     */
    public static final int[] attrIdList13 = {
            16843015,
            2130968735,
            2130968741,
            2130968742,
    };
    /**
     * Nine entries. 2130968904 sits at position 5 here and at position 11 in attrIdList01.
     */
    public static final int[] attrIdList14 = {
            16842927,
            16842948,
            16843046,
            16843047,
            16843048,
            2130968904,
            2130968906,
            2130969245,
            2130969913,
    };
    /**
     * Four entries. 16842931 at position 0 is also the sole entry of attrIdList02.
     */
    public static final int[] attrIdList15 = {
            16842931,
            16842996,
            16842997,
            16843137,
    };
    public static final int[] attrIdList16 = {
            16843436,
            16843437,
    };
    /**
     * Six entries. Its first five ids recur in attrIdList18 at other positions: 16843156, for
     * example, is at 3 here and at 4 there.
     */
    public static final int[] attrIdList17 = {
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232,
    };
    /**
     * Twenty-three entries, so 22 is the last position. Thirteen smaller ids come first, followed
     * by ten larger ones. Unlike attrIdList17, this array has no 16843232 and holds 16843233 to
     * 16843237 in its place.
     */
    public static final int[] attrIdList18 = {
            16842754,
            16842766,
            16842960,
            16843014,
            16843156,
            16843230,
            16843231,
            16843233,
            16843234,
            16843235,
            16843236,
            16843237,
            16843375,
            2130968605,
            2130968624,
            2130968626,
            2130968640,
            2130968833,
            2130969075,
            2130969076,
            2130969291,
            2130969912,
            2130970103,
    };
    /**
     * Nine entries; 16842926 at position 0 is also the second entry of attrIdList11.
     */
    public static final int[] attrIdList19 = {
            16842926,
            16843052,
            16843053,
            16843054,
            16843055,
            16843056,
            16843057,
            2130969377,
            2130969985,
    };
    /**
     * Three entries. 16843126 at position 0 is also position 1 of attrIdList23.
     */
    public static final int[] attrIdList20 = {
            16843126,
            16843465,
            2130969300,
    };
    public static final int[] attrIdList21 = {
            2130969302,
            2130969308,
    };
    /**
     * Seventeen entries, positions 0 to 16: four smaller ids followed by thirteen larger ones.
     */
    public static final int[] attrIdList22 = {
            16842970,
            16843039,
            16843296,
            16843364,
            2130968791,
            2130968825,
            2130968891,
            2130969015,
            2130969077,
            2130969121,
            2130969798,
            2130969799,
            2130969869,
            2130969870,
            2130969986,
            2130969994,
            2130970150,
    };
    /**
     * Five entries. The last one, 2130969371, also sits at position 22 of attrIdList01 and
     * position 17 of attrIdList26.
     */
    public static final int[] attrIdList23 = {
            16842930,
            16843126,
            16843131,
            16843362,
            2130969371,
    };
    /**
     * Fourteen entries, positions 0 to 13: three smaller ids, including 16843074, followed by
     * eleven larger ones.
     */
    public static final int[] attrIdList24 = {
            16843044,
            16843045,
            16843074,
            2130969916,
            2130969943,
            2130969996,
            2130969997,
            2130969999,
            2130970070,
            2130970071,
            2130970072,
            2130970108,
            2130970113,
            2130970114,
    };
    /**
     * Sixteen entries. Twelve smaller ids lead, then come the four larger ones also held by
     * attrIdList10, at positions 12 to 15.
     */
    public static final int[] attrIdList25 = {
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            16844165,
            2130969000,
            2130969008,
            2130970031,
            2130970060,
    };
    /**
     * Thirty entries, positions 0 to 29, the longest after attrIdList11. Its run 2130968834 to
     * 2130968839 fills positions 5 to 10 here but positions 3 to 8 in attrIdList01, so one index
     * constant cannot serve both arrays.
     */
    public static final int[] attrIdList26 = {
            16842927,
            16843072,
            2130968736,
            2130968799,
            2130968800,
            2130968834,
            2130968835,
            2130968836,
            2130968837,
            2130968838,
            2130968839,
            2130969208,
            2130969209,
            2130969233,
            2130969246,
            2130969281,
            2130969282,
            2130969371,
            2130969987,
            2130969988,
            2130969989,
            2130970086,
            2130970088,
            2130970089,
            2130970090,
            2130970091,
            2130970092,
            2130970093,
            2130970094,
            2130970095,
    };
    /**
     * Five entries. 16842970 at position 1 is also the first entry of attrIdList22.
     */
    public static final int[] attrIdList27 = {
            16842752,
            16842970,
            2130969304,
            2130969307,
            2130970064,
    };
    /**
     * Three entries: one smaller id at position 0, then two larger ids at 1 and 2.
     */
    public static final int[] attrIdList28 = {
            16842964,
            2130968668,
            2130968669,
    };
    /**
     * Three entries, positions 0 to 2. 16842960 also appears in attrIdList17 and attrIdList18, and
     * 16842994 opens attrIdList06.
     */
    public static final int[] attrIdList29 = {
            16842960,
            16842994,
            16842995,
    };
}
