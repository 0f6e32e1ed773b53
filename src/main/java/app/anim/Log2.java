/*
 * Routes log calls through one replaceable static sink. Each static method forwards its tag,
 * message, optional throwable and varargs unchanged to logSink, and does nothing when no sink is
 * set.
 */
package app.anim;

public class Log2 {
    /**
     * Null until some caller assigns it; while it is null every log call is silently dropped, and
     * reassigning it redirects all later calls.
     */
    public static LogSink logSink;

    /**
     * Implementations receive the args array exactly as passed, so formatting the message with
     * those args is left to the sink.
     */
    public interface LogSink {
        void debug(String tag, String message, Object... args);
        void error(String tag, Throwable t, String message, Object... args);
        void info(String tag, String message, Object... args);
        void verbose(String tag, String message, Object... args);
        void warn(String tag, String message, Object... args);
    }

    public Log2() { }

    public static void info(String tag, String message, Object... args) {
        if (logSink != null) {
            logSink.info(tag, message, args);
        }
    }

    public static void verbose(String tag, String message, Object... args) {
        if (logSink != null) {
            logSink.verbose(tag, message, args);
        }
    }

    public static void warn(String tag, String message, Object... args) {
        if (logSink != null) {
            logSink.warn(tag, message, args);
        }
    }

    public static void error(String tag, Throwable t, String message, Object... args) {
        if (logSink != null) {
            logSink.error(tag, t, message, args);
        }
    }

    public static void debug(String tag, String message, Object... args) {
        if (logSink != null) {
            logSink.debug(tag, message, args);
        }
    }
}
