/*
 * Static argument checks; checkNotNull returns its argument or throws NullPointerException with
 * the given message.
 */
package util;

public final class Preconditions {
    public Preconditions() {
        throw new AssertionError("No instances.");
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
}
