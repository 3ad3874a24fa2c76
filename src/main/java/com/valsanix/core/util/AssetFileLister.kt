/*
 * Walks the app's assets tree depth-first and returns the relative paths of its leaf entries.
 * listAssetFiles creates one result list and passes it to collectAssetFiles, which appends to that
 * shared list as it recurses. An entry counts as a directory only when listing it returns
 * children, so both files and empty directories are recorded as paths. Read failures are logged
 * and skipped rather than thrown, so a bad subtree only shortens the result.
 */
package com.valsanix.core.util

import android.content.Context
import android.content.res.AssetManager
import com.valsanix.lib_log.HiLog
import java.io.IOException

class AssetFileLister(private val context: Context) {
    /**
     * 从 assets 目录的指定路径递归列出所有文件名。
     * @param initialPath 起始路径 (例如 "" 表示 assets 根目录)
     * @return 包含所有文件相对路径的列表。
     */
    fun listAssetFiles(initialPath: String): List<String> {
        val assetManager = context.assets
        val allFiles = mutableListOf<String>()

        // The list is filled in place by the recursion; with an empty initialPath, paths come back
        // with no leading slash, such as "fonts/a.ttf".
        collectAssetFiles(assetManager, initialPath, allFiles)

        return allFiles
    }

    /**
     * 辅助方法：递归地遍历 assets 目录并收集文件路径。
     */
    fun collectAssetFiles(
        assetManager: AssetManager,
        path: String,
        fileList: MutableList<String>
    ) {
        try {
            // 使用 assetManager.list(path) 列出当前路径下的所有内容（自包含名称）
            val list = assetManager.list(path)

            if (list != null) {
                for (fileName in list) {
                    // The root level has no prefix, so a bare name is kept; deeper levels join
                    // with "/", for example "data" plus "x.json" gives "data/x.json".
                    val fullPath = if (path.isEmpty()) {
                        // 根目录下
                        fileName
                    } else {
                        // 拼接完整路径
                        "$path/$fileName"
                    }

                    // 尝试判断是文件还是目录：如果一个路径能再次被 list()，它可能是一个目录（不严谨，但常用）
                    // 简化判断：检查它是否有子项列表。
                    // 如果 list(fullPath) 成功并有结果，它可能是一个目录，继续递归。
                    // 如果 list(fullPath) 失败或只返回空，则认为它是一个文件。

                    try {
                        // A second list() on the child is the only file-or-directory test here,
                        // and it costs one extra lookup per entry.
                        val subList = assetManager.list(fullPath)
                        if (subList != null && subList.isNotEmpty()) {
                            // 是一个目录，递归进入
                            collectAssetFiles(assetManager, fullPath, fileList)
                        } else {
                            // 是一个文件（或空目录），添加到列表
                            fileList.add(fullPath)
                        }
                    } catch (e: IOException) {
                        // 列出文件时抛异常，认为它是一个文件
                        fileList.add(fullPath)
                    }
                }
            } else {
                // A null listing adds nothing for this path, and the walk goes on with its
                // siblings.
                HiLog.logWarn("AssetManager.list($path) 返回了 null 或遇到问题。")
            }
        } catch (e: IOException) {
            // An IOException at this level drops only this path's entries; entries collected
            // earlier stay in fileList.
            HiLog.logWarn("访问 assets 路径时发生错误: $path - ${e.message}")
        }
    }
}
