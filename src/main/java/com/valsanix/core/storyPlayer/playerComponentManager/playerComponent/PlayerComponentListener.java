/*
 * Callback with one method that receives a component state as an int.
 */
package com.valsanix.core.storyPlayer.playerComponentManager.playerComponent;

public interface PlayerComponentListener {

    void onStateChanged(int state);
}
