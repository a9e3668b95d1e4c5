package com.apps.moneymanagement.Others;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class GlobalConstants {

    public static final int DATABASE_VERSION = 1;

    // indexes into R.array.currency_symbols and R.array.date_format_titles, read from Settings
    public static int CURRENCY_FORMAT = 0;
    public static int DATE_FORMAT = 0;

    // 1 income, 2 expense, 3 account
    public static int CATEGORY_TYPE = 1;

    public static final long oneDayIntoMilli = 24L * 60 * 60 * 1000;
    public static final long sevenDaysIntoMilli = 7 * oneDayIntoMilli;
    public static final long oneWeekIntoMilli = sevenDaysIntoMilli;
    public static final long sevenWeeksIntoMilli = 7 * oneWeekIntoMilli;
    public static final long oneMonthIntoMilli = 30 * oneDayIntoMilli;
    public static final long sevenMonthsIntoMilli = 7 * oneMonthIntoMilli;

    /** At most two decimals, a '.' point and no grouping, so the editor can parse it back. */
    public static String formatDouble(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
