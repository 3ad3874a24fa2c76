/*
 * Exposes a list of PlayerComponent objects through getComponents.
 */
package com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base;

import java.util.List;

public interface ComponentListHolder {

    List<PlayerComponent> getComponents();
}
