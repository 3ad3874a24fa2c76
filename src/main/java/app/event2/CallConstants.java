package app.event2;

import annotations.NonNull2;

public final class CallConstants {
  @NonNull2
  public static final String executeCall = "ExecuteCall";
}
