/*
 * Reads a firmware file fully into a byte array sized from the stream's available count, for use
 * as an upgrade image.
 */
package com.belbefen.isdlink.device.charger.air8;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;

public class BinAnalysis {

    /**
     * Returns null if the file cannot be opened or read, since any exception is only printed.
     */
    public static byte[] loadService(String dirPath, String fileName) {
        byte[] bytes = null;
        try {
            File file = new File(dirPath,fileName);
            try (FileInputStream fileInputStream = new FileInputStream(file)) {

            BufferedInputStream inputStream = new BufferedInputStream(fileInputStream, fileInputStream.available());

            bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            inputStream.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }
}
