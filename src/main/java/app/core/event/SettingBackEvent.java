package app.core.event;

/**
 * Posted on the activity's bus when a settings or activation page has been popped.
 */
public class SettingBackEvent {
}
