/*
 * Sends log data to a server over HttpURLConnection through a lazily created singleton. One path
 * reads text logs with LogFileReader and, on an RxJava io thread per file, posts the entries
 * through uploadLogFile, postWithRetry and postJson, truncating the file after a 200 or 400 reply.
 * The other path, used by HiLogManager.zipAndUpload, sends one file as multipart/form-data and
 * returns the status so the caller decides on deletion. Both make up to three attempts, retry only
 * after EOFException, and turn an IOException with a 5xx status into RetryAfterException.
 */
package com.valsanix.lib_log;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Observable;

/*
 * @Description: 日志上传
 */
public class LogUploader {

    public static LogUploader getInstance() {
        // Double-checked creation: the lock is taken only while instance is still null, and the
        // second check stops two threads that both passed the first from each creating an
        // instance.
        if (null == instance) {
            synchronized (LogUploader.class) {
                if (null == instance) {
                    instance = new LogUploader();
                }
            }
        }
        return instance;
    }

    public static final int serverErrorMin = 500;
    public static final int serverErrorMax = 599;

    /**
     * Built once when the class loads: a UUID string without dashes is 32 hex digits, and the
     * first 16 follow the fixed prefix.
     */
    public static final String boundary =
            "SDIKitFormBoundary"
                    + UUID.randomUUID().toString().replaceAll("-", "").substring(0, 16);

    /**
     * Multipart framing: each part opens with CRLF, two dashes and the boundary, and the body
     * closes with the boundary followed by two more dashes.
     */
    public static final String boundaryLine = "\r\n--" + boundary + "\r\n";
    public static final String boundaryEnd = "\r\n--" + boundary + "--\r\n";

    public static LogUploader instance = null;

