/*
 * Holds the server root URL, a help index URL built on it with a {token} placeholder, and a second
 * host.
 */
package dlan.tools.project.api;

public class ApiConstants {
    public static final String SERVER_URL = "http://api.example:4433";

    public static final String HELP_INDEX_URL =  SERVER_URL +"/help_index?token={token}";


    /**
     * 豆瓣
     */
    public static final String DOUBAN_URL = "https://frodo.douban.com";
}
