/*
 * Single-method callback that receives a new int value.
 */
package app.web.listener;

public interface ValueListener {
 void onValueChanged(int newValue);
}
