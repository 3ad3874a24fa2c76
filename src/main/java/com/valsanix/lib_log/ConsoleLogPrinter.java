/*
 * Writes a message to Logcat in a single Log.println call, breaking long text into lines of at
 * most LogConfig.maxMessageLength characters.
 */
package com.valsanix.lib_log;

import android.util.Log;

import androidx.annotation.NonNull;

public class ConsoleLogPrinter implements LogPrinter {

  @Override public void print(@NonNull LogConfig logConfig,
      int level,
      String tag,
      @NonNull String printString) {
    int len = printString.length();
    int countOfSub = len / LogConfig.maxMessageLength;
    // With a limit of 4, a 10-character string gives two full chunks plus the 2-character
    // remainder; an exact multiple leaves a trailing newline and no remainder.
    if (countOfSub > 0) {
      int index = 0;
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < countOfSub; i++) {
        sb.append(printString.substring(index, index + LogConfig.maxMessageLength)).append("\n");
        index += LogConfig.maxMessageLength;
      }
      if (index != len) {
        sb.append(printString.substring(index, len));
      }
      Log.println(level, tag, sb.toString());
    } else {
      Log.println(level, tag, printString);
    }
  }
}
