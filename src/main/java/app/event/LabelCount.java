/*
 * Immutable pair of a nullable label and an int count, readable both as public final fields and
 * through getters.
 */
package app.event;

import androidx.annotation.Nullable;

public final class LabelCount{

    @Nullable
    public final String label;
    public final int count;

    public LabelCount( @Nullable String label, int count) {
        this.label=label;
        this.count=count;
    }

    @Nullable
    public final String getLabel() {
        return this.label;
    }

    public final int getCount() {
        return this.count;
    }

}
