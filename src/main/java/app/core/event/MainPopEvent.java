package app.core.event;

/**
 * Posted on the activity's bus when a page pops back to the main page.
 */
public class MainPopEvent {
}
