package com.gartaro.event;

/**
 * Posted on the activity's bus when a scene's demand info has been saved.
 */
public class DemandChangeEvent {
}
