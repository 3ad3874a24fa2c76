/*
 * Builds and creates storage locations for the app. It resolves the internal and external cache
 * and files roots from a Context, then joins them with fixed subfolder names, account or vt
 * identifiers and file names. Most directory getters call createDirectory first and return null or
 * an empty string when it fails, while the plain path builders only join strings and create
 * nothing. createFile uses createDirectory for the parent folder and splitFilePath to number
 * duplicate names. The download and temp helpers prefer external storage when it is mounted and
 * fall back to internal folders.
 */
package com.valsanix.lib_utils.util

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.valsanix.lib_log.HiLog
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlin.jvm.JvmStatic

/**
 * 文件存储路径帮助类
 */
object FileCreateHelper {
    /**
     * 内存缓存路径
     */
    const val ROOT_PATH_INNER_CACHE = 0

    /**
     * 内存文件路径
     */
    const val ROOT_PATH_INNER_FILE = 1

    /**
     * 外存缓存路径
     */
    const val ROOT_PATH_OUTER_CACHE = 2

    /**
     * 外存文件路径
     */
    const val ROOT_PATH_OUTER_FILE = 3

    /**
     * 网络缓存子路径
     */
    const val PATH_NET_CACHE = "net_cache"

    /**
     * 图片路径
     */
    const val PATH_IMAGES = "images"

    /**
     * 音频路径
     */
    const val PATH_AUDIOS = "audios"

    /**
     * 视频路径
     */
    const val PATH_VIDEO = "video"

    /**
     * 通用目录 common 当vtId为空时使用
     */
    const val PATH_COMMON = "common"

    /**
     * 聊天apng动画目录
     */
    const val PATH_APNG = "apng"

    /**
     * 聊天动画目录
     */
    const val PATH_CHAT_ANIM = "chat_anim"

    /**
     * 渐变动图
     */
    const val PATH_MELTATION_VIDEO = "meltation_video"

    /**
     * 内存缓存 bitmap子文件夹
     */
    const val BITMAP_CACHE = "bitmap_cache"

    /**
     * 文件后缀
     */
    const val FILE_SUFFIX_MP3 = "mp3"
    const val FILE_SUFFIX_JSON = "json"
    const val FILE_SUFFIX_SVGA = "svga"
    const val FILE_SUFFIX_WGT = "wgt"
    const val FILE_SUFFIX_MP4 = "mp4"

    const val JPEG_FILE_PREFIX = "IMG_"
    const val JPEG_FILE_SUFFIX = ".jpg"

    /**
     * 返回上下文 cache目录的绝对路径
     */
    @JvmStatic
    fun getInnerCachePath(context: Context?): String? {
        // A null context yields null rather than throwing, and the other root getters below pass
        // null through the same way.
        return context?.cacheDir?.absolutePath
    }

    @JvmStatic
    fun getInnerCacheFile(context: Context?): File? {
        return context?.cacheDir
    }

    @JvmStatic
    fun getOuterCachePath(context: Context?): String? {
        return context?.externalCacheDir?.absolutePath
    }

    @JvmStatic
    fun getOuterFile(context: Context?, type: String?): File? {
        // type selects a subfolder such as Environment.DIRECTORY_DCIM, and a null type gives the
        // root of the app-specific external files area. The result is null when external storage
        // is unavailable.
        return context?.getExternalFilesDir(type)
    }

    /**
     * 返回上下文 /data/data/<应用包名>/files 目录的绝对路径
     */
    @JvmStatic
    fun getInnerFilePath(context: Context?): String? {
        return context?.filesDir?.absolutePath
    }

    @JvmStatic
    fun getInnerFile(context: Context?): File? {
        return context?.filesDir
    }


    /**
     * 判断外部存储是否可读写
     */
    @JvmStatic
    fun isExternalStorageWritable(): Boolean {
        // Only MEDIA_MOUNTED counts, so storage mounted read-only (MEDIA_MOUNTED_READ_ONLY)
        // reports false.
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }


