/*
 * Motion priorities as fixed levels 0 to 10, each marked exclusive or not, with rules for whether
 * one may replace another and for stepping up or down.
 */
package app.motion;

public class MotionPriority {

    /**
     * Even levels are shared and odd levels exclusive; level 10 has both forms.
     */
    public static final MotionPriority LEVEL_0 = new MotionPriority(0, false);
    public static final MotionPriority LEVEL_1_EXCLUSIVE = new MotionPriority(1, true);
    public static final MotionPriority LEVEL_2 = new MotionPriority(2, false);
    public static final MotionPriority LEVEL_3_EXCLUSIVE = new MotionPriority(3, true);
    public static final MotionPriority LEVEL_4 = new MotionPriority(4, false);
    public static final MotionPriority LEVEL_5_EXCLUSIVE = new MotionPriority(5, true);
    public static final MotionPriority LEVEL_6 = new MotionPriority(6, false);
    public static final MotionPriority LEVEL_7_EXCLUSIVE = new MotionPriority(7, true);
    public static final MotionPriority LEVEL_8 = new MotionPriority(8, false);
    public static final MotionPriority LEVEL_9_EXCLUSIVE = new MotionPriority(9, true);
    public static final MotionPriority LEVEL_10 = new MotionPriority(10, false);
    public static final MotionPriority LEVEL_10_EXCLUSIVE = new MotionPriority(10, true);

    /**
     * Index equals level for 0 to 10, so VALUES[level] finds the constant of that level;
     * LEVEL_10_EXCLUSIVE sits at index 11.
     */
    public static final MotionPriority[] VALUES = {
            LEVEL_0,
            LEVEL_1_EXCLUSIVE,
            LEVEL_2,
            LEVEL_3_EXCLUSIVE,
            LEVEL_4,
            LEVEL_5_EXCLUSIVE,
            LEVEL_6,
            LEVEL_7_EXCLUSIVE,
            LEVEL_8,
            LEVEL_9_EXCLUSIVE,
            LEVEL_10,
            LEVEL_10_EXCLUSIVE,
    };

    public final int level;
    public final boolean exclusive;

    public MotionPriority(int level, boolean exclusive) {
        this.level = level;
        this.exclusive = exclusive;
    }

    /**
     * 	This method performs priority checking to perform model operations.
     *
     * 	@param priority	Priority of the motion to be considered for playback
     * 	@return		Returns True if the given priority may replace this one.
     */
    public boolean canOverride(MotionPriority priority) {
        // && binds tighter than ||: true when the new level is higher, or equal while this one is
        // non-exclusive or is LEVEL_9_EXCLUSIVE. LEVEL_2 yields to LEVEL_2; LEVEL_3_EXCLUSIVE does
        // not yield to itself but does to LEVEL_4.
        return this.level < priority.level
                || (!this.exclusive || LEVEL_9_EXCLUSIVE == this) && this.level == priority.level;
    }

    public MotionPriority next() {
        // Exclusive levels stay put; others step one index up, so LEVEL_2 gives LEVEL_3_EXCLUSIVE
        // and LEVEL_10 gives LEVEL_10_EXCLUSIVE.
        return (exclusive) ? this : VALUES[level + 1];
    }

    /**
     * Non-exclusive levels stay put; exclusive ones take the entry one index down if it is shared,
     * else LEVEL_0: LEVEL_3_EXCLUSIVE gives LEVEL_2, while LEVEL_10_EXCLUSIVE finds
     * LEVEL_9_EXCLUSIVE and gives LEVEL_0.
     */
    public MotionPriority previous() {
        if (exclusive) {
            // エクスクルーシブなので切る
            MotionPriority newInstance = VALUES[level - 1];
            if (!newInstance.exclusive) {
                return newInstance;
            } else {
                return LEVEL_0;
            }
        } else {
            return this;
        }
    }
}
