/*
 * Fragment transition set where the entering side uses fragment_no on both push and pop, while the
 * leaving side uses fragment_base_exit. Its four values match ReplaceAnimator's. Parcelable
 * support comes from FragmentAnimator's parcel code.
 */
package com.gartaro.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartaro.aiparty.R;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class OldHideAnimator extends FragmentAnimator implements Parcelable {

    public OldHideAnimator() {
        enter = R.anim.fragment_no;
        exit = R.anim.fragment_base_exit;
        popEnter = R.anim.fragment_no;
        popExit = R.anim.fragment_base_exit;
    }

    /**
     * All state lives in the four inherited fields, so the superclass write and the Parcel
     * constructor below cover it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    public OldHideAnimator(Parcel in) {
        super(in);
    }

    /**
     * Restores instances as OldHideAnimator rather than as a plain FragmentAnimator.
     */
    public static final Parcelable.Creator<OldHideAnimator> CREATOR = new Parcelable.Creator<OldHideAnimator>() {
        @Override
        public OldHideAnimator createFromParcel(Parcel source) {
            return new OldHideAnimator(source);
        }

        @Override
        public OldHideAnimator[] newArray(int size) {
            return new OldHideAnimator[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
