/*
 * Formats a count of seconds as a zero-padded hours:minutes:seconds clock string.
 */
package com.drademex.app.presentation.util;

public class TimeUtils {

    /**
     * [根据时间秒数返回xx:xx:xx格式的字符串]
     */
    public static String getTimeStr(int timeStamp) {
        String timeStr = "";
        // Zero skips the arithmetic and returns the fixed all-zero string.
        if (0 != timeStamp) {
            // Drops whole days. For example, 90061 seconds (one day plus 3661) becomes 3661, which
            // gives 1 hour, 1 minute and 1 second, formatted as "01:01:01".
            int timeStemp = timeStamp - (timeStamp / 86400) * 86400;
            int hour = timeStemp / 3600;// 小时
            timeStemp = timeStemp - hour * 3600;
            int minute = timeStemp / 60;// 分钟
            timeStemp = timeStemp - minute * 60;
            int secend = timeStemp;// 秒
            StringBuffer sbtime = new StringBuffer();
            // Pads single digits so each field is two characters; values of ten or more are
            // appended as they are.
            if (10 > hour) {
                sbtime.append("0");
            }
            sbtime.append(hour);
            sbtime.append(":");
            if (10 > minute) {
                sbtime.append("0");
            }
            sbtime.append(minute);
            sbtime.append(":");
            if (10 > secend) {
                sbtime.append("0");
            }
            sbtime.append(secend);
            timeStr = sbtime.toString();
        } else {
            timeStr = "00:00:00";
        }
        return timeStr;
    }
}
