/*
 * Checks a Chinese resident ID number of 15 or 18 characters. The entry point sends exactly 15
 * characters to the 15-digit rule and every other length to the 18-digit rule, whose regex then
 * rejects wrong lengths. Both rules parse the embedded birth date strictly through isValidDate.
 * The 18-digit rule also recomputes the check character from the weighted sum of the first 17
 * digits.
 */
package com.weldano.sunmobile.utils.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 说明：居民身份证号校验（15 位或 18 位）
 */
public class IdcardValidator {
    /** 18 位号码前 17 位的加权因子 */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** 加权和除以 11 的余数对应的校验码 */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /** 15 位或 18 位号码均可 */
    public static boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) {
            return false;
        }
        if (idcard.length() == 15) {
            return isValidate15Idcard(idcard);
        }
        return isValidate18Idcard(idcard);
    }

    /** 18 位：17 位数字 + 校验位（数字或 X），出生日期有效，校验位正确 */
    private static boolean isValidate18Idcard(String idcard) {
        if (!idcard.matches("^\\d{17}[0-9Xx]$")) {
            return false;
        }
        if (!isValidDate(idcard.substring(6, 14), "yyyyMMdd")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idcard.charAt(i) - '0') * WEIGHTS[i];
        }
        // sum % 11 indexes CHECK_CODES; the last character is upper-cased first, so a lowercase x
        // passes too.
        return Character.toUpperCase(idcard.charAt(17)) == CHECK_CODES[sum % 11];
    }

    /** 15 位：全数字，出生日期（19yyMMdd）有效 */
    private static boolean isValidate15Idcard(String idcard) {
        // The 6-digit birth date at positions 6 to 11 has no century, so 19 is put in front before
        // parsing.
        return idcard.matches("^\\d{15}$") && isValidDate("19" + idcard.substring(6, 12), "yyyyMMdd");
    }

    private static boolean isValidDate(String date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        sdf.setLenient(false);
        try {
            Date birthday = sdf.parse(date);
            // Non-lenient parsing rejects dates such as February 30. The date must also lie before
            // now. The string comparison fails any date beginning below "1900", e.g. "18991231".
            return birthday.before(new Date()) && date.compareTo("1900") >= 0;
        } catch (ParseException e) {
            return false;
        }
    }
}
