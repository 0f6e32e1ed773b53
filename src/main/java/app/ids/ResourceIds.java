package app.ids;

/**
 * 属性资源 ID 数组
 */
public final class ResourceIds {
    /**
     * The values are raw int resource IDs with no symbolic names, so any change to the attribute
     * resources requires updating these arrays by hand.
     */
    public static final int[] attrIdsA = new int[]{
            2130968630,
            2130968631,
            2130969033,
            2130969127,
            2130970145
    };

    /**
     * Order within each array matters to any code that reads entries by index.
     */
    public static final int[] attrIdsB = new int[]{
            2130969079,
            2130970086
    };

    public static final int[] attrIdsC = new int[]{
            2130968660,
            2130968901,
            2130969115,
            2130969116,
            2130969118,
            2130969286,
            2130969287,
            2130969288,
            2130969289,
            2130970030,
            2130970054,
            2130970061,
            2130970063
    };

    public static final int[] attrIdsD = new int[]{
            2130969979
    };
}
