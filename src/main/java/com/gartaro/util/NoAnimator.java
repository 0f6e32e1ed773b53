/*
 * Fragment transition set that uses R.anim.fragment_no for enter, exit, pop-enter and pop-exit. It
 * is made Parcelable by delegating to FragmentAnimator's parcel code.
 */
package com.gartaro.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartaro.aiparty.R;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class NoAnimator extends FragmentAnimator implements Parcelable {

    public NoAnimator() {
        enter = R.anim.fragment_no;
        exit = R.anim.fragment_no;
        popEnter = R.anim.fragment_no;
        popExit = R.anim.fragment_no;
    }

    /**
     * There are no fields beyond FragmentAnimator's four, so the superclass writes everything and
     * NoAnimator(Parcel) reads it back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    public NoAnimator(Parcel in) {
        super(in);
    }

    /**
     * Required by Parcelable to rebuild instances. It returns NoAnimator rather than the base
     * type, so the subclass survives a parcel round trip.
     */
    public static final Parcelable.Creator<NoAnimator> CREATOR = new Parcelable.Creator<NoAnimator>() {
        @Override
        public NoAnimator createFromParcel(Parcel source) {
            return new NoAnimator(source);
        }

        @Override
        public NoAnimator[] newArray(int size) {
            return new NoAnimator[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
