/*
 * Each implementation returns one regex fragment naming a set of allowed characters.
 */
package app.input.filter;

public interface CharClass {
    String regex();
}
