/*
 * Restricts an editable numeric field to digits and at most one decimal point, with at most
 * POINTER_LENGTH digits after it and a total value no greater than MAX_VALUE. The framework calls
 * filter for each edit. Returning "" rejects the inserted text, returning insertText accepts it,
 * and any other string replaces it. The setters change both limits.
 */
package cn.brirevio.artist.tools;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditInputFilter implements InputFilter {

    /**
     * Inclusive upper bound; any edit that gives a larger number is undone.
     */
    public double MAX_VALUE = 5000000;
    private int POINTER_LENGTH = 2;
    private String POINTER = ".";

    /**
     * Also allows several points; the branches below reject those.
     */
    Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    /**
     * source 将要改变的字符串
     * (start,end）要改变的下标区间
     * dest 改变前的字符串
     * (dstart,dend)要替换的下标区间
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String insertText = source.toString();
        String destText = dest.toString();

        // Empty source means a deletion. When deleting the leading digit of "5.25", "0" is put in
        // its place, giving "0.25".
        if (TextUtils.isEmpty(insertText)) {
            // 删除小数点前的数字时补0
            if (dstart == 0 && destText.indexOf(POINTER) == 1) {
                return "0";
            }
            return "";
        }

        Matcher matcher = numberPattern.matcher(source);

        if (destText.contains(POINTER)) {

            if (matcher.matches() && !insertText.contains(POINTER)) {

                int index = destText.indexOf(POINTER);

                // Counts the point plus its decimals: "12.3" gives 2, so one more digit is
                // allowed; "12.34" gives 3, so digits typed after the point are rejected. Typing
                // before the point is still allowed.
                int length = destText.trim().length() - index;
                if (length > POINTER_LENGTH && dstart > index) {
                    return "";
                }
            } else {
                return "";
            }

        } else {

            if (matcher.matches()) {
                // Pasted text with two or more points is rejected.
                if (insertText.indexOf(POINTER) != insertText.lastIndexOf(POINTER)) {
                    return "";
                }
                // A point typed at the start becomes "0.".
                if (POINTER.equals(insertText) && dstart == 0) {
                    return "0.";
                }
                if ("0".equals(source) && dstart == 0) {
                    return "";
                }

            } else {
                return "";
            }
        }

        // Parses the text as it would be after the edit. For example, "4999999" plus "9" gives
        // 49999999, which is over 5000000.
        double value = Double.parseDouble(destText.substring(0, dstart) + insertText + destText.substring(dend, destText.length()));

        if (value > MAX_VALUE) {

            // Returns the slice being replaced, so the old text stays; for a plain insertion this
            // is empty.
            return dest.subSequence(dstart, dend);
        }

        return insertText;
    }


    public void setMAX_VALUE(double MAX_VALUE) {
        this.MAX_VALUE = MAX_VALUE;
    }

    public void setPOINTER_LENGTH(int POINTER_LENGTH) {
        this.POINTER_LENGTH = POINTER_LENGTH;
    }
}
