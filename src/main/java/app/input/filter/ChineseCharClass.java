package app.input.filter;

/**
 * 中文字符过滤器
 *
 */
public class ChineseCharClass implements CharClass {
    /**
     * Returns a fragment meant to go inside a bracket class, without the brackets.
     */
    @Override
    public String regex() {
        // The range U+4E00 to U+9FA5 as a regex escape range.
        return "\\u4E00-\\u9FA5";
    }
}
