/*
 * Maps a point in model coordinates to a named hit area for the motion chosen by index, and maps
 * hit areas to small integer codes. Each motion branch tests axis-aligned rectangles in a fixed
 * order and returns the first one that contains the point, so where rectangles overlap, the
 * earlier test wins. Motions 1 and 3 reuse motion 0's rectangles, motion 4 reuses motion 2's, and
 * motions 7 to 9 share one set.
 */
package app.cache

import com.valsanix.player.LAppDefine

class HitAreaDetector {
    companion object {
        /**
         * Ranges are closed, so a point on a rectangle edge counts as inside. Any index outside 0
         * to 9, including a negative one, yields IDLE.
         */
        fun hitTest(motionIndex: Int, x: Double, y: Double): LAppDefine.HitAreaName {
            when (motionIndex) {
                0 -> {
                    // In this motion the HEAD rectangle fully contains the FACE rectangle, and
                    // FACE is tested first, so HEAD is returned only for the part outside the
                    // face, for example y above 1.426084.
                    if (x in -0.480646..-0.275775 && y in 0.089965..0.257426) return LAppDefine.HitAreaName.LEFT_HAND
                    // 右手の範囲: x: 0.105464～0.268471, y: 0.277913～0.519305
                    if (x in 0.105464..0.268471 && y in 0.277913..0.519305) return LAppDefine.HitAreaName.RIGHT_HAND
                    // 顔の範囲: x: -0.20986～0.011045, y: 1.258624～1.426084
                    if (x in -0.209860..0.011045 && y in 1.258624..1.426084) return LAppDefine.HitAreaName.FACE
                    // 頭の範囲: x: -0.26954～0.063599, y: 1.255951～1.561477
                    if (x in -0.269540..0.063599 && y in 1.255951..1.561477) return LAppDefine.HitAreaName.HEAD
                    // 体の範囲: x: -0.331001～0.165144, y: 0.571859～1.180238
                    if (x in -0.331001..0.165144 && y in 0.571859..1.180238) return LAppDefine.HitAreaName.BODY
                    // SENSITIVE is tested after the hands, so the point (0.15, 0.3) lies in both
                    // the right-hand rectangle and this one but returns RIGHT_HAND. The point
                    // (0.0, 0.1) matches none of the earlier rectangles and returns SENSITIVE.
                    if (x in -0.25475212931632996..0.2258133441209793 && y in -0.020891819149255753..0.4508853852748871) return LAppDefine.HitAreaName.SENSITIVE
                    return LAppDefine.HitAreaName.IDLE
                }
                1 -> {
                    // Recursing with index 0 gives motion 1 exactly motion 0's rectangles, so any
                    // change there applies to both motions.
                    return hitTest(motionIndex = 0, x, y)
                }
                2 -> {
                    // Compared with motion 0, this motion changes only the left hand, the top of
                    // the head (1.581477 instead of 1.561477) and the sensitive rectangle.
                    if (x in -0.3372624..-0.26985627 && y in 0.2200368..0.43020147) return LAppDefine.HitAreaName.LEFT_HAND
                    if (x in 0.105464..0.268471 && y in 0.277913..0.519305) return LAppDefine.HitAreaName.RIGHT_HAND
                    if (x in -0.209860..0.011045 && y in 1.258624..1.426084) return LAppDefine.HitAreaName.FACE
                    if (x in -0.269540..0.063599 && y in 1.255951..1.581477) return LAppDefine.HitAreaName.HEAD
                    if (x in -0.331001..0.165144 && y in 0.571859..1.180238) return LAppDefine.HitAreaName.BODY
                    if (x in -0.27049240469932556..0.21267849206924438 && y in 0.07348714768886566..0.432012) return LAppDefine.HitAreaName.SENSITIVE

                    return LAppDefine.HitAreaName.IDLE
                }
                3 -> {
                     return hitTest(motionIndex = 0, x, y)
                }
                4 -> {
                     return hitTest(motionIndex = 2, x, y)
                }
                5 -> {
                    if (x in -0.345253..-0.076248 && y in 0.379458..0.603926) return LAppDefine.HitAreaName.LEFT_HAND
                    if (x in 0.139313..0.256891 && y in 0.220905..0.440919) return LAppDefine.HitAreaName.RIGHT_HAND
                    if (x in -0.184028..0.022625 && y in 1.276438..1.427865) return LAppDefine.HitAreaName.FACE
                    if (x in -0.298934..0.052020 && y in 1.270203..1.590872) return LAppDefine.HitAreaName.HEAD
                    if (x in -0.278447..0.153565 && y in 0.631539..1.155297) return LAppDefine.HitAreaName.BODY
                    if (x in -0.221426859498024..0.19503843784332275 && y in 0.10030064731836319..0.500599) return LAppDefine.HitAreaName.SENSITIVE

                    return LAppDefine.HitAreaName.IDLE
                }
                6 -> {
                    if (x in -0.345253..-0.076248 && y in 0.379458..0.6988866) return LAppDefine.HitAreaName.LEFT_HAND
                    if (x in 0.15665783..0.28865173 && y in 0.220905..0.6057627) return LAppDefine.HitAreaName.RIGHT_HAND
                    if (x in -0.184028..0.022625 && y in 1.276438..1.427865) return LAppDefine.HitAreaName.FACE
                    // The head starts at y 1.427865, which is exactly where the face ends, so a
                    // point on that shared edge returns FACE because FACE is tested first.
                    if (x in -0.18342608..0.10334354 && y in 1.427865..1.6077341) return LAppDefine.HitAreaName.HEAD
                    if (x in -0.278447..0.153565 && y in 0.631539..1.155297) return LAppDefine.HitAreaName.BODY
                    if (x in -0.23320473730564117..0.19948934018611908 && y in -0.10220035165548325..0.500599) return LAppDefine.HitAreaName.SENSITIVE

                    return LAppDefine.HitAreaName.IDLE
                }
                7, 8, 9 -> {
                    if (x in -0.446127..-0.217364 && y in 0.205538..0.538543) return LAppDefine.HitAreaName.LEFT_HAND
                    if (x in 0.08498274..0.26070738 && y in 0.390602..0.5955779) return LAppDefine.HitAreaName.RIGHT_HAND
                    if (x in -0.165794..-0.020740 && y in 1.149903..1.323734) return LAppDefine.HitAreaName.FACE
                    // The face ends at y 1.323734 and the head starts at y 1.333734, so a point
                    // between them, such as y 1.33, matches neither rectangle.
                    if (x in -0.219884..0.001224 && y in 1.333734..1.442248) return LAppDefine.HitAreaName.HEAD
                    if (x in -0.414863..0.262072 && y in 0.487176..1.042343) return LAppDefine.HitAreaName.BODY
                    if (x in -0.28429582715034485..0.12910282611846924 && y in 0.07021268457174301..0.468673) return LAppDefine.HitAreaName.SENSITIVE

                    return LAppDefine.HitAreaName.IDLE
                }
                else -> {}
            }
            // Reached only through the empty else branch, which handles indexes that have no
            // rectangles.
            return LAppDefine.HitAreaName.IDLE
        }

        /**
         * Both hands share code 2, so the result cannot tell left from right. IDLE and any other
         * area not listed give -1.
         */
        fun toIndex(area: LAppDefine.HitAreaName): Int {
            return when (area) {
                LAppDefine.HitAreaName.BODY -> 0
                LAppDefine.HitAreaName.FACE -> 1
                LAppDefine.HitAreaName.LEFT_HAND, LAppDefine.HitAreaName.RIGHT_HAND -> 2
                LAppDefine.HitAreaName.HEAD -> 3
                LAppDefine.HitAreaName.SENSITIVE -> 4
                else -> -1
            }
        }
    }
}
