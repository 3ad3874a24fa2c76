package app.event;

import annotations.Nullable2;

/**
 * Immutable pair; label may be null and count is stored unchecked.
 */
public final class LabelCount{

    @Nullable2
    public final String label;
    public final int count;

    public LabelCount( @Nullable2 String label, int count) {
        this.label=label;
        this.count=count;
    }

    @Nullable2
    public final String getLabel() {
        return this.label;
    }

    public final int getCount() {
        return this.count;
    }

}
