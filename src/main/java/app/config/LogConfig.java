package app.config;

import com.valsanix.lib_utils.util.AppGlobals;
import com.valsanix.lib_utils.util.BuildProperties;

/**
 * Switches for the network log.
 */
public class LogConfig {

    /** Whether response bodies are written to the log: in debug builds only. */
    public static boolean logEnabled =
            Boolean.TRUE.equals(BuildProperties.getBuildConfigValue(AppGlobals.INSTANCE.get(), "DEBUG"));
}
