/*
 * Activity that downloads the file named by the "fileUri" start extra, shows percent progress in a
 * horizontal dialog, then closes itself. onCreate starts DownloadFileAsync. Its background step
 * streams the response into a file under the "update" folder of the app's external files directory
 * and publishes percentages, which the UI thread writes to the dialog. When the download ends, the
 * task dismisses the dialog and finishes the activity. On success it also sends notice
 * BROAD_CAST_FILE_DOWNLOAD_NOTICE_ID with the saved path under "filePath"; a failed download is
 * only logged.
 */
package com.fenbetix.app;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.fenbetix.lang.AcStrings;
import com.fenbetix.util.QuickMap;
import com.fentafen.bussys.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.nutz.lang.Streams;

@SuppressLint("SdCardPath")
public class FileDownloadActivity extends AcActivity {
    public static final int BROAD_CAST_FILE_DOWNLOAD_NOTICE_ID = 0x100;
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    private boolean repeatAutoWhenError = false;
    private String LOG_TAG = FileDownloadActivity.class.getSimpleName();
    private ProgressDialog mProgressDialog;
    private String url;
    private String fileFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_progress_dialog);
        url = getIntent().getStringExtra("fileUri");
        // Without a URL no task starts and the activity stays open, showing its layout.
        if (AcStrings.notNull(url)) {
            // The background step reads the url field rather than this execute argument.
            new DownloadFileAsync().execute(url);
        }
    }

    public boolean isRepeatAutoWhenError() {
        return repeatAutoWhenError;
    }

    public void setRepeatAutoWhenError(boolean repeatAutoWhenError) {
        this.repeatAutoWhenError = repeatAutoWhenError;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileFilter() {
        return fileFilter;
    }

    public void setFileFilter(String fileFilter) {
        this.fileFilter = fileFilter;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            // Built through the managed-dialog API: showDialog creates it here and dismissDialog
            // hides it. A maximum of 100 matches the percentages the task publishes.
            case DIALOG_DOWNLOAD_PROGRESS: //we set this to 0
             mProgressDialog = new ProgressDialog(this);
             mProgressDialog.setMessage("下载文件中...");
             mProgressDialog.setIndeterminate(false);
             mProgressDialog.setMax(100);
             mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
             mProgressDialog.setCancelable(true);
             mProgressDialog.show();
             return mProgressDialog;
            default:
                return super.onCreateDialog(id);
        }
    }

    private class DownloadFileAsync extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the download starts, so mProgressDialog exists before
            // any progress update uses it.
            showDialog(DIALOG_DOWNLOAD_PROGRESS);
        }

        @Override
        protected String doInBackground(String... aurl) {
            int count;
            HttpURLConnection urlConnection = null;
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                URL url = new URL(FileDownloadActivity.this.url);

                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setDoInput(true);
                urlConnection.connect();
                // The total byte count from the response, used as the base for the percentage.
                int lenghtOfFile = urlConnection.getContentLength();
                //创建下载目录
                File tmpFile = new File(getExternalFilesDir(null), "update");
                // mkdir creates only this last folder; getExternalFilesDir creates its parent.
                if (!tmpFile.exists()) {
                    tmpFile.mkdir();
                }
                // The name is the hex of the URL's hashCode plus the suffix
                // AcStrings.getUriFileTypeName gives for it, so downloading the same URL again
                // overwrites the earlier file. A negative hashCode is sign-extended, so -1 gives
                // sixteen f's.
                File file = new File(tmpFile, Long.toHexString(FileDownloadActivity.this.url.hashCode()) + AcStrings.getUriFileTypeName(FileDownloadActivity.this.url));
                fos = new FileOutputStream(file);
                is = urlConnection.getInputStream();
                byte mBuffer[] = new byte[1024];
                long total = 0;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((count = is.read(mBuffer)) > 0) {
                    total += count;
                    // The percentage is computed in long before dividing to avoid overflow; 512 of
                    // 2048 bytes gives 25. It is sent as a string because the task's progress type
                    // is String.
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    fos.write(mBuffer, 0, count);
                }
                // Closing here completes the file before its path is returned; the later safeClose
                // in finally closes it again without effect.
                fos.close();
                return file.getPath();
            } catch (Exception e) {
                // Any failure, such as a malformed URL or an I/O error, is logged at debug level
                // and leads to a null result.
                Log.d(FileDownloadActivity.class.getSimpleName(), String.valueOf(e));
            } finally {
                Streams.safeClose(fos);
                Streams.safeClose(is);
                if (urlConnection != null)
                    urlConnection.disconnect();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            Log.d(LOG_TAG, progress[0]);
            // Runs on the UI thread with the string published above, parsed back into an int for
            // the dialog.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String filePath) {
            // dismiss the dialog after the file was downloaded, or failed to
            dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
            // The notice needs the activity only as a context, so it can still be sent while the
            // activity finishes; a listening AcActivity gets the path in its params map.
            finish();
            if (filePath != null)
                publicAppBroadCastNotice(BROAD_CAST_FILE_DOWNLOAD_NOTICE_ID, QuickMap.newMap("filePath", filePath));
        }
    }
}
