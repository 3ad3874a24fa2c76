/*
 * Produces a pulsing value that repeats every 500 ms, measured from a start time that restart sets
 * to the current clock.
 */
package animation;

public final class PulseTimer {

    public final double period = 500;
    public long startTime;

    /**
     * The phase is elapsed milliseconds divided by period times 2π. For example, 0 ms gives (0 +
     * 0.8) / 2 = 0.4, and 125 ms gives (1 + 0.8) / 2 = 0.9.
     */
    public final float computeAlpha(){
        // 脉冲动画
        return (float) ((Math.sin(
                (
                        double)
                        (System.currentTimeMillis()
                                -
                                getStartTime())
                        /
                        period
                        * 2.0
                        * Math.PI) + 0.8
        ) / 2.0);
    }

    public final long getStartTime() {
        return startTime;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Until this is called, startTime stays 0, so the phase counts from the epoch.
     */
    public final void restart(){
        setStartTime(System.currentTimeMillis());
    }

}
