// Stand-in for SmartRefreshLayout 2.x (io.github.scwang90 refresh-layout-kernel; every served build is on the old
// support library), written from the project's callers: how a header or footer moves while the layout is
// pulled. This stand-in moves every header and footer with the content (Translate).
package com.scwang.smart.refresh.layout.constant;

public class SpinnerStyle {
    /**
     * The library also has FixedBehind, Scale and MatchLayout, which this stub lacks.
     */
    public static final SpinnerStyle Translate = new SpinnerStyle();
    /** Asked for by headers that stay in front of the content; moved like Translate here. */
    public static final SpinnerStyle FixedFront = new SpinnerStyle();

    private SpinnerStyle() {
    }
}
