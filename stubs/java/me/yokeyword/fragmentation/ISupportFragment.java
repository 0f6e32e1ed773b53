// Stand-in for Fragmentation X (me.yokeyword.fragmentation.ISupportFragment), which no registry here
// serves: the callbacks a fragment on the stack receives, written from the app's calls.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * The library's interface also declares getSupportDelegate and further calls that this one lacks.
 */
public interface ISupportFragment {

    void onLazyInitView(Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();

    boolean onBackPressedSupport();

    void setFragmentResult(int resultCode, Bundle bundle);

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    FragmentAnimator onCreateFragmentAnimator();
}
