package com.valsanix.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The model folder names found in the assets, kept for the process so the assets are scanned once.
 */
public final class ModelNameCache {
    public static final ModelNameCache instance = new ModelNameCache();

    private List<String> names = Collections.emptyList();

    private ModelNameCache() {
    }

    public synchronized List<String> getNames() {
        return names;
    }

    public synchronized void setNames(List<String> names) {
        this.names = Collections.unmodifiableList(new ArrayList<>(names));
    }
}
