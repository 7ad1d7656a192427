package com.belbefen.isdlink.util;

import com.belbefen.isdlink.device.adapter.power200.base.Power200Base;

import org.dhatim.fastexcel.Workbook;
import org.dhatim.fastexcel.Worksheet;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ExcelUtil {
    /**
     * Writes one Power 200 port's record as an .xlsx workbook at path: the title in the first row,
     * the header in the second, then one row per sample (time, volts, amps, watts). Returns false
     * when the file cannot be written.
     */
    public static boolean initPower200Excel(String path, String sheetName, String title, String[] header,
                                            Power200Base.RecordDataInfo record) {
        try (OutputStream out = new FileOutputStream(path)) {
            Workbook workbook = new Workbook(out, "IsdLink", "1.0");
            Worksheet sheet = workbook.newWorksheet(sheetName);
            sheet.value(0, 0, title);
            for (int column = 0; column < header.length; column++) {
                sheet.value(1, column, header[column]);
            }
            for (int i = 0; i < record.times.size(); i++) {
                sheet.value(i + 2, 0, record.times.get(i));
                sheet.value(i + 2, 1, record.voltages.get(i));
                sheet.value(i + 2, 2, record.currents.get(i));
                sheet.value(i + 2, 3, record.powers.get(i));
            }
            workbook.finish();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
