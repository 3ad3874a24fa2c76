/*
 * Immutable holder of three nullable strings and an int count, each readable as a public final
 * field or through a matching getter. Nothing is validated, so any of the texts may be null and
 * count may take any int value.
 */
package app.event;

import androidx.annotation.Nullable;

public final class TextInfo{

    @Nullable
    public final String firstText;
    @Nullable
    public final String secondText;
    @Nullable
    public final String thirdText;
    public final int count;

    public TextInfo( @Nullable String firstText, @Nullable String secondText, @Nullable String thirdText, int count) {
        this.firstText=firstText;
        this.secondText=secondText;
        this.thirdText=thirdText;
        this.count=count;
    }

    @Nullable
    public final String getFirstText() {
        return this.firstText;
    }

    @Nullable
    public final String getSecondText() {
        return this.secondText;
    }

    @Nullable
    public final String getThirdText() {
        return this.thirdText;
    }

    public final int getCount() {
        return this.count;
    }

}
