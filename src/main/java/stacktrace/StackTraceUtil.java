/*
 * Prints a throwable into an in-memory writer and returns the collected text.
 */
package stacktrace;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Stack traces as text.
 */
public class StackTraceUtil {

    /** The throwable with its stack trace and causes, as printed by printStackTrace; "" for null. */
    public static String getStackTraceString(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        t.printStackTrace(printWriter);
        // Flushed before toString so that no printed line is left inside the PrintWriter.
        printWriter.flush();
        return writer.toString();
    }
}
