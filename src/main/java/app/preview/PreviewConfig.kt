/*
 * Keeps one process-wide ActivityConfig in a companion field. open stores a config, close resets
 * it to null, and both getters return whatever was applied last.
 */
package app.preview

import net.lanrorel.mojito.bean.ActivityConfig

class PreviewConfig {
    companion object {
        private var config: ActivityConfig? = null

        fun getCurrentConfig(): ActivityConfig? {
            return PreviewConfig.getGlobalConfig()
        }

        fun getGlobalConfig(): ActivityConfig? {
            return PreviewConfig.config
        }

        fun open(config: ActivityConfig) {
            PreviewConfig.applyConfig(config)
        }

        fun close() {
            PreviewConfig.applyConfig(null)
        }

        fun applyConfig(config: ActivityConfig?) {
            PreviewConfig.config = config
        }
    }
}
