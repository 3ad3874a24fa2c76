/*
 * Downloads one URL to a file path on the AsyncTask background thread and then notifies a Handler.
 * The bytes go first to a sibling file with a .tmp suffix, which is renamed onto the target only
 * after the whole stream has been written, so the target path never holds a partial download.
 * onPostExecute sends message 1 whether or not the download succeeded, because doInBackground
 * returns null on every path.
 */
package com.valsanix.feature.widget;

import android.os.AsyncTask;
import android.os.Handler;

import com.valsanix.lib_log.HiLog;
import com.valsanix.lib_utils.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * 文件下载
 */
public class FileDownloadTask extends AsyncTask<String, Void, Void> {

    public Handler handler;  // 消息处理器

    public FileDownloadTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Void doInBackground(String... params) {
        // Callers must pass the URL and then the destination path. With fewer than two arguments
        // this throws, because the read sits outside the try block.
        String fileUrl = params[0];  // 文件 URL
        String filePath = params[1];  // 文件路径

        FileOutputStream fileOutputStream = null;
        File tmpFile = null;

        try {
            // 确保目录存在
            File targetFile = FileUtil.ensureMultiLevelDirectories(filePath);

            // 临时文件路径
            String tmpFilePath = targetFile.getAbsolutePath() + ".tmp";
            tmpFile = new File(tmpFilePath);

            // 删除已存在的临时文件
            if (tmpFile.exists()) {
                tmpFile.delete();
            }

            // 使用输出流写入临时文件
            fileOutputStream = new FileOutputStream(tmpFile);
            byte[] byteArray = new byte[1024 * 4];

            int len;

            // 使用 java.net.URL 和 HttpURLConnection 下载文件
            HiLog.logDebug("开始下载: " + fileUrl + " -> " + tmpFilePath);
            URL url = new URL(fileUrl);
            // A URL that is not HTTP makes this cast throw; the catch below logs the failure and
            // deletes the temp file.
            URLConnection connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            InputStream inputStream = connection.getInputStream();


            // 从网络输入流读取数据并写入本地文件
            while ((len = inputStream.read(byteArray)) != -1) {
                fileOutputStream.write(byteArray, 0, len);
            }

            // 刷新缓冲区并关闭流
            fileOutputStream.flush();
            fileOutputStream.close();
            inputStream.close();

            // 下载完成后，重命名临时文件为最终文件
            if (!tmpFile.renameTo(targetFile)) {
                HiLog.logWarnNew("临时文件重命名失败: " + tmpFile.getAbsolutePath());
                return null;
            }

            HiLog.logDebug("文件下载并重命名成功: " + targetFile.getAbsolutePath());

        } catch (Exception e) {
            HiLog.logWarnNew("文件下载失败: " + e.getMessage());
            e.printStackTrace();

            // 如果发生异常，删除临时文件
            if (tmpFile != null && tmpFile.exists()) {
                // Deletes a partly written temp file so the next attempt starts from an empty
                // file.
                tmpFile.delete();
            }
        }

        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        HiLog.logDebug("完成了===");
        handler.sendEmptyMessage(1);
    }
}
