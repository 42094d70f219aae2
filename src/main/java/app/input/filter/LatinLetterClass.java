/*
 * Supplies the ASCII letter ranges a-z and A-Z as pattern text.
 */
package app.input.filter;

/**
 * 英文字母过滤器
 *
 */
public class LatinLetterClass implements CharClass {
    @Override
    public String regex() {
        return "a-zA-Z";
    }
}
