/*
 * Downloads one URL to saveDir/fileName on a background thread and reports to an
 * HttpManager.FileCallback. The callback gets onBefore before the start, onProgress as bytes
 * arrive, then onResponse with the file or onError. doInBackground returns the absolute path on
 * success and null on any failure, and onPostExecute turns that result into the final callback.
 */
package app.util;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.vector.update_app.HttpManager;

public class FileDownloadTask extends AsyncTask<String, Float, String> {

    public String saveDir;
    public String fileName;
    public HttpManager.FileCallback listener;

    public FileDownloadTask(HttpManager.FileCallback listener, String saveDir, String fileName) {
        this.listener = listener;
        this.saveDir = saveDir;
        this.fileName = fileName;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (listener != null) listener.onBefore();
    }

    @Override
    public String doInBackground(String... strings) {
        // A task cancelled before it starts returns at once; AsyncTask then calls onCancelled
        // instead of onPostExecute, so the listener gets no final callback.
        if (isCancelled()) return null;
        String downloadUrl = strings[0];


        HttpURLConnection connection = null;
        InputStream is = null;
        FileOutputStream os = null;


        File file = new File(saveDir, fileName);
        File parent = file.getParentFile();
        // Missing parent folders are made before connecting so the file can be created below.
        if (!parent.exists()) {
            parent.mkdirs();
        }
        try {

            connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
            // 100 * 60 * 1000 ms is 6,000,000 ms, which is 100 minutes, for both connect and read.
            connection.setConnectTimeout(100 * 60 * 1000);
            connection.setReadTimeout(100 * 60 * 1000);

            if (connection.getResponseCode() == 200) {
                int contentLength = connection.getContentLength();
                // An existing file whose length equals the reported Content-Length counts as
                // already downloaded and is returned without reading the body; any other existing
                // file is deleted and fetched again.
                if (file.exists()) {
                    if (contentLength == file.length()) {
                        return file.getAbsolutePath();
                    } else {
                        file.delete();
                    }
                }
                file.createNewFile();

                is = connection.getInputStream();
                os = new FileOutputStream(file, false);
                int total = 0;
                byte[] bytes = new byte[1024 * 4];
                int len;
                while ((len = is.read(bytes)) > 0) {
                    if (isCancelled()) return null;
                    os.write(bytes, 0, len);
                    total += len;
                    // Progress is published as a percentage: 2048 of 8192 bytes gives 25.0, which
                    // onProgressUpdate divides back to 0.25.
                    publishProgress(100f * total / contentLength);
                }
                return file.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) connection.disconnect();
            try {
                if (is != null) is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (os != null) os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Non-200 responses and exceptions both end here with null; the finally block has already
        // closed the streams and the connection.
        return null;
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        if (listener != null) {
            if (result != null) {
                listener.onResponse(new File(result));
            } else {
                listener.onError("下载失败");
            }
        }
    }

    @Override
    public void onProgressUpdate(Float... values) {
        super.onProgressUpdate(values);
        if (isCancelled()) return;
        // The listener gets a 0 to 1 fraction, with 100 passed as the total argument.
        if (listener != null) listener.onProgress(values[0] / 100, 100);
    }
}
