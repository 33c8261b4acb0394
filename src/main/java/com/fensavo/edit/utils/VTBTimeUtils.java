package com.fensavo.edit.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VTBTimeUtils {

    /** The current time as yyyyMMddHHmmss, for file names. */
    public static String getNowDate() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    public static long currentDateParserLong() {
        return System.currentTimeMillis();
    }
}
