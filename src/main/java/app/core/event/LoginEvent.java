package app.core.event;

/**
 * Posted on the activity's bus after a successful login.
 */
public class LoginEvent {
}
