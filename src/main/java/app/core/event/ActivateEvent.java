package app.core.event;

/**
 * Posted on the activity's bus after the app has been activated and the result saved.
 */
public class ActivateEvent {
}
