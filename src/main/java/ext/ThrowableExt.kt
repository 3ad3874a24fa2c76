/*
 * Adds an extension on Throwable that captures its printed stack trace as a String.
 */
package ext

import java.io.PrintWriter
import java.io.StringWriter

/** The throwable with its stack trace and causes, as printed by printStackTrace. */
fun Throwable.toLogString(): String {
    val writer = StringWriter()
    // use closes the PrintWriter, which flushes it before the text is read.
    PrintWriter(writer).use { printStackTrace(it) }
    return writer.toString()
}
