/*
 * Supplies the pattern text "." for this character class.
 */
package app.input.filter;

/**
 * 任意字符过滤器
 *
 */
public class AnyCharClass implements CharClass {
    @Override
    public String regex() {
        return ".";
    }
}
