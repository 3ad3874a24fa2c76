/*
 * Formats a thread as "Thread:" followed by its name.
 */
package com.valsanix.lib_log;

public class ThreadFormatter implements ObjectFormatter<Thread> {
  @Override
  public String format(Thread data) {
    return "Thread:" + data.getName();
  }
}
