/*
 * Holds the selected story chapter in memory only; it starts at 0 on every process start and
 * changes only through updateChapterId.
 */
package com.valsanix.core.data.configManager

/**
 * Settings of the running app that are not stored: the story chapter the chapter list shows.
 */
object ConfigManager {
    @Volatile
    var chapterId: Int = 0
        private set

    fun updateChapterId(chapterId: Int) {
        this.chapterId = chapterId
    }
}
