/*
 * Immutable event wrapping a single float volume, with a getter, component1, a copy that always
 * creates a new object, and value-based equals, hashCode and toString.
 */
package app.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TtsVolumeChangedEvent {
    public final  float volume;
    public TtsVolumeChangedEvent(float volume) {
        this.volume =volume;
    }
    // copy 的默认参数形式：mask 第 1 位为 1 时沿用原有的 volume
    public static TtsVolumeChangedEvent copy$default(TtsVolumeChangedEvent event, float volume, int mask, Object unused) {
        // Example: for an event of 1.0f, mask 1 returns a new 1.0f event whatever volume is
        // passed, and mask 0 uses the passed volume; the Object argument is unused.
        return event.copy((mask & 1) != 0 ? event.volume : volume);
    }
    public final float getVolume(){
        return this.volume;
    }
    @NonNull
    public final TtsVolumeChangedEvent copy(float volume) {
        return new TtsVolumeChangedEvent(volume);
    }
    public final float component1() {
        return volume;
    }
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof TtsVolumeChangedEvent)) {
            return false;
        } else {
            TtsVolumeChangedEvent other = (TtsVolumeChangedEvent)obj;
            // Float.compare rather than == treats NaN as equal to itself and separates 0.0f from
            // -0.0f, which keeps equals consistent with Float.hashCode.
            return Float.compare(this.volume, other.volume) == 0;
        }
    }
    @Override
    public int hashCode() {
        return Float.hashCode(volume);
    }
    @Override
    @NonNull
    public String toString() {
        return "TTSVolumeChangedEvent(volume=" + this.volume + ')';
    }
}