	public static byte[] readAllBytes(InputStream inputStream) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] data = new byte[8192];
		int nRead;
		while ((nRead = inputStream.read(data, 0, data.length)) != -1) {
			buffer.write(data, 0, nRead);
		}
		buffer.flush();
		return buffer.toByteArray();
	}

    /**
     * Truncates an existing file to zero length by opening it without append; a missing file is
     * left alone and I/O errors are only printed.
     */
    public void clearFile(String filePath) {
        File filename = new File(filePath);
        try {
            if (filename.exists()) {
                FileWriter writer = new FileWriter(filename, false);
                writer.write("");
                writer.flush();
                writer.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void uploadLogFile(String url, HashMap<String, List<String>> map, Integer trigger) throws Throwable {

        try {
            // The body is the entry list's toString, e.g. entries a and b are sent as [a, b]; any
            // exception, RetryAfterException included, is printed and swallowed.
            postWithRetry(TextUtils.isEmpty(HiLogManager.getInstance().getConfig().getAppId()) ? LogConfig.uploadUrl : HiLogManager.getInstance().getConfig().getAppId(), url, map.get(url).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void postWithRetry(String serviceUrl, String filePath, String post) throws RetryAfterException, IOException {
        int responseCode = -1;
        int tryCount = 0;
        boolean successful = false;
        // At most three posts. A 200 ends the loop and truncates the file, and a 400 truncates it
        // too; RetryAfterException and other IOExceptions escape at once.
        while (tryCount < 3 && !successful) {
            try {
                responseCode = postJson(serviceUrl, post);
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    successful = true;
                    clearFile(filePath);
                } else if (responseCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                    clearFile(filePath);
                }
            } catch (EOFException e) {
                e.printStackTrace();
            }
            tryCount++;
        }

        if (tryCount >= 3) {
            Log.e(LogConfig.logTag, "Could not connect to Log service after three retries.");
        }
    }

    public int postJson(String serviceUrl, String post) throws RetryAfterException, IOException {
        URL url;
        HttpURLConnection conn = null;
        try {
            url = new URL(serviceUrl);
            conn = (HttpURLConnection) url.openConnection();
            // The connection must open within 2 seconds, and the reply may take up to 30.
            conn.setConnectTimeout(2 * 1000);
            conn.setReadTimeout(30 * 1000);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            conn.connect();
            // The body is encoded as UTF-8 to match the charset in the Content-Type header.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
            writer.write(post);
            writer.close();

            // Any status is returned, error codes included; callers compare it with 200.
            return conn.getResponseCode();
        } catch (EOFException e) {
            // Returning -1 here makes postWithRetry count the attempt and post again.
            e.printStackTrace();
            return -1;
        } catch (IOException e) {
            // A 5xx response becomes RetryAfterException; other failures are rethrown unchanged.
            if (conn != null && conn.getResponseCode() >= serverErrorMin && conn.getResponseCode()
                    <= serverErrorMax) {
                throw new RetryAfterException("Service Unavailable", conn.getHeaderField("Retry-After"));
            } else {
                throw e;
            }
        } finally {
            // Runs on every exit path, including the thrown cases.
            if (conn != null)
                conn.disconnect();
        }
    }

    /**
     * An inner, non-static class, so each instance is created from a LogUploader instance, as
     * postJson and uploadMultipart do.
     */
    public class RetryAfterException extends Exception {
        private final int mRetryAfter;

        public RetryAfterException(String message, String retryHeader) {
            super(message);
            int retry;
            try {
                // Integer.parseInt throws NumberFormatException for null or non-numeric text, so a
                // missing header or an HTTP-date value gives 0, while "120" gives 120.
                retry = Integer.parseInt(retryHeader);
            } catch (NumberFormatException e) {
                retry = 0;
            }
            mRetryAfter = retry;
        }

        public int getRetryAfter() {
            return mRetryAfter;
        }
    }


    public int uploadMultipart(String serviceUrl, File file) throws RetryAfterException, IOException {
        int responseCode = 0;
        int tryCount = 0;
        boolean successful = false;
        // tryCount grows only after a failed attempt, so a success never reaches the three-attempt
        // log line.
        while (tryCount < 3 && !successful) {
            URL url;
            HttpURLConnection conn = null;
            try {
                url = new URL(serviceUrl);
                conn = (HttpURLConnection) url.openConnection();
                // Limits are 20 seconds to connect and 30 seconds to read.
                conn.setConnectTimeout(20 * 1000);
                conn.setReadTimeout(30 * 1000);
                conn.setDoOutput(true);
                conn.setDoInput(true);
                conn.setUseCaches(false);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("connection", "Keep-Alive");
                conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

                conn.connect();

                OutputStream os = new DataOutputStream(conn.getOutputStream());

                StringBuffer sb = new StringBuffer();
                sb.append(LogUploader.boundaryLine);
                // Part headers give the field name File, the file's own name and a binary content
                // type, followed by the blank line that separates the headers from the data.
                sb.append("Content-Disposition: form-data; name=File; " + "filename=" + file.getName() + "\r\n");
                sb.append("Content-Type: " + "application/octet-stream" + "\r\n");
                sb.append("\r\n");

                String head = sb.toString();

                os.write(head.getBytes());

                DataInputStream dis = new DataInputStream(new FileInputStream(file));
                int bytes = 0;
                byte[] bufferOut = new byte[2048];
                // Copies the file in 2048-byte chunks straight into the request body.
                while ((bytes = dis.read(bufferOut)) != -1) {
                    os.write(bufferOut, 0, bytes);
                }

                dis.close();//Close the original file stream

                // The closing boundary after the data ends the multipart body.
                os.write(LogUploader.boundaryEnd.getBytes());//Write out the end mark

                os.flush();
                os.close();

                // Response
                responseCode = conn.getResponseCode();
                // Each reply line is logged through HiLog.logInfo. On an error status
                // getInputStream throws IOException, which goes to the 5xx check below.
                BufferedReader input = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String line;
                while ((line = input.readLine()) != null) {
                    HiLog.logInfo("logUpload", "---line---" + line);
                }

                successful = true;

            } catch (EOFException e) {

                // retry on the next attempt

            } catch (IOException e) {

                if (conn != null && conn.getResponseCode() >= serverErrorMin && conn.getResponseCode()
                        <= serverErrorMax) {

                    throw new RetryAfterException("Service Unavailable", conn.getHeaderField("Retry-After"));
                } else {
                    throw e;
                }


            } finally {
                if (conn != null)
                    conn.disconnect();
            }


            if (!successful) {
                tryCount++;
            }
        }

        if (tryCount >= 3) {
            Log.e(LogConfig.logTag, "Could not connect to Log service after three retries.");
        }

        // The last status read, or 0 if none was; HiLogManager deletes files only on 200.
        return responseCode;
    }


    public void uploadLogs(String path, boolean isScanDirectory) {

        HashMap<String, List<String>> map;

        // true reads every entry in the directory, false only the single file.
        if (isScanDirectory) {
            map = LogFileReader.readDirectoryMap(path);
        } else {
            map = LogFileReader.readFileMap(path);
        }


        // One Observable per file, each subscribed on the io scheduler, so the files upload in
        // parallel in the background and this method returns at once; the emitted value 1 arrives
        // as trigger.
        if (map.size() > 0) {
            for (String url : map.keySet()) {
                Observable.just(1)
                        .subscribeOn(Schedulers.io())
                        .subscribe(trigger -> uploadLogFile(url, map, trigger));
            }
        }
    }
}
