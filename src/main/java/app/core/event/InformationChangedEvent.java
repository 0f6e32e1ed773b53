package app.core.event;

/**
 * Posted on the activity's bus when an information-input switch has changed.
 */
public class InformationChangedEvent {
}
