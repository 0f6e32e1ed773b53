package shared.party.event;

/**
 * Posted on the activity's bus when the introduction page is closed.
 */
public class IntroduceCloseEvent {
}
