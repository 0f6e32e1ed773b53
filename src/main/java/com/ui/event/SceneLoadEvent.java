package com.ui.event;

/**
 * Posted on the activity's bus when a scene has been loaded.
 */
public class SceneLoadEvent {
}
