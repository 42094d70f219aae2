/*
 * Input filter for amount fields. The DigitsKeyListener base, set unsigned with a decimal point
 * allowed, first strips disallowed characters. filter then rejects edits that would leave more
 * than decimalPlaces digits after the point, rewrites a leading point as "0.", and blocks further
 * digits after a lone 0.
 */
package app.input.filter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class MoneyValueFilter extends DigitsKeyListener {
    private static final String TAG = "MoneyValueFilter";

    private int decimalPlaces = 2;

    public MoneyValueFilter() {
        super(false, true);
    }

    public MoneyValueFilter(int decimalPlaces) {
        super(false, true);
        this.decimalPlaces = decimalPlaces;
    }

    public MoneyValueFilter setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // super returns null when it accepts the span unchanged; otherwise its replacement becomes
        // the new source, indexed from 0.
        CharSequence superSource = super.filter(source, start, end, dest, dstart, dend);
        if (superSource != null) {
            source = superSource;
            start = 0;
            end = superSource.length();
        }

        int sl = end - start;
        if (sl == 0) {
            //sl为0，说明是在删除内容
            return source;
        }

        if (source.toString().equals(".") && dstart == 0) {
            //在开头输入.
            return "0.";
        }

        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            //已经输入了0，再输入其它数字时忽略
            return "";
        }

        int dl = dest.length();
        int i = 0;
        // The scan stops at the first point left of the cursor; when none is found, i ends equal
        // to dstart.
        for (; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                //找到.号，没找到就是整数
                break;
            }
        }

        if (i < dstart) {
            //找到.号，说明是小数，那么坐在的位置肯定在.号之后
            //小数部分长度
            int dlen = dl - (i + 1) + sl;
            if (dlen > decimalPlaces) {
                return "";
            } else {
                return new SpannableStringBuilder(source, start, end);
            }
        }

        //查找输入内容是否有.号
        for (i = start; i < end; i++) {
            if (source.charAt(i) == '.') {
                break;
            }
        }

        if (i >= end) {
            //没有.号
            return new SpannableStringBuilder(source, start, end);
        }

        i++;
        //小数部分长度
        int dlen = dl - dend + (end - i);
        if (dlen > decimalPlaces) {
            return "";
        } else {
            return new SpannableStringBuilder(source, start, end);
        }
    }
}
