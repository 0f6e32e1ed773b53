/*
 * Answers each upstream error with a delay before the next attempt, and once maxRetries delays
 * have been spent it passes the latest error on.
 */
package app.api.client;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {
    public final int maxRetries;
    public final int delayMillis;
    /**
     * Counts every error seen by this instance and is never reset, so reusing one instance shares
     * the retry budget.
     */
    public int retryCount;

    public RetryWithDelay(int maxRetries, int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.retryCount = 0;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> attempts) throws Exception {
        return attempts.flatMap(
                throwable -> nextAttempt(throwable)
        );
    }

    private ObservableSource<?> nextAttempt(Throwable throwable) throws Throwable {
        // Example with maxRetries 3: errors 1 to 3 each wait delayMillis, and the fourth is
        // returned through Observable.error, which ends retrying with that same throwable.
        retryCount++;
        if (retryCount <= maxRetries) {
            // 使用 timer 创建延迟，而不是 delay 运算符
            return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
        }
        // 超过最大重试次数，抛出异常
        return Observable.error(throwable);
    }
}
