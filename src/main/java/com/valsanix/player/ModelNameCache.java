/*
 * Holds one shared read-only list of names, replaced whole by setNames and empty before the first
 * set.
 */
package com.valsanix.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The model folder names found in the assets, kept for the life of the process so the assets are
 * listed once.
 */
public class ModelNameCache {
    public static final ModelNameCache instance = new ModelNameCache();

    /**
     * With volatile and whole-list replacement, a reader on another thread sees either the old
     * list or the new one.
     */
    private volatile List<String> names = Collections.emptyList();

    public List<String> getNames() {
        return names;
    }

    public void setNames(List<String> names) {
        // Wraps a copy, so later changes to the caller's list do not show here and readers cannot
        // modify it.
        this.names = Collections.unmodifiableList(new ArrayList<>(names));
    }
}
