/*
 * Supplies a single hyphen character as its pattern text.
 */
package app.input.filter;

/**
 * 短线（英文-）过滤器
 */
public class HyphenClass implements CharClass {
    @Override
    public String regex() {
        return "-";
    }
}
