/*
 * Pairs a 32-element int array with 32 index constants, attr0 through attr31, whose values 0 to 31
 * select its elements in order. For example, attrs[attr5] is the sixth entry.
 */
package app.background;

public final class StyleableIds {
    /**
     * Each attrN equals N, its position in attrs, and carries no other meaning.
     */
    public static final int attr0 = 0;

    public static final int attr1 = 1;

    public static final int attr2 = 2;

    public static final int attr3 = 3;

    public static final int attr4 = 4;

    public static final int attr5 = 5;

    public static final int attr6 = 6;

    public static final int attr7 = 7;

    public static final int attr8 = 8;

    public static final int attr9 = 9;

    public static final int attr10 = 10;

    public static final int attr11 = 11;

    public static final int attr12 = 12;

    public static final int attr13 = 13;

    public static final int attr14 = 14;

    public static final int attr15 = 15;

    public static final int attr16 = 16;

    public static final int attr17 = 17;

    public static final int attr18 = 18;

    public static final int attr19 = 19;

    public static final int attr20 = 20;

    public static final int attr21 = 21;

    public static final int attr22 = 22;

    public static final int attr23 = 23;

    public static final int attr24 = 24;

    public static final int attr25 = 25;

    public static final int attr26 = 26;

    public static final int attr27 = 27;

    public static final int attr28 = 28;

    public static final int attr29 = 29;

    public static final int attr30 = 30;

    public static final int attr31 = 31;

    /**
     * Holds 32 entries, so attr0 (0) through attr31 (31) all index inside it. Position alone links
     * each entry to its constant, so inserting or removing an entry shifts every later mapping.
     */
    public static final int[] attrs = {2130968790, 2130969034, 2130969035, 2130969036,
            2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042,
            2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048,
            2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054,
            2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060,
            2130969061, 2130969062, 2130969063, 2130969064};
}
