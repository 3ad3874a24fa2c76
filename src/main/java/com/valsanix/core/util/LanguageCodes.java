/*
 * Maps a boolean to one of two language codes and maps certain code strings to display names. Null
 * or unrecognised codes give an empty string.
 */
package com.valsanix.core.util;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LanguageCodes {

    @NotNull
    public static final LanguageCodes INSTANCE = new LanguageCodes();

    @NotNull
    public final String languageCode(boolean zh) {
        return zh ? CODE_ZH : CODE_JA;
    }

    @NotNull
    public final String toLanguageName(@Nullable String code) {
        // A switch on a null String throws NullPointerException, so the null case has to return
        // before the switch.
        if (code == null) return "";
        switch (code) {
            case "SPsUI1PcmEvebhPoxGiBl":
                return "Ryuto";
            case "xI3Dqv2OnZtsO3i4jOcK4":
                return "Ryo";
            case "qvMkn0c2tGyEH6H9fFE6u":
                return "Haru";
            default:
                return "";
        }
    }

    @NotNull
    public static final String CODE_ZH = "ZH";
    @NotNull
    public static final String CODE_JA = "JA";
}