    /**
     * 创建目录 如果存在同名文件则先删除
     */
    @JvmStatic
    fun createDirectory(path: String?): Boolean {
        // Null or blank input fails early, so no File is built from an empty path.
        if (path.isNullOrBlank()) {
            return false
        }
        val file = File(path)
        if (file.exists()) {
            if (file.isDirectory) {
                return true
            } else {
                // A plain file occupying the path is removed first, because mkdirs cannot create a
                // directory over it. The result of delete is not checked, so mkdirs alone decides
                // success.
                file.delete()
            }
        }
        // mkdirs also creates missing parents and returns false if the directory could not be
        // made. The getters below that call this method turn that false into null or an empty
        // string.
        return file.mkdirs()
    }


    /**
     * 创建文件 创建文件同时会自动创建上级目录
     */
    @JvmStatic
    fun createFile(file: File?, isOverwrite: Boolean = false): File? {
        // Splits the File into parent and name. A null file, or one without a parent, reaches the
        // other overload with a null value and gets null back.
        return createFile(file?.parent, file?.name, isOverwrite)
    }

    /**
     * 创建文件 创建文件同时会自动创建上级目录
     */
    @JvmStatic
    fun createFile(
        dirPath: String?,
        fileName: String?,
        isOverwrite: Boolean = false
    ): File? {
        // Returns null for a missing directory or name, or when the parent directory cannot be
        // created. Past these checks a File is always returned.
        if (dirPath.isNullOrBlank() || fileName.isNullOrBlank()) {
            return null
        }
        if (!createDirectory(dirPath)) {
            return null
        }
        var file = File(dirPath, fileName)
        if (file.exists()) {
            if (file.isDirectory) {
                // If this delete succeeds the path is free again, so the numbering loops below do
                // not run and the plain name is kept.
                file.delete()
            }
            //同名文件自动命名
            if (!isOverwrite) {
                //动态修改路径
                splitFilePath(fileName) { _, name, suffix, _ ->
                    var index = 0
                    // Tries name(1).suffix, name(2).suffix and so on until a free name is found,
                    // e.g. "a.mp3" taken gives "a(1).mp3". The split happens at the first '.', so
                    // "a.b.MP3" becomes "a(1).b.mp3". A name without '.' never reaches this loop
                    // and is numbered below as name(1), name(2) and so on.
                    while (file.exists()) {
                        index++
                        file = File(dirPath, "${name}($index).${suffix}")
                        // Each probe is logged, including the final free name with exist=false.
                        HiLog.warn("createFile ${file.path} exist=${file.exists()} ")
                    }
                }
                var plainIndex = 0
                while (file.exists()) {
                    plainIndex++
                    file = File(dirPath, "${fileName}($plainIndex)")
                    HiLog.warn("createFile ${file.path} exist=${file.exists()} ")
                }
            } else {
                // Overwrite mode removes the old file so that createNewFile below starts from an
                // empty file.
                file.delete()
            }
        }
        // A creation error is only logged. The File is returned whether or not it now exists on
        // disk, so the return value alone does not prove creation.
        try {
            if (!file.exists()) {
                file.createNewFile()
            }
        } catch (e: IOException) {
            HiLog.error(e.toString())
        }
        return file
    }

    @JvmStatic
    fun createTempFile(context: Context): File? {
        // Uses the app-specific external DCIM folder when storage is mounted and that folder
        // exists. Otherwise it uses the internal temp/images folder.
        var outFile: File?
        if (isExternalStorageWritable()) {
            outFile = getOuterFile(context, Environment.DIRECTORY_DCIM)
            if (!FileUtil.isFileExist(outFile)) {
                outFile = getInnerTempImageDirectory(context)
            }
        } else {
            outFile = getInnerTempImageDirectory(context)
        }
        //创建临时文件,文件前缀不能少于三个字符,后缀可以为空，为空时后缀默认为".tmp"
        var file: File? = null
        try {
            // File.createTempFile inserts a unique part between prefix and suffix, giving
            // IMG_<digits>.jpg. It uses the system temp directory when outFile is null. Any
            // exception leaves the result null.
            file = File.createTempFile(JPEG_FILE_PREFIX, JPEG_FILE_SUFFIX, outFile)
        } catch (e: Exception) {
            HiLog.error(e.toString())
        }
        return file
    }

