package app.util

import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Helper class for zipping things.
 *
 */
object ZipUtil {

  /**
   * Add a file or folder to the ZipOutputStream.
   * @param folderString Folder path in the file system that fileString is relative to.
   * @param fileString Path relative to folderString, used as the entry name in the zip.
   * @param zipOutputStream The ZipOutputStream that the file will be added into; nothing is done if null.
   */
  @Throws(Exception::class)
  fun addEntry(folderString: String, fileString: String, zipOutputStream: ZipOutputStream?) {
    Log.e("----", "folderString:$folderString\nfileString:$fileString\n==========================")
    if (zipOutputStream == null) return

    // folderString must end with a separator, since paths are joined by plain concatenation.
    val file = File(folderString + fileString)

    if (file.isFile) {
      val zipEntry = ZipEntry(fileString)
      FileInputStream(file).use { inputStream ->
        zipOutputStream.putNextEntry(zipEntry)
        var len: Int
        val buffer = ByteArray(4096)

        // This copies in 4096-byte chunks. len is the count actually read, so only those bytes are
        // written.
        while ((inputStream.read(buffer).also { len = it }) != -1) {
          zipOutputStream.write(buffer, 0, len)
        }
      }
      zipOutputStream.closeEntry()
    } else {
      val fileList = file.list()

      // If the folder is empty, add an entry for the folder itself
      if (fileList.size <= 0) {
        // The trailing separator marks this entry as a directory in the zip.
        val zipEntry = ZipEntry(fileString + File.separator)
        zipOutputStream.putNextEntry(zipEntry)
        zipOutputStream.closeEntry()
      }
      // If there are sub-files, recurse
      for (i in fileList.indices) {
        // The folder stays the same, and the child's path relative to it (current path plus "/"
        // plus the child's name) is passed as fileString.
        addEntry(folderString, fileString + "/" + fileList[i], zipOutputStream)
      }
    }
  }


  /**
   * Zip the given src file into the given zip file.
   *
   * @param srcFilePath Source file
   * @param zipFilePath Zip file to zip into
   */
  @Throws(Exception::class)
  fun zipFile(srcFilePath: String, zipFilePath: String) {
    val zipOutputSteam = ZipOutputStream(FileOutputStream(zipFilePath))

    val file = File(srcFilePath)

    Log.e("----", file.parent.toString() + "===" + file.absolutePath)
    // This is the parent path with a trailing separator, or empty for a bare name, so addEntry's
    // concatenation rebuilds srcFilePath.
    val folder = file.parent?.let { it + File.separator } ?: ""

    addEntry(folder, file.name, zipOutputSteam)

    // finish writes the zip's central directory, and close then releases the underlying file
    // stream.
    zipOutputSteam.finish()
    zipOutputSteam.close()
  }

}
