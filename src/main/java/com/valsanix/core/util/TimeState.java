/*
 * Lists eight times of day in order, each with a sayHiPos equal to its ordinal, from 0 to 7. The
 * constants are exposed through a cached EnumEntries list in Kotlin enum style.
 */
package com.valsanix.core.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TimeState {
    SHEN_YE(0),           // 深夜
    LING_CHEN(1),         // 凌晨
    QING_CHEN(2),         // 清晨
    ZAO_SHANG(3),         // 早上
    ZHONG_WU(4),          // 中午
    XIA_WU(5),            // 下午
    BANG_WAN(6),
    WAN_SHANG(7);

    /**
     * Built once from values(), so getEntries returns the same list each time without copying the
     * array again.
     */
    private static final EnumEntries<TimeState> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int sayHiPos;

    TimeState(int sayHiPos) {
        this.sayHiPos = sayHiPos;
    }

    @NotNull
    public static EnumEntries<TimeState> getEntries() {
        return $ENTRIES;
    }

    public final int getSayHiPos() {
        return sayHiPos;
    }
}
