package app.core.event;

/**
 * Posted on the activity's bus when the file counts should be reloaded.
 */
public class UpdateCountEvent {
}
