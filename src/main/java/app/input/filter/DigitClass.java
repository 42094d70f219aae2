/*
 * Supplies the ASCII digit range 0-9 as its pattern text.
 */
package app.input.filter;

/**
 * 数字过滤器
 */
public class DigitClass implements CharClass {
    @Override
    public String regex() {
        return "0-9";
    }
}
