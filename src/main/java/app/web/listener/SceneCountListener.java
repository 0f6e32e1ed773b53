/*
 * Called after a socket message updates the stored scene counts.
 */
package app.web.listener;

public interface SceneCountListener {

 void onSceneCountUpdated();
}
