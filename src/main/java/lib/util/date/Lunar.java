/*
 * Converts a Gregorian date into a Chinese lunar year, month, day and leap flag, and formats them
 * as Chinese text. The constructor counts days from 31 January 1900, then subtracts whole lunar
 * years and months whose lengths come from bits of LUNAR_INFO; cyclical and getYM only read the
 * resulting fields.
 */
package lib.util.date;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Chinese lunar date of a solar date, for 1900-2049 (table of month lengths and leap months).
 */
public class Lunar {
    /**
     * Set once by the constructor: month and day are 1-based, and leap is true when month is the
     * inserted leap copy.
     */
    private int year;
    private int month;
    private int day;
    private boolean leap;

    private static final String[] MONTH_NAMES = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] TEN_NAMES = {"初", "十", "廿", "卅"};
    private static final String[] DAY_NAMES = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};

    /**
     * One entry per year, indexed by year - 1900, so 150 years. Bits 0x8000 down to 0x10 flag
     * 30-day months 1 to 12, the low four bits give the leap month (0 for none), and bit 0x10000
     * flags a 30-day leap month.
     */
    private static final long[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x06e95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5d0, 0x14573, 0x052d0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b5a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04bd7, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0};

    private static int yearDays(int y) {
        // 348 is twelve 29-day months; each of the twelve month bits that is set adds one day.
        int sum = 348;
        for (int i = 0x8000; i > 0x8; i >>= 1) {
            if ((LUNAR_INFO[y - 1900] & i) != 0) {
                sum += 1;
            }
        }
        return sum + leapDays(y);
    }

    private static int leapDays(int y) {
        if (leapMonth(y) != 0) {
            return (LUNAR_INFO[y - 1900] & 0x10000) != 0 ? 30 : 29;
        }
        return 0;
    }

    private static int leapMonth(int y) {
        return (int) (LUNAR_INFO[y - 1900] & 0xf);
    }

    private static int monthDays(int y, int m) {
        // Month m tests bit 0x10000 >> m, so month 1 reads 0x8000 and month 12 reads 0x10.
        return (LUNAR_INFO[y - 1900] & (0x10000 >> m)) == 0 ? 29 : 30;
    }

    public Lunar(Calendar cal) {
        Calendar base = new GregorianCalendar(1900, Calendar.JANUARY, 31);
        Calendar date = new GregorianCalendar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        // Whole days since 31 January 1900; rounding absorbs 23- or 25-hour days. An offset of 0
        // ends as year 1900, month 1, day 1.
        int offset = (int) Math.round((date.getTimeInMillis() - base.getTimeInMillis()) / 86400000.0);

        int iYear;
        int daysOfYear = 0;
        for (iYear = 1900; iYear < 2050 && offset > 0; iYear++) {
            daysOfYear = yearDays(iYear);
            offset -= daysOfYear;
        }
        // A negative offset means the loop went one year past the date, so that year's days are
        // added back; an offset of exactly 0 means day 1 of month 1 of iYear.
        if (offset < 0) {
            offset += daysOfYear;
            iYear--;
        }
        year = iYear;

        int leapMonth = leapMonth(iYear);
        leap = false;
        int iMonth;
        int daysOfMonth = 0;
        for (iMonth = 1; iMonth < 13 && offset > 0; iMonth++) {
            // The leap month is counted after its regular month: with leapMonth 4 the order is 4,
            // leap 4, 5. Stepping iMonth back lets the loop increment return it to leapMonth + 1.
            if (leapMonth > 0 && iMonth == (leapMonth + 1) && !leap) {
                --iMonth;
                leap = true;
                daysOfMonth = leapDays(year);
            } else {
                daysOfMonth = monthDays(year, iMonth);
            }
            offset -= daysOfMonth;
            if (leap && iMonth == (leapMonth + 1)) {
                leap = false;
            }
        }
        // Offset 0 means day 1 of the next month. After the leap month that is regular month
        // leapMonth + 1; after regular month leapMonth it is the leap month.
        if (offset == 0 && leapMonth > 0 && iMonth == leapMonth + 1) {
            if (leap) {
                leap = false;
            } else {
                leap = true;
                --iMonth;
            }
        }
        if (offset < 0) {
            offset += daysOfMonth;
            --iMonth;
        }
        month = iMonth;
        day = offset + 1;
    }

    /**
     * Stem-branch name of the lunar year, e.g. "甲辰".
     */
    public String cyclical() {
        // Year 1900 gives 36, so GAN[6] and ZHI[0], 庚子; 2024 gives 160, so GAN[0] and ZHI[4].
        int num = year - 1900 + 36;
        return GAN[num % 10] + ZHI[num % 12];
    }

    /**
     * Lunar month and day, e.g. "正月初一", "闰四月十五".
     */
    public String getYM() {
        return (leap ? "闰" : "") + MONTH_NAMES[month - 1] + "月" + getDayString(day);
    }

    private static String getDayString(int day) {
        // These three need their own text, since the general rule would give 十十, 廿十 and 卅十.
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        // Day 1 gives 初一, day 15 gives 十五, day 21 gives 廿一.
        return TEN_NAMES[day / 10] + DAY_NAMES[(day - 1) % 10];
    }
}