    /**
     * 拆分文件路径为 目录/文件名.后缀
     * @param path 原始路径
     * @param callback 返回split目录、文件名、文件后缀、文件名.后缀
     */
    @JvmStatic
    fun splitFilePath(
        path: String?,
        startSeparator: Char = '/',
        endSeparator: Char = '.',
        callback: ((String, String, String, String) -> Unit)? = null
    ) {
        // Blank input reports nothing, and the callback is not called.
        if (path.isNullOrBlank()) return
        var pathName = path
        // Only the first startSeparator counts. For "a/b/c.mp3" the directory is "a" and the rest
        // is "b/c.mp3", so the name becomes "b/c" and the suffix "mp3".
        val index = pathName.indexOf(startSeparator)
        val srcPath = pathName
        if (index != -1) {
            pathName = pathName.substring(index + 1)
        }
        val listIndex = pathName.indexOf(endSeparator)
        // Without an endSeparator after that point the callback is never invoked, and createFile
        // relies on this to fall back to plain numbering.
        if (listIndex != -1) {
            // Everything after the first endSeparator is the suffix, lowercased with the default
            // locale, so "x.tar.GZ" gives name "x" and suffix "tar.gz".
            val suffix = pathName.substring(listIndex + 1).lowercase(Locale.getDefault())
            val name = pathName.substring(0, listIndex)
            HiLog.debug(
                "splitFilePath srcPath=$srcPath path=${
                    if (index == -1) {
                        ""
                    } else {
                        srcPath.substring(0, index)
                    }
                }  name=${name}  suffix=${suffix} nameSuffix=${pathName}"
            )
            // The callback receives the directory (empty when there was no startSeparator), then
            // the name, the suffix, and the name with its suffix.
            callback?.invoke(
                if (index == -1) {
                    ""
                } else {
                    srcPath.substring(0, index)
                },
                name,
                suffix,
                pathName
            )
        }
    }

    /**
     * 得到全局子路径
     */
    @JvmStatic
    fun createFilePath(
        context: Context?,
        rootPathType: Int,
        fileDirName: String,
        fileName: String?
    ): String {
        var rootPath: String?
        when (rootPathType) {
            ROOT_PATH_INNER_CACHE -> {
                rootPath = getInnerCachePath(context)
            }
            ROOT_PATH_INNER_FILE -> {
                rootPath = getInnerFilePath(context)
            }
            ROOT_PATH_OUTER_CACHE -> {
                rootPath = getOuterCachePath(context)
            }
            ROOT_PATH_OUTER_FILE -> {
                rootPath = getOuterFilePath(context)
            }
            else -> {
                // Unknown rootPathType values fall back to the internal cache root, the same as
                // ROOT_PATH_INNER_CACHE.
                rootPath = getInnerCachePath(context)
            }
        }
        // Only joins strings and creates nothing. ROOT_PATH_INNER_FILE, "images" and "a.jpg" give
        // "<filesDir>/images/a.jpg", and an empty fileDirName gives "<filesDir>/a.jpg".
        val path = if (TextUtils.isEmpty(fileDirName)) {
            "$rootPath/$fileName"
        } else {
            "$rootPath/$fileDirName/$fileName"
        }
        return if (TextUtils.isEmpty(path)) "" else "$path"
    }

    @JvmStatic
    fun getApngFilePath(context: Context?, fileName: String?): String {
        //特定路径
        val path = "${getInnerFilePath(context)}/${PATH_COMMON}/${PATH_APNG}"
        // The directory is filesDir/common/apng, and an empty string signals that it could not be
        // created.
        if (createDirectory(path)) {
            return "${path}/$fileName"
        }
        return ""
    }

    @JvmStatic
    fun getBitmapCacheDirectory(context: Context?): File? {
        // The bitmap cache lives under cacheDir, so the system may clear it when space runs low.
        val path = "${getInnerCachePath(context)}/${BITMAP_CACHE}"
        if (createDirectory(path)) {
            return File(path)
        }
        return null
    }

    /**
     * 得到聊天动画目录路径
     */
    @JvmStatic
    fun getChatAnimDirectoryPath(context: Context?): String? {
        //特定路径
        val path = "${getInnerFilePath(context)}/${PATH_COMMON}/${PATH_CHAT_ANIM}"
        // Chat animations use filesDir/common/chat_anim, which is created on every call. Null
        // means the directory could not be made.
        if (createDirectory(path)) {
            return path
        }
        return null
    }

    /**
     * 得到聊天动画文件路径
     */
    @JvmStatic
    fun getChatAnimFilePath(context: Context?, fileName: String?): String {
        // Builds on getChatAnimDirectoryPath, so calling this also creates the directory.
        return "${getChatAnimDirectoryPath(context)}/$fileName"
    }

    @JvmStatic
    fun getMeltationAnimFilePath(context: Context?, fileName: String?): String {
        //特定路径
        val path = "${getInnerFilePath(context)}/${PATH_COMMON}/${PATH_MELTATION_VIDEO}"
        // Follows the getApngFilePath pattern under common/meltation_video and returns an empty
        // string on failure.
        if (createDirectory(path)) {
            return "${path}/$fileName"
        }
        return ""
    }

    /**
     * 得到文件下载路径 优先外存
     */
    @JvmStatic
    fun getDownloadFilePath(context: Context?, fileName: String?): String? {
        var dirFile: File? = null
        // Prefers the app-specific external Download folder. It falls back to internal
        // filesDir/Download when storage is not mounted or the folder is missing. Only a path is
        // returned, and the file itself is not created.
        if (isExternalStorageWritable()) {
            dirFile = getOuterFile(context, Environment.DIRECTORY_DOWNLOADS)
            if (!FileUtil.isFileExist(dirFile)) {
                dirFile = getInnerDownloadDirectoryPath(context)
            }
        } else {
            dirFile = getInnerDownloadDirectoryPath(context)
        }
        return "${dirFile?.absolutePath}/$fileName"
    }

    /**
     * 得到内存缓存根路径下以keyWord作为名称的目录
     * @param keyWord 关键词(账号ID/VT)
     */
    @JvmStatic
    fun getInnerMemeDirectoryPath(context: Context?, keyWord: String?): String? {
        val path = "${getInnerCachePath(context)}/$keyWord"
        // keyWord becomes a folder directly under cacheDir, so an account ID "42" gives
        // cacheDir/42.
        if (createDirectory(path)) {
            return File(path).absolutePath
        }
        return null
    }

    /**
     * 根据关键词与文件名获取相应的meme文件
     * @param context 上下文
     * @param keyWord 关键词(账号ID/VT)
     * @param fileName 文件名
     */
    @JvmStatic
    fun getInnerMemeFilePath(context: Context?, keyWord: String?, fileName: String?): String {
        // Like getChatAnimFilePath, this creates the keyword folder as a side effect.
        return "${getInnerMemeDirectoryPath(context, keyWord)}/$fileName"
    }

    /**
     * 图片下载根目录
     */
    @JvmStatic
    fun getInnerDownloadImageDirectory(context: Context?): File? {
        // The image, audio and video download roots below follow one pattern: a fixed folder under
        // filesDir, created on demand, with null returned when that fails.
        val path = "${getInnerFilePath(context)}/$PATH_IMAGES"
        if (createDirectory(path)) {
            return File(path)
        }
        return null
    }

    /**
     * 音频下载根目录
     */
    @JvmStatic
    fun getInnerDownloadAudioDirectory(context: Context?): File? {
        val path = "${getInnerFilePath(context)}/$PATH_AUDIOS"
        if (createDirectory(path)) {
            return File(path)
        }
        return null
    }

    /**
     * 视频下载根目录
     */
    @JvmStatic
    fun getInnerDownloadVideoDirectory(context: Context?): File? {
        val path = "${getInnerFilePath(context)}/$PATH_VIDEO"
        if (createDirectory(path)) {
            return File(path)
        }
        return null
    }

    /**
     * 图片下载目录 优先外存
     */
    @JvmStatic
    fun createDownloadImageDirectory(context: Context?): File? {
        var downloadDirectory: File? = null
        // Unlike createTempFile, this uses the shared public DCIM folder rather than the
        // app-specific one. It falls back to filesDir/images when that folder does not exist.
        if (isExternalStorageWritable()) {
            downloadDirectory =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            if (!FileUtil.isFileExist(downloadDirectory)) {
                downloadDirectory = getInnerDownloadImageDirectory(context)
            }
        } else {
            downloadDirectory = getInnerDownloadImageDirectory(context)
        }
        return downloadDirectory
    }

    /**
     * 内存下载根目录
     */
    @JvmStatic
    private fun getInnerDownloadDirectoryPath(context: Context?): File? {
        // Environment.DIRECTORY_DOWNLOADS names the subfolder, so the internal fallback is
        // filesDir/Download.
        val path = "${getInnerFilePath(context)}/${Environment.DIRECTORY_DOWNLOADS}"
        if (createDirectory(path)) {
            return File(path)
        }
        return null
    }

    /**
     * 拼接音频存储路径
     */
    @JvmStatic
    fun getInnerAudioDirectoryPath(
        context: Context?, userId: String?, vtId: String?,
    ): String {
        // Empty ids map to the shared "common" folder, so userId "" and vtId "v1" give
        // filesDir/audios/common/v1. No directory is created here.
        val audioUserId = if (TextUtils.isEmpty(userId)) "common" else userId
        val audioVtId = if (TextUtils.isEmpty(vtId)) "common" else vtId
        return "${getInnerFilePath(context)}/$PATH_AUDIOS/$audioUserId/$audioVtId"
    }

    /**
     * 根据user_id和vt拼接音频文件路径
     */
    @JvmStatic
    fun getInnerAudioFilePath(
        context: Context?, userId: String?, vtId: String?, audioName: String?
    ): String {
        val path = audioName.run {
            // A missing name is replaced by the current time in milliseconds, so two calls in the
            // same millisecond get the same path. The mp3 extension is always appended.
            if (TextUtils.isEmpty(this)) System.currentTimeMillis().toString() else this
        }
        return "${getInnerAudioDirectoryPath(context, userId, vtId)}/${path}.${FILE_SUFFIX_MP3}"
    }

    /**
     * 根据accountId和vt拼接文件保存的目录
     */
    @JvmStatic
    fun getInnerGeneralDirectoryPath(
        context: Context?,
        accountId: String,
        vtId: String,
        generalPath: String
    ): String {
        // Each empty part, generalPath included, falls back to "common", giving
        // filesDir/<generalPath>/<accountId>/<vtId>. Nothing is created.
        val fileUserId = if (TextUtils.isEmpty(accountId)) "common" else accountId
        val fileVtId = if (TextUtils.isEmpty(vtId)) "common" else vtId
        val path = if (TextUtils.isEmpty(generalPath)) "common" else generalPath
        return getInnerFilePath(context) + "/$path" + "/$fileUserId" + "/${fileVtId}"
    }

    /**
     * 根据accountId和vt拼接文件保存的路径
     */
    @JvmStatic
    fun getInnerGeneralFilePath(
        context: Context?,
        accountId: String,
        vtId: String,
        generalPath: String,
        fileName: String
    ): String {
        // An empty fileName yields an empty string instead of a path ending in a slash.
        if (TextUtils.isEmpty(fileName)) {
            return ""
        }
        return getInnerGeneralDirectoryPath(context, accountId, vtId, generalPath) + "/$fileName"
    }

    /**
     * 获取临时文件目录 images
     */
    @JvmStatic
    fun getInnerTempImageDirectory(context: Context?): File? {
        // This is the fallback target for createTempFile, located under filesDir/temp/images.
        val path = "${getInnerFilePath(context)}/temp/$PATH_IMAGES"
        if (createDirectory(path)) {
            return File(path)
        }
        return null
    }

    /**
     * 网络缓存根目录
     */
    @JvmStatic
    fun getInnerNetCacheDirectory(context: Context?, cacheDirPath: String?): File? {
        // cacheDirPath is appended as is under cacheDir/net_cache. It may contain further slashes,
        // since mkdirs creates every level.
        val path = "${getInnerCachePath(context)}/$PATH_NET_CACHE/$cacheDirPath"
        if (createDirectory(path)) {
            return File(path)
        }
        return null
    }

    @JvmStatic
    fun getOuterFilePath(context: Context?): String? {
        // This overload without a type is the one createFilePath uses for ROOT_PATH_OUTER_FILE.
        return context?.getExternalFilesDir("")?.absolutePath
    }

    @JvmStatic
    fun getOuterFilePath(context: Context?, type: String?): String? {
        return context?.getExternalFilesDir(type)?.absolutePath
    }
}
