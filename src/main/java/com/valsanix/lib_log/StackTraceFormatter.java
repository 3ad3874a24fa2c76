/*
 * Renders a stack trace array as indented log text, drawing the frames as a tree with box-drawing
 * characters. Null or empty input gives null, and longer traces get a header line.
 */
package com.valsanix.lib_log;

public class StackTraceFormatter implements ObjectFormatter<StackTraceElement[]> {
    @Override
    public String format(StackTraceElement[] stackTraceElements) {
        StringBuilder sb = new StringBuilder(128);
        if (stackTraceElements != null && stackTraceElements.length != 0) {
            // A single frame skips the header and gets one line with a plain horizontal bar.
            if (stackTraceElements.length == 1) {
                return "\t\u2500 " + stackTraceElements[0].toString();
            } else {
                int len = stackTraceElements.length;
                for (int i = 0; i < len; i++) {
                    if (i == 0) {
                        sb.append("stackTrace:  \n");
                    }
                    // Every frame but the last gets a branch glyph and a newline; the last gets
                    // the corner glyph and no newline. For example, three frames give the header,
                    // two branch lines and one corner line.
                    if (i != len - 1) {
                        sb.append("\t");
                        sb.append("\u251C ");
                        sb.append(stackTraceElements[i].toString());
                        sb.append("\n");
                    } else {
                        sb.append("\t");
                        sb.append("\u2514 ");
                        sb.append(stackTraceElements[i].toString());
                    }
                }
                return sb.toString();
            }
        } else {
            return null;
        }
    }
}
