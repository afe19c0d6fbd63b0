package com.greedygame.android.commons.utilities;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

/**
 * File helpers: the mime type of a file from its name, and a whole file read as text.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Guessed from the file name's extension, e.g. "image/gif" for "a/b.gif"; null when unknown.
     */
    public static String getMimeType(String path) {
        return URLConnection.guessContentTypeFromName(path);
    }

    public static String readFile(String path) throws IOException {
        InputStream inputStream = new FileInputStream(path);
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) >= 0) {
                os.write(buffer, 0, len);
            }
            return os.toString("UTF-8");
        } finally {
            inputStream.close();
        }
    }
}
