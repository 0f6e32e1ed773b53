package com.gartaro.base;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the app's fragment-hosting activities: the Fragmentation stack (loadRootFragment,
 * findFragment, getTopFragment, onCreateFragmentAnimator) comes from SupportActivity.
 */
public class BaseActivity extends SupportActivity {
}
