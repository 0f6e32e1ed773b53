/*
 * Fragment transition set with fragment_no for enter and pop-enter and fragment_base_exit for exit
 * and pop-exit, the same four values OldHideAnimator sets. Parcelable support comes from
 * FragmentAnimator's parcel code plus the CREATOR below.
 */
package com.gartaro.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartaro.aiparty.R;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class ReplaceAnimator extends FragmentAnimator implements Parcelable {

    public ReplaceAnimator() {
        enter = R.anim.fragment_no;
        exit = R.anim.fragment_base_exit;
        popEnter = R.anim.fragment_no;
        popExit = R.anim.fragment_base_exit;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    /**
     * Reads the four animation ids through the superclass, in the order writeToParcel wrote them.
     */
    public ReplaceAnimator(Parcel in) {
        super(in);
    }

    /**
     * Lets a Parcel rebuild a ReplaceAnimator rather than a plain FragmentAnimator.
     */
    public static final Parcelable.Creator<ReplaceAnimator> CREATOR = new Parcelable.Creator<ReplaceAnimator>() {
        @Override
        public ReplaceAnimator createFromParcel(Parcel source) {
            return new ReplaceAnimator(source);
        }

        @Override
        public ReplaceAnimator[] newArray(int size) {
            return new ReplaceAnimator[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
