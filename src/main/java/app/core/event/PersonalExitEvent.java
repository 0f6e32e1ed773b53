package app.core.event;

/**
 * Posted on the activity's bus when the personal page is left.
 */
public class PersonalExitEvent {
}
