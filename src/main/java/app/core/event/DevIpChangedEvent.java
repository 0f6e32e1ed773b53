package app.core.event;

/**
 * Posted on the activity's bus after the device IP (DEV_IP) has been saved.
 */
public class DevIpChangedEvent {
}
