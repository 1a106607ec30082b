/*
 * Date and time helpers built on Calendar and SimpleDateFormat, using the device's default time
 * zone and locale everywhere except getCurrentUtc. A date string that fails to parse yields the
 * current time instead of an exception. Several results come from formatting a timestamp and
 * parsing it back, which truncates the value to the format's precision. Relative-time and duration
 * texts append localized units taken from the Resources passed in, and getStarSeat maps a month
 * and day to one of twelve zodiac sign names.
 */
package lib.util;

import android.content.res.Resources;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import lib.util.date.Lunar;

public class DateUtil {
    public static long getCurrentMS() {
        return System.currentTimeMillis();
    }
    public static long getCurrentDayMS() {
        // Formatting as yyyyMMdd and parsing back drops the time of day, which gives local
        // midnight at the start of today.
        return formatDate(formatDate(getCurrentMS(), "yyyyMMdd"), "yyyyMMdd");
    }
    public static long getCurrentTimeMS() {
        // Same round trip at seconds precision, which only drops the milliseconds of the current
        // time.
        return formatDate(formatDate(getCurrentMS(), "yyyyMMddHHmmss"), "yyyyMMddHHmmss");
    }
    public static String getCurrentUtc(String formatStr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStr);
        // Only this formatter is switched to UTC; every other formatter in this class uses the
        // default zone.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(new Date());
    }
    public static long getCurrentUtcMS() {
        // The UTC wall-clock text is parsed in the default zone, so the result is the current UTC
        // clock reading taken as local time. In a UTC+8 zone at 20:00 local (12:00 UTC) it returns
        // the instant of 12:00 local, eight hours before now.
        return formatDate(getCurrentUtc("yyyyMMddHHmmss"), "yyyyMMddHHmmss");
    }
    public static String getCurrentDate(final String formatStr) {
        return (formatDate(getCurrentMS(), formatStr));
    }

    public static String formatDate(final long msTime, final String formatStr) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.format(new Date(msTime));
    }

    /**
     * A new SimpleDateFormat is built on every call, so calls share no formatter state. Because a
     * failed parse returns the current time, the caller gets the same result for a bad string as
     * for the present moment.
     */
    public static long formatDate(final String date, final String fmtStr) {
        Calendar toSet = Calendar.getInstance();
        SimpleDateFormat fmt = new SimpleDateFormat(fmtStr);
        try {
            toSet.setTime(fmt.parse(date));
        } catch (ParseException e) {
            toSet.setTime(new Date(getCurrentMS()));
        }
        return toSet.getTimeInMillis();
    }

    public static String formatDate(final String date, final String fmtStrIn, final String fmtStrOut) {
        return formatDate(formatDate(date, fmtStrIn), fmtStrOut);
    }

    /**
     * paragraph is a Calendar field constant and gap may be negative. For example,
     * (Calendar.DAY_OF_MONTH, -1) gives this time yesterday, and add rolls larger fields over as
     * needed.
     */
    public static long getDateOffCurrent(final int paragraph, final int gap) {
        Calendar toSet = Calendar.getInstance();
        toSet.add(paragraph, gap);
        return toSet.getTimeInMillis();
    }

    /**
     * Parses with the same current-time fallback as formatDate(String, String), then shifts the
     * result by gap units of the given Calendar field.
     */
    public static long getDateOff(final String date, final int paragraph, final int gap, final String fmtStr) {
        Calendar toSet = Calendar.getInstance();
        SimpleDateFormat fmt = new SimpleDateFormat(fmtStr);
        try {
            toSet.setTime(fmt.parse(date));
        } catch (ParseException e) {
            toSet.setTime(new Date(getCurrentMS()));
        }
        toSet.add(paragraph, gap);
        return toSet.getTimeInMillis();
    }

    public static long getDateOff(long mstime, final int paragraph, final int gap) {
        Calendar toSet = Calendar.getInstance();
        toSet.setTime(new Date(mstime));
        toSet.add(paragraph, gap);
        return toSet.getTimeInMillis();
    }

    public static int getDayInWeek(final String date, final String fmtStr) {
        Calendar toSet = Calendar.getInstance();
        SimpleDateFormat fmt = new SimpleDateFormat(fmtStr);
        try {
            toSet.setTime(fmt.parse(date));
        } catch (ParseException e) {
            toSet.setTime(new Date(getCurrentMS()));
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        return toSet.get(Calendar.DAY_OF_WEEK);
    }

    public static int getDayInWeek(final long ms) {
        Calendar toSet = Calendar.getInstance();
        toSet.setTime(new Date(ms));
        return toSet.get(Calendar.DAY_OF_WEEK);
    }

    public static String getFixedTime(Resources res,final long timeStamp) {
        return getFixedTime(res,timeStamp, "HH:mm");
    }

    public static String getFixedTime(Resources res,final long timeStamp, final String formatStr) {
        long curTime = getCurrentMS();
        // The age in ms is checked in order against 1 minute, 30 minutes, 1 hour and 1 day. A
        // future timestamp gives a negative delta and lands in the first branch, and ages over a
        // day are truncated to whole days, so 3.5 days gives 3.
        long deltTime = curTime - timeStamp;
        if (deltTime <=60*1000)
            return res.getString(R.string.time_just_now);
        else if (deltTime <=30*60*1000)
        {
            // Whole minutes, truncated: 150,000 ms gives 2.
            return (int)(deltTime/60/1000) + res.getString(R.string.time_minute_ago);
        }
        else if (deltTime <=60*60*1000)
        {
            return res.getString(R.string.time_half_hour_ago);
        }
        else if (deltTime <=24*60*60*1000)
        {
            // Whole hours, truncated: 90 minutes (5,400,000 ms) gives 1.
            return (int)(deltTime/60/1000/60) + res.getString(R.string.time_hour_ago);
        }
        else  if (deltTime >24*60*60*1000)
            return (int)(deltTime/60/1000/60/24.0F) + res.getString(R.string.time_day_ago);
        return formatDate(timeStamp, formatStr);
    }
    /**
     * Uses the same thresholds as the three-argument form, except that a positive dayGap replaces
     * the computed day count in the over-a-day case.
     */
    public static String getFixedTime(Resources res,final long timeStamp, final String formatStr,int dayGap) {
        long curTime = getCurrentMS();
        long deltTime = curTime - timeStamp;
        if (deltTime <=60*1000)
            return res.getString(R.string.time_just_now);
        else if (deltTime <=30*60*1000)
        {
            return (int)(deltTime/60/1000) + res.getString(R.string.time_minute_ago);
        }
        else if (deltTime <=60*60*1000)
        {
            return res.getString(R.string.time_half_hour_ago);
        }
        else if (deltTime <=24*60*60*1000)
        {
            return (int)(deltTime/60/1000/60) + res.getString(R.string.time_hour_ago);
        }
        else  if (deltTime >24*60*60*1000)
            return ((dayGap<=0)?(int)(deltTime/60/1000/60/24.0F):dayGap) + res.getString(R.string.time_day_ago);
        return formatDate(timeStamp, formatStr);
    }

    public static String getStarSeat(long birthdayTime) {
        // "M" and "d" give unpadded month and day numbers in the default zone, so March 5 gives
        // "3" and "5". Any exception while parsing them returns the fixed unknown text.
        String birMonthStr = formatDate(birthdayTime, "M");
        String birDayStr = formatDate(birthdayTime, "d");
        try {
            return getStarSeat(Integer.parseInt(birMonthStr), Integer.parseInt(birDayStr));
        } catch (Exception e) {
            return "未知";
        }
    }

    public static Lunar getNowNongLi()
    {
        Calendar toSet = Calendar.getInstance();
        toSet.setTime(new Date(getCurrentMS()));
        // Passes a Calendar set to the current time in the default zone to the Lunar constructor.
        return new Lunar(toSet);
    }

    public static String getStarSeat(int month, int day) {
        // Index 0 holds the sign spanning December 22 to January 19, and the chain below tests
        // each range from March 21 onward. For example, (8, 23) returns constellationArr[8], while
        // (2, 19) and any out-of-range month match no range and reach the final index 2.
        String[] constellationArr = "摩羯座*水瓶座*双鱼座*白羊座*金牛座*双子座*巨蟹座*狮子座*处女座*天秤座*天蝎座*射手座".split("\\*");
        // 根据月份和日期返回对应的星座
        return (month == 3 && day >= 21) || (month == 4 && day <= 19) ? constellationArr[3]
                : (month == 4 && day >= 20) || (month == 5 && day <= 20) ? constellationArr[4]
                : (month == 5 && day >= 21) || (month == 6 && day <= 21) ? constellationArr[5]
                : (month == 6 && day >= 22) || (month == 7 && day <= 22) ? constellationArr[6]
                : (month == 7 && day >= 23) || (month == 8 && day <= 22) ? constellationArr[7]
                : (month == 8 && day >= 23) || (month == 9 && day <= 22) ? constellationArr[8]
                : (month == 9 && day >= 23) || (month == 10 && day <= 23) ? constellationArr[9]
                : (month == 10 && day >= 24) || (month == 11 && day <= 22) ? constellationArr[10]
                : (month == 11 && day >= 23) || (month == 12 && day <= 21) ? constellationArr[11]
                : (month == 12 && day >= 22) || (month == 1 && day <= 19) ? constellationArr[0]
                : (month == 1 && day >= 20) || (month == 2 && day <= 18) ? constellationArr[1]
                : constellationArr[2]; // 默认是双鱼座
    }

    public static int[] formatCountDownTimeS(long seconds) {
        // Converts seconds to ms before delegating, so 3,725 s becomes 3,725,000 ms.
        return formatCountDownTime(seconds*1000);
    }
    public static String formatCountDownTimeS(long seconds, String formatStr) {
        return formatCountDownTime(seconds*1000,formatStr);
    }
    public static String formatCountDownTime(long ms,String formatStr) {
        // Adds the duration to today's local midnight and formats that instant, so a duration
        // prints as a clock time: 3,725,000 ms with "HH:mm:ss" gives "01:02:05". A duration of a
        // day or more wraps around unless the format has a day field.
        return formatDate((getCurrentDayMS()+ms),formatStr);
    }
    public static int[] formatCountDownTime(long ms) {
        // "H-m-s" yields unpadded numbers joined by '-', so the split gives exactly three parts;
        // 3,725,000 ms gives {1, 2, 5}.
        String[] result = formatCountDownTime(ms,"H-m-s").split("-");
        return new int[] { Integer.valueOf(result[0]), Integer.valueOf(result[1]),Integer.valueOf(result[2]) };
    }

    public static String formatDuringStr(Resources res,long mss) {
            // Integer division and remainders split the ms into days, hours, minutes and seconds,
            // so 90,061,000 ms gives 1, 1, 1 and 1. The int constants stay in range because a day
            // is 86,400,000 ms.
            long days = mss / (1000 * 60 * 60 * 24);
            long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
            long seconds = (mss % (1000 * 60)) / 1000;
            return days + res.getString(R.string.time_day) + hours + res.getString(R.string.time_hour) + minutes + res.getString(R.string.time_minute) + seconds
                    + res.getString(R.string.time_second);
    }
    public static String formatDuring(Resources res,long mss) {
            long days = mss / (1000 * 60 * 60 * 24);
            long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
            long seconds = (mss % (1000 * 60)) / 1000;
            String dayStr = days + res.getString(R.string.time_day);
            // The day part is left out when it is zero, and each clock field is padded to two
            // digits. For example, 3,725,000 ms gives "01:02:05", and 90,061,000 ms gives "1", the
            // day unit text, then "01:01:01".
            return (days == 0 ? "" : dayStr)
                    + (hours < 10 ? "0" + hours + ":" : hours + ":") + (minutes < 10 ? "0" + minutes + ":" : minutes + ":")
                    + (seconds < 10 ? "0" + seconds : "" + seconds);
    }
    public static String formatDuring(Resources res,long mss, int zero) {
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;
        String dayStr = days + res.getString(R.string.time_day);
        return (days == 0 ? "" : dayStr)
                + (hours < 10 ? "0" + hours + ":" : hours + ":") + (minutes < 10 ? "0" + minutes + ":" : minutes + ":")
                + (seconds < 10 ? "0" + seconds : "" + seconds);
    }

    public static String formatDuringMinute(Resources res,long mss) {
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;
        String dayStr = days + res.getString(R.string.time_day);
        // Unlike formatDuring, a zero hour count is also dropped, so 125,000 ms gives "02:05".
        return (days == 0 ? "" : dayStr)
                + (hours == 0 ? "" : (hours < 10 ?  ("0"+hours + ":")   : hours + ":")) + (minutes < 10 ? "0" + minutes + ":" : minutes + ":") +
                (seconds < 10 ? "0" + seconds : "" + seconds);
    }
    public static String formatDuring(Resources res,final Date mDateBegin, Date mDate) {
        // Positive when mDate is later than mDateBegin.
        long mss = mDate.getTime() - mDateBegin.getTime();
        return formatDuring(res,mss);
    }
    public static boolean isSameDay(long ms1, long ms2) {
        TimeZone timeZone = TimeZone.getDefault();
        long intervalMs = ms1 - ms2;
        // Instants 24 hours or more apart cannot share a calendar day, so only closer pairs go on
        // to the local day-number comparison.
        if (intervalMs < 86400000L && intervalMs > -86400000L) {
            return millis2Days(ms1, timeZone) == millis2Days(ms2, timeZone);
        }
        return false;
    }
    private static long millis2Days(long millis, TimeZone timeZone) {
        // Adding the zone offset in effect at that instant turns UTC ms into local ms before
        // dividing by a day's length, so in UTC+8 the instant 16:00 UTC falls on the next local
        // day.
        return (timeZone.getOffset(millis) + millis) / 86400000L;
    }
}
