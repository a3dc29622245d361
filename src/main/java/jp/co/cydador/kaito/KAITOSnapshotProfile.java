/*
 * Builds a diagnostic zip in the background. The profile directory, the same-named subdirectory of
 * the app cache and two log files go into a timestamped archive in the download directory. The
 * archive uses standard zip encryption when DefManager's code 2 is non-empty. Each source file is
 * first copied to one temp file in the cache root by CopyFile, whose absolute path is replaced by
 * the in-archive path that zip4j builds the entry name from; addEntry then streams that copy and
 * deletes it. onPreExecute shows a progress dialog, doInBackground returns null or an error
 * message, and onPostExecute turns that into a success or failure alert.
 */
package jp.co.cydador.kaito;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jp.co.cydador.full.KAITO.R;

import net.lingala.zip4j.core.HeaderWriter;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.io.ZipOutputStream;
import net.lingala.zip4j.model.ZipModel;
import net.lingala.zip4j.model.ZipParameters;

public final class KAITOSnapshotProfile extends AsyncTask<String, Void, String> {
    private static final String TAG = KAITOSnapshotProfile.class.getSimpleName();
    /**
     * Taken from KAITOSystem when the task object is created, and used on the UI thread for the
     * dialog, the strings and the final alert.
     */
    public final Activity context = KAITOSystem.context;
    public ProgressDialog dialog;
    /**
     * Set by doInBackground before anything is written; onPostExecute reads its name for the
     * success message, and it is deleted if building fails.
     */
    public File zipFile;

    /**
     * A File passed to zip4j whose own path is the archive path, while existence, size and
     * timestamp come from a temp copy of the real file, so the entry is read from a snapshot taken
     * before zip4j touches it.
     */
    public static final class CopyFile extends File {

        /**
         * Every instance uses this same path, so only one CopyFile may be in use at a time;
         * addEntry deletes it in its finally block before the next entry is created.
         */
        public final File tempFile = new File(KAITOSystem.context.getCacheDir(), "KAITOSnapshotProfile");
        public final String filePath;

        /**
         * Copies file into tempFile at construction. If the source is missing or the copy throws,
         * the temp file is removed, so exists() reports false and addEntry skips the entry instead
         * of archiving stale or partial data.
         */
        public CopyFile(@NonNull File file, @NonNull String childName) {
            super(childName);

            filePath = childName;

            if (file.exists()) {
                long time = file.lastModified();

                BufferedInputStream bis = null;
                BufferedOutputStream bos = null;
                boolean copied = false;

                try {
                    bis = new BufferedInputStream(new FileInputStream(file));
                    bos = new BufferedOutputStream(new FileOutputStream(tempFile));
                    byte[] buf = new byte[4096];
                    int size;
                    // read returns -1 at end of stream, and the loop stops on any value that is
                    // not positive.
                    while ((size = bis.read(buf)) > 0) {
                        bos.write(buf, 0, size);
                    }
                    copied = true;

                } catch (IOException ignored) {
                    if (tempFile.exists()) {
                        boolean b = tempFile.delete();
                    }

                } finally {
                    try {
                        if (bis != null) {
                            bis.close();
                        }
                        if (bos != null) {
                            bos.close();
                        }
                    } catch (IOException ignored) {
                    }

                    // コピーが完了した場合のみ元ファイルの更新日時を引き継ぐ
                    if (copied) {
                        tempFile.setLastModified(time);
                    }
                }
            } else {
                // Removes a temp copy left from an earlier entry so it cannot be archived under
                // this entry's name.
                if (tempFile.exists()) {
                    boolean b = tempFile.delete();
                }
            }
        }

        /**
         * These attribute answers describe a plain readable, writable regular file, because the
         * archive path given to super has no file on disk to ask.
         */
        @Override
        public boolean canExecute() {
            return false;
        }

        @Override
        public boolean canRead() {
            return true;
        }

        @Override
        public boolean canWrite() {
            return true;
        }

        @Override
        public boolean delete() {
            return tempFile.delete();
        }

