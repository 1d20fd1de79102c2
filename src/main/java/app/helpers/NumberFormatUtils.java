/*
 * Inserts thousands separators into a digit string by reversing it, adding a comma after every
 * three digits that still have a digit after them, and reversing back.
 */
package app.helpers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberFormatUtils {

    /**
     * 千分位格式化
     */
    public static String formatThousands(String str) {
        StringBuffer sb = new StringBuffer();
        // Example: 1234567 reverses to 7654321, becomes 765,432,1, and reverses to 1,234,567. 123
        // gets no comma because no digit follows its third one.
        sb.append(str).reverse();
        Pattern p = Pattern.compile("(\\d{3})(?=\\d)");
        Matcher m = p.matcher(sb.toString());
        String t = m.replaceAll("$1,");
        return new StringBuffer().append(t).reverse().toString();
    }
}
