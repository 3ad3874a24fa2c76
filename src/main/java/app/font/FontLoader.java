/*
 * Every public loader funnels into load with an asset path, a numeric weight and an italic flag;
 * the fixed-weight helpers just pick a value from 300 to 900. load caches on all three, so each
 * weight of a family is a separate Typeface built from the same file. On API 28 and up the weight
 * is applied exactly, while below that it collapses to normal or bold.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the app's fonts from assets/fonts and caches each typeface. A family is one font file;
 * the weights (100-900) and italics are derived from it.
 */
public class FontLoader {
    private static final String SOURCE_HAN_SERIF = "fonts/SourceHanSerif.ttf";
    private static final String SOURCE_HAN_SANS = "fonts/SourceHanSans.ttf";
    private static final String GEORGIA_ITALIC = "fonts/Georgia-Italic.ttf";
    private static final String GREAT_VIBES = "fonts/GreatVibes.ttf";

    /**
     * Guarded by load being synchronized. It only grows, with one entry for each asset, weight and
     * italic combination that is asked for.
     */
    private static final Map<String, Typeface> cache = new HashMap<>();

    public static Typeface loadSourceHanSerif(Context context, int weight) {
        return load(context, SOURCE_HAN_SERIF, weight, false);
    }

    public static Typeface loadSourceHanSerifRegular(Context context) {
        return loadSourceHanSerif(context, 400);
    }

    public static Typeface loadSourceHanSerifMedium(Context context) {
        return loadSourceHanSerif(context, 500);
    }

    public static Typeface loadSourceHanSerifSemiBold(Context context) {
        return loadSourceHanSerif(context, 600);
    }

    public static Typeface loadSourceHanSerifBold(Context context) {
        return loadSourceHanSerif(context, 700);
    }

    public static Typeface loadSourceHanSerifExtraHeavy(Context context) {
        return loadSourceHanSerif(context, 800);
    }

    public static Typeface loadSourceHanSerifBlack(Context context) {
        return loadSourceHanSerif(context, 900);
    }

    public static Typeface loadSourceHanSans(Context context, int weight) {
        return load(context, SOURCE_HAN_SANS, weight, false);
    }

    public static Typeface loadSourceHanSansLight(Context context) {
        return loadSourceHanSans(context, 300);
    }

    public static Typeface loadSourceHanSansRegular(Context context) {
        return loadSourceHanSans(context, 400);
    }

    public static Typeface loadSourceHanSansMedium(Context context) {
        return loadSourceHanSans(context, 500);
    }

    public static Typeface loadGeorgiaItalic(Context context, int weight) {
        return load(context, GEORGIA_ITALIC, weight, true);
    }

    public static Typeface loadGeorgiaBoldItalic(Context context, int weight) {
        // The weight is raised to at least 700, so a lighter request still comes out bold; heavier
        // weights pass through unchanged.
        return load(context, GEORGIA_ITALIC, Math.max(weight, 700), true);
    }

    public static Typeface loadGreatVibes(Context context) {
        return load(context, GREAT_VIBES, 400, false);
    }

    /**
     * The typeface of the asset at the given weight. Without a context, or when the asset cannot
     * be read, the system serif or sans-serif family stands in.
     */
    private static synchronized Typeface load(Context context, String asset, int weight, boolean italic) {
        // Example key: "fonts/GreatVibes.ttf#400#false".
        String key = asset + "#" + weight + "#" + italic;
        Typeface cached = cache.get(key);
        if (cached != null) {
            return cached;
        }
        Typeface base = null;
        if (context != null) {
            try {
                base = Typeface.createFromAsset(context.getAssets(), asset);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        if (base == null) {
            // Only SourceHanSans falls back to sans-serif; Georgia and GreatVibes fall back to
            // serif, like SourceHanSerif.
            base = asset.equals(SOURCE_HAN_SANS) ? Typeface.SANS_SERIF : Typeface.SERIF;
        }
        Typeface result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            result = Typeface.create(base, weight, italic);
        } else {
            // Before API 28 there is no numeric weight, so 600 and above becomes BOLD. Example:
            // SemiBold (600) is bold, while Medium (500) stays normal.
            int style = (weight >= 600 ? Typeface.BOLD : Typeface.NORMAL) | (italic ? Typeface.ITALIC : 0);
            result = Typeface.create(base, style);
        }
        // Without a context the result is always the system fallback, so it is not cached; a later
        // call that has a context can still load the real asset under the same key.
        if (context != null) {
            cache.put(key, result);
        }
        return result;
    }
}
