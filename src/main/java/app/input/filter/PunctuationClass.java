package app.input.filter;

/**
 * 标点符号过滤器
 *
 */
public class PunctuationClass implements CharClass {
    /**
     * Unicode punctuation category, usable inside or outside brackets.
     */
    @Override
    public String regex() {
        return "\\p{P}";
    }
}