        @Override
        public boolean exists() {
            return tempFile.exists();
        }

        /**
         * Returns the archive path, such as "/profile/a/b", which is what zip4j sees as the file's
         * location when it names the entry relative to the default folder path "/".
         */
        @NonNull
        @Override
        public String getAbsolutePath() {
            return filePath;
        }

        @Override
        public boolean isDirectory() {
            return false;
        }

        @Override
        public boolean isHidden() {
            return false;
        }

        /**
         * Timestamp and size are those of the temp copy, which carries the source's modification
         * time after a complete copy.
         */
        @Override
        public long lastModified() {
            return tempFile.lastModified();
        }

        @Override
        public long length() {
            return tempFile.length();
        }

    }

    /**
     * Writes the archive in a fixed order: profile tree, cache tree, old log, current log. Then it
     * finishes the archive. Any Throwable closes both streams, deletes the partial archive and
     * returns its message, so a null result means success.
     */
    @Override
    public String doInBackground(String... strings) {
        KAITOLogger.i(TAG, "doInBackground() start");

        // The name is a 14-digit local timestamp plus "_kaitosnapshot" with no extension, so
        // snapshots taken in different seconds do not overwrite each other.
        zipFile = new File(KAITOLoader.getDownloadDir(), String.format("%s_kaitosnapshot", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date())));
        String res = null;
        BufferedOutputStream bos1 = null;
        ZipOutputStream zipOutputStream = null;

