package app.event;

import annotations.Nullable2;

/**
 * Immutable holder; every field is final and assigned only in the constructor.
 */
public final class TextInfo{

    @Nullable2
    public final String firstText;
    @Nullable2
    public final String secondText;
    @Nullable2
    public final String thirdText;
    public final int count;

    /**
     * Any of the three texts may be null; count is stored as given, with no range check.
     */
    public TextInfo( @Nullable2 String firstText, @Nullable2 String secondText, @Nullable2 String thirdText, int count) {
        this.firstText=firstText;
        this.secondText=secondText;
        this.thirdText=thirdText;
        this.count=count;
    }

    @Nullable2
    public final String getFirstText() {
        return this.firstText;
    }

    @Nullable2
    public final String getSecondText() {
        return this.secondText;
    }

    @Nullable2
    public final String getThirdText() {
        return this.thirdText;
    }

    public final int getCount() {
        return this.count;
    }

}
