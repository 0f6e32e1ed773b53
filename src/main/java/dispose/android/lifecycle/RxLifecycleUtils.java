/*
 * Three static methods with different names that all build the same AndroidLifecycleScopeProvider
 * from an owner and an event; the scope ends when the owner reaches that event, so subscriptions
 * bound to it end there too. Any of the three can be used in place of another.
 */
package dispose.android.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Scope that ends when the owner reaches the given lifecycle event.
 */
public class RxLifecycleUtils {

    public static AndroidLifecycleScopeProvider bindUntilEvent(LifecycleOwner owner, Lifecycle.Event event) {
        return AndroidLifecycleScopeProvider.from(owner, event);
    }

    public static AndroidLifecycleScopeProvider bindLifecycle(LifecycleOwner owner, Lifecycle.Event event) {
        return AndroidLifecycleScopeProvider.from(owner, event);
    }

    public static AndroidLifecycleScopeProvider scopeFrom(LifecycleOwner owner, Lifecycle.Event event) {
        return AndroidLifecycleScopeProvider.from(owner, event);
    }
}
