/*
 * Holds the process-wide logging state. init creates the single instance that getInstance returns
 * (null before that), with the config and the printer list that HiLog.print reads. The instance
 * also keeps the directories and the soft-cached RemoteLogSink used by HiLog.logErrorToFile.
 * startUpload runs zipAndUpload on an RxJava io thread, which pauses and flushes FileLogger
 * printers and zips each file directly in logDirectory into its zip subfolder. Each zip is sent
 * with LogUploader.uploadMultipart, and the zip and its source are deleted on HTTP 200;
 * finishUpload then un-pauses file logging.
 */
package com.valsanix.lib_log;

import androidx.annotation.NonNull;

import java.io.File;
import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Observable;

import app.util.ZipUtil;

/*
 * @Description: 日志管理类
 */
public class HiLogManager {

    //单例
    public static HiLogManager instance;

    public static HiLogManager getInstance() {
        return instance;
    }

    //打印者 集合
    public List<LogPrinter> printers = new CopyOnWriteArrayList<>();
    public LogConfig config;
    /**
     * Directory passed to each RemoteLogSink that HiLog.logErrorToFile creates.
     */
    public String cacheDirectory;
    /**
     * Must be set before startUpload: zipAndUpload builds a File from it, and a null path throws
     * NullPointerException.
     */
    public String logDirectory;
    public SoftReference<RemoteLogSink> cachedWriter = null;
    /**
     * One formatter per manager, used for the timestamp in zip names.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");

    public HiLogManager(@NonNull LogConfig config, LogPrinter... printers) {
        this.config = config;
        this.printers.addAll(Arrays.asList(printers));
        // Overwrites whatever folder the passed config held.
        config.folder = "";
    }

    public void removePrinter(LogPrinter printer) {
        if (printers != null) {
            printers.remove(printer);
        }
    }


    /**
     * Only FileLogger printers are touched, and they are flushed only when being paused.
     */
    public void setUploading(boolean isUploading) {

        for (LogPrinter printer : printers) {
            if (printer instanceof FileLogger) {
                ((FileLogger) printer).setPaused(isUploading);

                if (isUploading) {
                    ((FileLogger) printer).flush();
                }
            }
        }
    }

    //初始化
    public static void init(@NonNull LogConfig config, LogPrinter... printers) {
        // A second init replaces the manager, dropping the earlier printers, config and cached
        // sink.
        instance = new HiLogManager(config, printers);
    }

    public void addPrinter(LogPrinter printer) {
        printers.add(printer);
    }

    public LogConfig getConfig() {
        return config;
    }


    public List<LogPrinter> getPrinters() {
        return printers;
    }


    //开始上传
    public void startUpload() {

        // zipAndUpload runs on the Schedulers.io() scheduler. finishUpload then resumes file
        // logging when the stream completes.
        Observable.just(1)
                .observeOn(Schedulers.io())
                .doOnNext(this::zipAndUpload)
                .doOnComplete(this::finishUpload)
                .subscribe();

    }

    /**
     * Example: channel c, a file named app.log, version 1.0 and suffix s give
     * c_app.log_<yyyy_MM_dd_HH_mm_ss time>_1.0_s.zip; a null suffix shows as null.
     */
    public final String buildZipName(String yymmdd) {
        return getConfig().getChannel() + "_" + yymmdd + "_" + dateFormat.format(new Date(System.currentTimeMillis())) + "_" + getConfig().getVersionName() + "_" + getConfig().getSuffix() + ".zip";
    }

    public final void zipAndUpload(Integer model) throws Throwable {

        setUploading(true);

        //文件列表
        File dir_root = new File(logDirectory);
        // With no log directory, file logging resumes and nothing is uploaded.
        if (!dir_root.exists()) {
            setUploading(false);
            return;
        }

        //设置压缩目录
        String dir_zip_path = logDirectory + File.separator + "zip";
        File dir_zip = new File(dir_zip_path);
        if (dir_zip.exists()) {
            dir_zip.delete();
        }
        dir_zip.mkdirs();


        // The zip subfolder sits inside logDirectory and is listed here, but the isFile check
        // below skips it along with any other directory.
        File[] files = dir_root.listFiles();
        if (files != null && files.length > 0) {

            try {
                for (File f : files) {

                    if (f.isFile()) {
                        //生成archiveFilePath,保持跟文件名一致
                        String archiveFilePath = dir_zip_path + File.separator + buildZipName(f.getName());
                        ZipUtil.INSTANCE.zipFile(logDirectory + File.separator + f.getName(), archiveFilePath);
                        File zipFile = new File(archiveFilePath);
                        File uploadFile = zipFile;
                        //单个上传
                        int responseCode = LogUploader.getInstance().uploadMultipart(getConfig().getFilePrefix(), uploadFile);
                        // Only a 200 deletes the zip and its source; otherwise both stay on disk
                        // for a later upload.
                        if (responseCode == 200) {
                            uploadFile.delete();
                            f.delete();
                        }
                    }

                }
            } catch (Exception e) {

                // Any exception ends the loop, so the remaining files wait for the next
                // startUpload.
                setUploading(false);
                e.printStackTrace();
            }
        } else {
            setUploading(false);
        }

    }


    public final void finishUpload() throws Throwable {
        setUploading(false);
    }

    public void uploadLogDirectory(String path) {
        LogUploader.getInstance().uploadLogs(path, true);
    }

}
