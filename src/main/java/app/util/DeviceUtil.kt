package app.util

import android.os.Build
import java.util.Locale

object DeviceUtil {

  /**
   * Safely returns the brand of the current device (e.g. Google).
   *
   * @return android.os.Build.BRAND trimmed and upper-cased, or UNKNOWN if it failed.
   */
  @JvmStatic
  fun getBrand(): String {
    return try {
      // The trim predicate strips spaces and ASCII control characters. Upper-casing uses the
      // default locale, so results can differ by locale (e.g. Turkish dotted I).
      Build.BRAND.trim { it <= ' ' }.uppercase(Locale.getDefault())
    } catch (e: Throwable) {
      "UNKNOWN"
    }
  }

  /**
   * Safely returns the manufacturer of the current device (e.g. Google).
   *
   * @return android.os.Build.MANUFACTURER trimmed and upper-cased, or UNKNOWN if it failed.
   */
  @JvmStatic
  fun getManufacturer(): String {
    return try {
      Build.MANUFACTURER.trim { it <= ' ' }.uppercase(Locale.getDefault())
    } catch (e: Throwable) {
      "UNKNOWN"
    }
  }

  /**
   * Safely returns the model of the current device (e.g. "Pixel").
   *
   * @return android.os.Build.MODEL trimmed and upper-cased, or UNKNOWN if it failed.
   */
  @JvmStatic
  fun getModel(): String {
    return try {
      Build.MODEL.trim { it <= ' ' }.uppercase(Locale.getDefault())
    } catch (e: Throwable) {
      "UNKNOWN"
    }
  }

  /**
   * Returns the literal string "null".
   *
   * @return always "null".
   */
  @JvmStatic
  fun getNullLabel(): String {
    return "null"
  }

  /**
   * Returns the system name.
   *
   * @return always "Android".
   */
  @JvmStatic
  fun getSystemName(): String {
    return "Android"
  }

  /**
   * Safely returns the OS version (e.g. 11);
   *
   * @return android.os.Build.VERSION.RELEASE or UNKNOWN if it is null.
   */
  @JvmStatic
  fun getOsVersion(): String {
    // The Elvis fallback only covers a null RELEASE. Unlike the other getters, exceptions are not
    // caught here.
    return Build.VERSION.RELEASE ?: "UNKNOWN"
  }

}
