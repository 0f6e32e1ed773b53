/*
 * Turns each completion notification into a delayed resubscription signal, up to maxRetries times,
 * after which no further signal is produced.
 */
package app.api.client;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

public class RepeatWithDelay implements Function<Observable<? extends Object>, ObservableSource<?>> {
    public final int maxRetries;
    public final int delayMillis;
    /**
     * Kept on the instance and never reset, so one instance shared by several subscriptions spends
     * a single budget of maxRetries.
     */
    public int retryCount;

    public RepeatWithDelay(int maxRetries, int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.retryCount = 0;
    }

    @Override
    public ObservableSource<?> apply(Observable<? extends Object> attempts) {
        return attempts.flatMap(
                value -> nextAttempt(value)
        );
    }

    private ObservableSource<?> nextAttempt(Object value) throws Throwable {
        // Example with maxRetries 2: notifications 1 and 2 each wait delayMillis on a one-shot
        // timer, while notification 3 gets an empty source and so triggers nothing further.
        retryCount++;
        if (retryCount <= maxRetries) {
            // 使用 timer 创建延迟，而不是 delay 运算符
            return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
        }
        // 超过最大重试次数，停止重试
        return Observable.empty();
    }
}
