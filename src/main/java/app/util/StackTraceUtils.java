/*
 * Copies stack-trace arrays into shorter new arrays: one method drops frames up to a class-name
 * prefix, another keeps a leading count, and limitFramesAfter applies the first and then the
 * second.
 */
package app.util;

public class StackTraceUtils {
    /**
     * A frames value of zero or less keeps every frame; 10 frames with frames=6 keeps indexes 0 to
     * 5.
     */
    public static StackTraceElement[] limit(StackTraceElement[] st, int frames) {
        int framesLength = st.length;
        if (frames > 0) {
            framesLength = Math.min(frames, framesLength);
        }
        StackTraceElement[] stackTraces = new StackTraceElement[framesLength];
        System.arraycopy(st, 0, stackTraces, 0, framesLength);
        return stackTraces;
    }

    /**
     * 限制堆栈
     * @param afterPackage 从哪个包，哪个类之后获取，比如"java.lang.reflect.Method"
     * @param frames 返回栈层级(比如6层)
     */
    public static StackTraceElement[] limitFramesAfter(StackTraceElement[] st, String afterPackage, int frames) {
        return limit(dropFramesThrough(st, afterPackage), frames);
    }

    public static StackTraceElement[] dropFramesThrough(StackTraceElement[] st, String after) {
        int offset = 0;
        int framesLength = st.length;
        // Scanning from the end finds the highest matching index; with 8 frames and matches at 2
        // and 4, offset is 5 and frames 5 to 7 remain. A null prefix or no match copies
        // everything.
        for (int i = framesLength - 1; i >= 0; i--) {
            String className = st[i].getClassName();
            if (after != null && className.startsWith(after)) {
                offset = i + 1;
                break;
            }
        }

        framesLength -= offset;
        StackTraceElement[] stackTraces = new StackTraceElement[framesLength];
        System.arraycopy(st, offset, stackTraces, 0, framesLength);
        return stackTraces;
    }
}
