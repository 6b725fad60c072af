/*
 * Reads and writes the config files on local storage. getConfigDir picks the directory, saveToFile
 * copies a stream into it, and unzipConfig unpacks a downloaded archive into family.json. The read
 * helpers turn the bundled asset or a saved file into a UTF-8 string. Errors are printed and come
 * back as null, an empty or partial string, or false rather than being thrown.
 */
package com.elrara.apps.familytree.remoteconfig;

import android.content.Context;
import android.os.Environment;

import com.common.android.lib.util.Logger;
import com.common.android.lib.util.SdCardUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class ConfigFiles {
    /**
     * Resolved once in the constructor; saveToFile writes every file under this directory.
     */
    private String cacheDir;
    public ConfigFiles(Context context) {
        cacheDir = getConfigDir(context);
    }

    /**
     * Returns <external storage>/data/<package>/config when the SD card is ready, else <files
     * dir>/config, creating the directory if absent. Each call recomputes it, so the result can
     * change with the SD card state.
     */
    public static String getConfigDir(Context context) {
        String dirPath = "";
        if (SdCardUtils.isSdCardReady()) {
            File fileDir = Environment.getExternalStorageDirectory();
            String appName = context.getPackageName();
            dirPath = fileDir.getAbsolutePath() + "/data/" + appName + "/" + "config";
        } else {
            File filesDir = context.getFilesDir();
            dirPath = filesDir.getAbsolutePath() + "/" + "config";
        }
        File f = new File(dirPath);
        if (!f.exists())
            f.mkdirs();
        Logger.debug("ulex", "dirPath:" + dirPath);
        return dirPath;
    }

    /**
     * Decodes the whole stream as UTF-8 in 10240-char chunks and closes it. A read error stops
     * early and returns what was read so far, so the result may be partial but is never null.
     */
    public static String readStream(InputStream is)
    {
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(is, Charset.forName("UTF-8")));
            char[] buffer = new char[10240];
            int readSize = -1;
            while ((readSize = reader.read(buffer, 0, buffer.length)) > 0) {
                sb.append(buffer, 0, readSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null)
                    is.close();
                if (reader != null)
                    reader.close();
            } catch (Exception ignored) {}
        }
        return sb.toString();
    }

    /**
     * Returns the bundled family.json asset as text, or null if the asset can't be opened.
     */
    public static String readAssetJson(Context context)
    {
        String result = null;
        InputStream is = null;
        try {
            is = context.getResources().getAssets().open("family.json");
            result = readStream(is);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {}
            }
        }
        return result;
    }

    /**
     * Same as readAssetJson but for a file on disk; null when the file can't be opened.
     */
    public static String readFileJson(File f) {
        String result = null;
        InputStream is = null;
        try {
            is = new FileInputStream(f);
            result = readStream(is);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {}
            }
        }
        return result;
    }

    public static boolean isValidFile(File f) {
        // Zero-length files count as invalid, so an empty family.json makes checkUpdate download
        // again.
        return (f != null) && (f.length() > 0L) && (f.exists()) && (f.canRead());
    }

    /**
     * Copies the stream into cacheDir/fileName in 512-byte chunks and closes both streams. Returns
     * the file, or null after deleting the partial file when any step throws.
     */
    public File saveToFile(InputStream in, String fileName) {
        File result = null;
        File file = new File(cacheDir + "/" + fileName);
        if (file != null) {
            if (file.exists())
                file.deleteOnExit();

            FileOutputStream fos = null;
            try {
                file.createNewFile();
                // Opening the output stream truncates any existing file, so the copy overwrites
                // it.
                fos = new FileOutputStream(file);
                byte[] buffer = new byte[512];
                for (;;)
                {
                    int buffsize = in.read(buffer);
                    if (buffsize == -1) {
                        break;
                    }
                    fos.write(buffer, 0, buffsize);
                }
                fos.flush();
                fos.close();
                in.close();
                result = file;
            }
            catch (Exception e) {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception ignored) {}
                }
                file.delete();
            }
        }
        return result;
    }

    /**
     * Writes every non-directory entry to family.json, so with several entries the last one listed
     * wins. Returns false only when opening or reading the archive throws a ZipException or
     * IOException.
     */
    public boolean unzipConfig(File file) {
        boolean result = true;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(file);
            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry)entries.nextElement();

                if (!entry.isDirectory()) {
                    Logger.debug("ulex", "entry.name=" + entry.getName());
                    InputStream in = zipFile.getInputStream(entry);
                    // The entry's own name is ignored; saveToFile also closes the entry stream.
                    saveToFile(in, "family.json");
                }
            }
        }
        catch (ZipException e)
        {
            result = false;
            e.printStackTrace();
        } catch (IOException e) {
            result = false;
            e.printStackTrace();
        } finally {
            try {
                // Closed in finally so the archive is released on both the success and the error
                // path.
                if (zipFile != null)
                    zipFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
