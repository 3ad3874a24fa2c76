/*
 * Exposes one PlayerComponent through getComponent.
 */
package com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base;

public interface ComponentHolder {

    PlayerComponent getComponent();
}
