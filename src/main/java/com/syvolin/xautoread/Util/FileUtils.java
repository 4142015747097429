/*
 * Static helpers for app files: one writes a string to a .txt file under the app's internal files
 * directory, two read a whole text file into one string, and one Base64-encodes a file's bytes.
 * They share no state and can be called in any order. Text saved by saveAPPData can be read back
 * by passing the same file to either reader.
 */
package com.syvolin.xautoread.Util;

import android.content.Context;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {

    public static void saveAPPData(Context context, String path, String value) {
        try {
            // path is relative to getFilesDir() and gets ".txt" appended; for example, "cfg/a"
            // becomes cfg/a.txt under that directory, and the cfg folder is created if needed.
            File file = new File(context.getFilesDir(), path + ".txt");
            if (!file.exists()) {
                File dir = new File(file.getParent());
                dir.mkdirs();
                file.createNewFile();
            }
            // Opened without append, so each call replaces the whole earlier content.
            FileOutputStream outStream = new FileOutputStream(file);
            try {
                // getBytes uses the platform default charset; a null value throws
                // NullPointerException, which the IOException catch below does not handle.
                outStream.write(value.getBytes());
            } finally {
                outStream.close();
            }
        } catch (IOException e) {
            // Other I/O failures are only printed, so the caller cannot tell that the write
            // failed.
            e.printStackTrace();
        }

    }

    /**
     * Returns null if the file is missing and "" for an empty file.
     */
    public static String getFileString(Context context, File file) {
        if (file.exists()) {
            InputStream instream = null;
            String string = "";
            BufferedReader reader = null;
            try {
                instream = new FileInputStream(file);
                InputStreamReader inputreader = new InputStreamReader(instream);
                reader = new BufferedReader(inputreader);
                String line;
                while (( line = reader.readLine()) != null) {
                    // Lines are joined with no separator: a file holding "a\nb" yields "ab".
                    string += line;
                }
            } catch (Exception e) {
                // A read error is printed, and whatever was read up to that point is returned.
                e.printStackTrace();
            }
            finally {
                try {
                    reader.close();
                    instream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return string;
        }
        return null;
    }
    public static String fileToBase64String(String fileName) throws Exception {

        File file = new File(fileName);
        FileInputStream inputFile = new FileInputStream(file);
        // The buffer is sized from file.length() cast to int, so the whole file is held in memory
        // at once.
        byte[] buffer = new byte[(int)file.length()];
        inputFile.read(buffer);
        inputFile.close();
        // NO_WRAP gives one line with no inserted line breaks.
        return Base64.encodeToString(buffer,Base64.NO_WRAP);

    }
    /**
     * Gives the same result as getFileString without needing a Context: null for a missing file,
     * and lines joined with no separator.
     */
    public static String readFileToString(File file) {
        if (file.exists()) {
            InputStream instream = null;
            String string = "";
            BufferedReader reader = null;
            try {
                instream = new FileInputStream(file);
                InputStreamReader inputreader = new InputStreamReader(instream);
                reader = new BufferedReader(inputreader);
                String line;
                while (( line = reader.readLine()) != null) {
                    string += line;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                try {
                    reader.close();
                    instream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return string;
        }
        return null;
    }

}
