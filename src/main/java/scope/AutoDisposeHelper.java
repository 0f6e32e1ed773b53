/*
 * Six static methods under different names that all return AutoDispose.autoDisposable for the
 * given provider, so any one can replace another. The converter goes into an Observable's to(...)
 * call, and the subscription made through it is disposed when the provider's scope ends. The type
 * parameter T is inferred at the call site and only fixes the converter's element type.
 */
package scope;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.ScopeProvider;

/**
 * Converter for Observable.to(..): the subscription is disposed when the scope ends.
 */
public class AutoDisposeHelper {

    public static <T> AutoDisposeConverter<T> autoDispose(ScopeProvider provider) {
        return AutoDispose.autoDisposable(provider);
    }

    public static <T> AutoDisposeConverter<T> autoDisposable(ScopeProvider provider) {
        return AutoDispose.autoDisposable(provider);
    }

    public static <T> AutoDisposeConverter<T> bind(ScopeProvider provider) {
        return AutoDispose.autoDisposable(provider);
    }

    public static <T> AutoDisposeConverter<T> bindUntil(ScopeProvider provider) {
        return AutoDispose.autoDisposable(provider);
    }

    public static <T> AutoDisposeConverter<T> bindScope(ScopeProvider provider) {
        return AutoDispose.autoDisposable(provider);
    }

    public static <T> AutoDisposeConverter<T> converter(ScopeProvider provider) {
        return AutoDispose.autoDisposable(provider);
    }
}
