/*
 * Callback that takes an int and a KeyEvent and returns a boolean.
 */
package app.web.listener;

import android.view.KeyEvent;

public interface KeyListener {

    boolean onKeyEvent(int i, KeyEvent keyEvent);
}
