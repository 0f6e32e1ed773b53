/*
 * Holds a flat table of named int constants in strictly ascending order, with no logic of its own.
 * Each constant's value matches the digits in its name. Every field is a public static final int
 * set from a literal, so the compiler inlines the value into any class that reads it. A changed
 * value therefore only reaches callers after they are recompiled too.
 */
package app.anim;

/**
 * The class is final and has only static members plus a no-argument constructor, so nothing is
 * held per instance and all reads go through the class name.
 */
public final class AttrIds {
    /**
     * Lowest value in the table; the run from here to ATTR_2130968586 is contiguous, eleven values
     * one apart.
     */
    public static final int ATTR_2130968576 = 2130968576;
    public static final int ATTR_2130968577 = 2130968577;
    public static final int ATTR_2130968578 = 2130968578;
    public static final int ATTR_2130968579 = 2130968579;
    public static final int ATTR_2130968580 = 2130968580;
    public static final int ATTR_2130968581 = 2130968581;
    public static final int ATTR_2130968582 = 2130968582;
    public static final int ATTR_2130968583 = 2130968583;
    public static final int ATTR_2130968584 = 2130968584;
    public static final int ATTR_2130968585 = 2130968585;
    public static final int ATTR_2130968586 = 2130968586;
    /**
     * The sequence skips 2130968587 here, then 2130968589 and 2130968590 before the next entry, so
     * code must not assume neighbouring names differ by one.
     */
    public static final int ATTR_2130968588 = 2130968588;
    public static final int ATTR_2130968591 = 2130968591;
    /**
     * A jump of 802 from 2130968591 to 2130969393 starts a second cluster, so a range check over
     * these values has to cover both clusters rather than one span.
     */
    public static final int ATTR_2130969393 = 2130969393;
    public static final int ATTR_2130969394 = 2130969394;
    public static final int ATTR_2130969410 = 2130969410;
    public static final int ATTR_2130969411 = 2130969411;
    public static final int ATTR_2130969412 = 2130969412;
    public static final int ATTR_2130969413 = 2130969413;
    public static final int ATTR_2130969414 = 2130969414;
    public static final int ATTR_2130969416 = 2130969416;
    public static final int ATTR_2130969420 = 2130969420;
    public static final int ATTR_2130969428 = 2130969428;
    public static final int ATTR_2130969430 = 2130969430;
    public static final int ATTR_2130969432 = 2130969432;
    public static final int ATTR_2130969441 = 2130969441;
    public static final int ATTR_2130969442 = 2130969442;
    public static final int ATTR_2130969443 = 2130969443;
    public static final int ATTR_2130969444 = 2130969444;
    public static final int ATTR_2130969446 = 2130969446;
    public static final int ATTR_2130969447 = 2130969447;
    public static final int ATTR_2130969450 = 2130969450;
    public static final int ATTR_2130969451 = 2130969451;
    public static final int ATTR_2130969453 = 2130969453;
    public static final int ATTR_2130969457 = 2130969457;
    public static final int ATTR_2130969460 = 2130969460;
    public static final int ATTR_2130969498 = 2130969498;
    public static final int ATTR_2130969526 = 2130969526;
    public static final int ATTR_2130969527 = 2130969527;
    /**
     * These fields are constant expressions, so they can serve as case labels in a switch, where
     * duplicate values would be rejected at compile time; all values here are distinct.
     */
    public static final int ATTR_2130969584 = 2130969584;
    public static final int ATTR_2130969585 = 2130969585;
    public static final int ATTR_2130969586 = 2130969586;
    public static final int ATTR_2130969631 = 2130969631;
    public static final int ATTR_2130969634 = 2130969634;
    public static final int ATTR_2130969645 = 2130969645;
    public static final int ATTR_2130969660 = 2130969660;
    public static final int ATTR_2130969661 = 2130969661;
    public static final int ATTR_2130969673 = 2130969673;
    public static final int ATTR_2130969677 = 2130969677;
    public static final int ATTR_2130969678 = 2130969678;
    public static final int ATTR_2130969679 = 2130969679;
    public static final int ATTR_2130969680 = 2130969680;
    public static final int ATTR_2130969681 = 2130969681;
    public static final int ATTR_2130969686 = 2130969686;
    public static final int ATTR_2130969687 = 2130969687;
    public static final int ATTR_2130969688 = 2130969688;
    public static final int ATTR_2130969692 = 2130969692;
    /**
     * From 2130969695 through 2130969713 the values are unbroken, nineteen constants one apart;
     * after the run, 2130969714 and 2130969717 are absent.
     */
    public static final int ATTR_2130969695 = 2130969695;
    public static final int ATTR_2130969696 = 2130969696;
    public static final int ATTR_2130969697 = 2130969697;
    public static final int ATTR_2130969698 = 2130969698;
    public static final int ATTR_2130969699 = 2130969699;
    public static final int ATTR_2130969700 = 2130969700;
    public static final int ATTR_2130969701 = 2130969701;
    public static final int ATTR_2130969702 = 2130969702;
    public static final int ATTR_2130969703 = 2130969703;
    public static final int ATTR_2130969704 = 2130969704;
    public static final int ATTR_2130969705 = 2130969705;
    public static final int ATTR_2130969706 = 2130969706;
    public static final int ATTR_2130969707 = 2130969707;
    public static final int ATTR_2130969708 = 2130969708;
    public static final int ATTR_2130969709 = 2130969709;
    public static final int ATTR_2130969710 = 2130969710;
    public static final int ATTR_2130969711 = 2130969711;
    public static final int ATTR_2130969712 = 2130969712;
    public static final int ATTR_2130969713 = 2130969713;
    public static final int ATTR_2130969715 = 2130969715;
    public static final int ATTR_2130969716 = 2130969716;
    public static final int ATTR_2130969718 = 2130969718;
    public static final int ATTR_2130969751 = 2130969751;
    public static final int ATTR_2130969752 = 2130969752;
    public static final int ATTR_2130969753 = 2130969753;
    /**
     * Another unbroken run of nine values, from 2130969759 to 2130969767.
     */
    public static final int ATTR_2130969759 = 2130969759;
    public static final int ATTR_2130969760 = 2130969760;
    public static final int ATTR_2130969761 = 2130969761;
    public static final int ATTR_2130969762 = 2130969762;
    public static final int ATTR_2130969763 = 2130969763;
    public static final int ATTR_2130969764 = 2130969764;
    public static final int ATTR_2130969765 = 2130969765;
    public static final int ATTR_2130969766 = 2130969766;
    public static final int ATTR_2130969767 = 2130969767;
    /**
     * Highest value in the table; it sits 16513871 below Integer.MAX_VALUE of 2147483647, so every
     * constant fits a signed int without overflow.
     */
    public static final int ATTR_2130969776 = 2130969776;

    /**
     * The public constructor creates an object with no state, and every constant is reachable
     * without it.
     */
    public AttrIds() { }
}