        try {
            KAITOLogger.i(TAG, "zipPath:" + zipFile);

            // zipモデルの作成とセット
            ZipModel zipModel = new ZipModel();
            zipModel.setFileNameCharset("csWindows31J");
            // ZipParametersの作成とセット
            ZipParameters param = new ZipParameters();
            // 8: DEFLATE
            param.setCompressionMethod(8);
            // 5: 標準の圧縮レベル
            param.setCompressionLevel(5);
            param.setDefaultFolderPath("/");

            // Encryption is turned on only when this code is non-null and non-empty; otherwise
            // entries are compressed with the same parameters but not encrypted.
            String defpass = new DefManager().getCode(2);
            if (defpass != null && defpass.length() > 0) {

                // 暗号化するフラグをセットします
                param.setEncryptFiles(true);

                // 0: Zip標準の暗号化形式
                param.setEncryptionMethod(0);

                // 3: AES 256bit (unused: zip4j ignores it with the standard encryption)
                param.setAesKeyStrength(3);

                // パスワード設定
                param.setPassword(defpass.toCharArray());
            }

            // The output file is opened only after the parameters are ready; from here on a
            // failure leaves a partial file that the catch block deletes.
            bos1 = new BufferedOutputStream(new FileOutputStream(zipFile));
            zipOutputStream = new ZipOutputStream(bos1, zipModel);

            File profileDir = KAITOSystem.getProfileDir();
            KAITOLogger.i(TAG, "profileDir: " + profileDir.getAbsolutePath() + " (" + profileDir.exists() + ")");
            // Passing the directory's own path length lets addDirectory cut it from each file
            // path: with profileDir "/d/p" (length 4), "/d/p/a/b" becomes "/a/b" and the entry
            // becomes "/profile/a/b".
            addDirectory(zipOutputStream, param, profileDir, profileDir.getAbsolutePath().length(), "/profile");

            // Only the cache subdirectory named like the profile directory is archived, not the
            // cache root that holds the CopyFile temp file.
            File cacheDir = new File(context.getCacheDir(), profileDir.getName());
            KAITOLogger.i(TAG, "cacheDir: " + cacheDir.getAbsolutePath() + " (" + cacheDir.exists() + ")");
            addDirectory(zipOutputStream, param, cacheDir, cacheDir.getAbsolutePath().length(), "/cache");

            final File logFile = KAITOLogger.logOldFile;
            // Both log files go at the archive root under their own names; addEntry skips a log
            // that does not exist.
            addEntry(zipOutputStream, param, logFile, "/" + logFile.getName());

            final File log2File = KAITOLogger.logFile;
            addEntry(zipOutputStream, param, log2File, "/" + log2File.getName());

            // finish() writes the central directory and the end record, without which the archive
            // cannot be opened.
            zipOutputStream.finish();

            bos1.close();
            zipOutputStream.close();

            KAITOLogger.i(TAG, "fileSize:" + zipFile.length());

        } catch (Throwable e) {

            // Both streams are closed before the delete so the partial archive is no longer held
            // open.
            if (bos1 != null) {
                try {
                    bos1.close();
                } catch (IOException ignored) {
                }
            }
            if (zipOutputStream != null) {
                try {
                    zipOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            // ZIP作成失敗の場合、作成中のZIPを削除
            boolean b = zipFile.delete();
            // Any non-null value makes onPostExecute show the failure text with this message.
            res = e.getMessage();

        } finally {
            KAITOLogger.i(TAG, "doInBackground() end");
        }

        return res;
    }

    /**
     * Walks the tree depth first and keeps absStartNum and zipAbsPath unchanged at every level, so
     * nested files keep their subdirectories in the entry name. A missing path or a non-directory
     * makes listFiles return null and adds nothing. Empty directories produce no entries.
     */
    public static void addDirectory(ZipOutputStream zipOutputStream, ZipParameters param, File file, int absStartNum, String zipAbsPath) throws ZipException, IOException {
        File[] files = file.listFiles();
        // 存在しないディレクトリは対象外
        if (files == null) {
            return;
        }
        for (final File file1 : files) {
            if (file1.isDirectory()) {
                addDirectory(zipOutputStream, param, file1, absStartNum, zipAbsPath);
            } else {
                String path = zipAbsPath + file1.getAbsolutePath().substring(absStartNum);
                addEntry(zipOutputStream, param, file1, path);
            }
        }
    }

    /**
     * Adds one file in four steps: copy it, write the entry from the copy, close the entry, and
     * delete the copy in finally. The delete runs even when zip4j throws, so the shared temp path
     * is free for the next call. Exceptions propagate to doInBackground, which abandons the whole
     * archive.
     */
    public static void addEntry(ZipOutputStream zipOutputStream, ZipParameters param, File file, String zipAbsPath) throws ZipException, IOException {
        CopyFile copyFile = new CopyFile(file, zipAbsPath);

        // False when the source was missing or the copy failed, so such files are left out without
        // an error.
        if (!copyFile.exists()) {
            return;
        }
        try {
            zipOutputStream.putNextEntry(copyFile, param);
            BufferedInputStream bis2 = new BufferedInputStream(new FileInputStream(copyFile.tempFile));
            try {
                byte[] buf = new byte[4096];
                int size;
                while ((size = bis2.read(buf)) > 0) {
                    zipOutputStream.write(buf, 0, size);
                }
            } finally {
                try {
                    bis2.close();
                } catch (IOException ignored) {
                }
            }
            zipOutputStream.closeEntry();

            String logStr = "file:" + zipAbsPath;

            KAITOLogger.Companion.d(TAG, logStr);

        } finally {
            boolean b = copyFile.delete();
        }
    }

    /**
     * Runs on the UI thread before doInBackground, so the dialog shows for the whole archive
     * build.
     */
    @Override
    public void onPreExecute() {
        super.onPreExecute();

        dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.kaito_snapshotprofile_wait));
        dialog.show();
    }

    /**
     * Runs on the UI thread with doInBackground's result: null gives the success text with the
     * archive name, and anything else gives the failure text with the message.
     */
    @Override
    public void onPostExecute(String res) {
        dialog.dismiss();

        String msg;

        if (res == null) {
            msg = context.getString(R.string.kaito_snapshotprofile_success, zipFile.getName());

        } else {
            msg = context.getString(R.string.kaito_snapshotprofile_failure, res);
        }

        KAITODialog.alert(context, context.getString(R.string.kaito_snapshotprofile_title), msg);
    }
}
