/*
 * Kept at runtime so that RequestInterceptor can read it by reflection from the invoked Retrofit
 * method; it can only be placed on methods.
 */
package app.api.client.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Connect, read and write timeout in milliseconds for one ClientApi call, in place of the
 * client's default; applied by RequestInterceptor.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Timeout {
    /**
     * One value in milliseconds used for all three timeouts; for example, 20000 gives the connect,
     * read and write timeouts 20 s each.
     */
    int timeout();
}
