/*
 * Copies the content behind a content Uri into a file under Constants.File.ROOT_DIR_PATH and
 * reports the outcome through an OnFileCopiedListener. copyFileFromUri starts a FileCopyTask. Its
 * doInBackground creates the directory if needed, names the copy after the provider's display name
 * from getFileName, checks that the resulting path stays inside the directory, and streams the
 * bytes across. onPostExecute then reports success or failure based on whether the target file
 * exists. targetFile is the state shared between the two steps.
 */
package com.velmetor.enterobuyingsales.Utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.OpenableColumns;

import com.velmetor.enterobuyingsales.interfaces.OnFileCopiedListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FilePicker {
    public static final int REQUEST_CODE_CHOOSE_IMAGE = 100;

    /**
     * Returns the display name from the first row the provider gives for the Uri, or null when
     * there is no cursor, no row, or a null size.
     */
    public static String getFileName(ContentResolver contentResolver, Uri uri) {
        String result = null;
        Cursor cursor = contentResolver.query(uri, null, null, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                if (cursor.isNull(cursor.getColumnIndex(OpenableColumns.SIZE))) {
                    return null;
                } else {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            }
        } catch (NullPointerException e) {
            // no usable name, null is returned
        } finally {
            // Runs on every path, including the early return of null, so the cursor is always
            // closed.
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Returns at once and the result arrives later through the listener. An exception while
     * creating or starting the task is reported synchronously on the caller's thread.
     */
    public static void copyFileFromUri(Context context, Uri uri, OnFileCopiedListener listener) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            // THREAD_POOL_EXECUTOR lets several copies run in parallel instead of waiting in
            // AsyncTask's serial queue.
            new FileCopyTask(contentResolver, uri, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            listener.onFileCopyFailed(e);
        }
    }

    private static class FileCopyTask extends AsyncTask<String, String, String> {

        private ContentResolver contentResolver;
        private Uri uri;
        private OnFileCopiedListener onFileCopiedListener;
        /**
         * Stays null until a name has passed the directory check; onPostExecute reads null as a
         * failed copy.
         */
        private File targetFile;

        public FileCopyTask(ContentResolver contentResolver, Uri uri, OnFileCopiedListener onFileCopiedListener) {
            this.contentResolver = contentResolver;
            this.uri = uri;
            this.onFileCopiedListener = onFileCopiedListener;
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                File file = new File(Constants.File.ROOT_DIR_PATH);
                if (!file.exists()) {
                    boolean isDirCreated = file.mkdir();
                    // A failed mkdir is reported, and the copy still goes on. One copy can
                    // therefore reach onFileCopyFailed more than once, including from
                    // onPostExecute.
                    if (!isDirCreated) {
                        onFileCopiedListener.onFileCopyFailed(new Exception("File not created"));

                    }
                }
                String fileName = getFileName(contentResolver, uri);
                // Without a name nothing is copied; onPostExecute reports the failure on the main
                // thread, as targetFile stays null.
                if (fileName == null) {
                    return null;
                }
                if (fileName != null) {
                    // Keeps only the last path segment of the provider's name, so
                    // "docs/report.pdf" becomes "report.pdf".
                    fileName = new File(fileName).getName();
                }
                File candidate = new File(Constants.File.ROOT_DIR_PATH + "/" + fileName);
                // Comparing canonical paths rejects names that resolve outside the directory. A
                // name of ".." gives a candidate whose canonical path is the directory's parent,
                // so an IOException is thrown and reported below.
                if (!isInsideDir(file, candidate)) {
                    throw new IOException("Invalid file name");
                }
                targetFile = candidate;
                // Any file already holding that name is removed, so the new copy replaces it.
                if (targetFile.exists()) {
                    targetFile.delete();
                }
                // Read to the end of the stream, as available() may report less than the whole
                // file; both streams are closed when done.
                try (InputStream inputStream = contentResolver.openInputStream(uri);
                     OutputStream fileOutputStream = new FileOutputStream(targetFile)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, read);
                    }
                }
            } catch (IOException e) {
                // This callback, like the one for a failed mkdir, runs on the background thread
                // rather than the main thread.
                onFileCopiedListener.onFileCopyFailed(e);
            }
            return null;
        }

        private static boolean isInsideDir(File dir, File child) throws IOException {
            String base = dir.getCanonicalPath();
            // The appended separator stops a sibling such as "files2" from passing as inside
            // "files", and it also rejects the directory itself.
            return child.getCanonicalPath().startsWith(base + File.separator);
        }

        @Override
        protected void onPostExecute(String result) {
            // Success is judged only by a file existing at the target path.
            if (targetFile == null || !targetFile.exists()) {
                onFileCopiedListener.onFileCopyFailed(new Exception("File not copied"));
            } else {
                onFileCopiedListener.onFileCopied(targetFile);
            }
        }

    }
}
