/*
 * Holds one non-null string constant whose value is ExecuteCall.
 */
package app.event2;

import androidx.annotation.NonNull;

public final class CallConstants {
  @NonNull
  public static final String executeCall = "ExecuteCall";
}
