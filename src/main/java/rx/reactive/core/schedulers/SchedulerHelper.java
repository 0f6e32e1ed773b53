/*
 * Three Scheduler getters all return the same io scheduler, and three transformer getters all
 * return ioMain, so each group is interchangeable.
 */
package rx.reactive.core.schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Schedulers for requests: the work runs on the io pool, the result comes back on the main thread.
 */
public class SchedulerHelper {

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler ioScheduler() {
        return Schedulers.io();
    }

    public static Scheduler background() {
        return Schedulers.io();
    }

    public static <T> ObservableTransformer<T, T> ioMain() {
        // subscribeOn runs the upstream subscription and its work on io; observeOn then delivers
        // items, errors and completion on the Android main thread, so subscribers can touch views.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> getTransformer() {
        return ioMain();
    }

    public static <T> ObservableTransformer<T, T> ioTransformer() {
        return ioMain();
    }
}
