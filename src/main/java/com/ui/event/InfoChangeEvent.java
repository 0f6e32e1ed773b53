package com.ui.event;

/**
 * Posted on the activity's bus when a project's info has been saved.
 */
public class InfoChangeEvent {
}
