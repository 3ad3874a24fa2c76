/*
 * Declares a logging sink for messages, warnings, errors, key-value pairs and counts, with clear,
 * flush and level control.
 */
package view.keyboard;

public interface EventSink {
    void logMessage(String message);

    void logWarning(String message);

    void logError(String message);

    void logPair(String key, String value);

    void logCount(String key, int value);

    void clear();

    void flush();

    void setLevel(int level);
}
