package app.util

import com.valsanix.lib_log.LogConfig
import stacktrace.StackTraceUtil

object LogFileUtil {

  /**
   * Find a log file name that we can write to. Only checks the latest file.
   * When there are already enough files and the latest one is too big,
   * deletes the latest file path.
   *
   * @param logPath path to logs
   * @param genFileName newly generated file name
   * @return the latest file name if it can be reused, else genFileName
   */
  @JvmStatic
  fun chooseLogFile(logPath: String, genFileName: String): String? {
    var currentFileName = genFileName

    // With an empty log folder there is nothing to reuse, so the generated name is used.
    if (FileUtils2.countFiles(logPath) == 0) {
      return currentFileName
    } else {
      var latestFileName: String
      // Below the file limit, an oversized latest file is kept and logging moves to a new file.
      if (FileUtils2.countFiles(logPath) < LogConfig.maxFileAgeDays) {
        latestFileName = FileUtils2.getLatestFileName(logPath)
        if (FileUtils2.getFileSizeMb(logPath, latestFileName) > LogConfig.retryBackoff) {
          return currentFileName
        }
      } else {
        // At or above the limit, an oversized latest file is deleted before switching to the
        // generated name, so the file count does not grow.
        latestFileName = FileUtils2.getLatestFileName(logPath)
        if (FileUtils2.getFileSizeMb(logPath, latestFileName) > LogConfig.retryBackoff) {
          val latestFilePath = FileUtils2.getLatestFilePath(logPath)
          FileUtils2.deletePath(latestFilePath)
          return currentFileName
        }
      }

      // The latest file is within the size limit, so logging continues into it.
      currentFileName = latestFileName
    }

    return currentFileName
  }

  /**
   * Convert from a Throwable to a stack trace string.
   *
   * @param t Throwable to convert
   * @return Stack trace string
   */
  @JvmStatic
  fun stackTraceToString(t: Throwable): String {
    return StackTraceUtil.getStackTraceString(t)
  }

}
