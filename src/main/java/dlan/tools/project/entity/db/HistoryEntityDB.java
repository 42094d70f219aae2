/*
 * Plain entity for one row of HISTORY_SEARCH_ENTITY_DB's sibling table HISTORY_ENTITY_DB: a web
 * title and URL, a collection flag, an icon held as a string, a long time value and a screen flag,
 * mapped field by field by HistoryEntityDBDao.
 */
package dlan.tools.project.entity.db;

/**
 ** Use to store the webview url to db
 */
public class HistoryEntityDB {

    /**
     * Null until the row is inserted; HistoryEntityDBDao treats a null id as having no key and
     * fills it from the insert's row id.
     */
    private Long id;
    private String webTitle;
    private String webUrl;
    /**
     * Stored as INTEGER 1 or 0 and read back as true for any non-zero value.
     */
    private boolean collection;
    private String iconBitmapStr;
    /**
     * Primitive, so it is never null and fits its NOT NULL column; an unset value stays 0.
     */
    private long time;
    private boolean isScreen;

    @Override
    public String toString() {
        return "HistoryEntityDB{" +
            "id=" + id +
            ", webTitle='" + webTitle + '\'' +
            ", webUrl='" + webUrl + '\'' +
            ", collection=" + collection +
            ", iconBitmapStr='" + iconBitmapStr + '\'' +
            ", time=" + time +
            '}';
    }

    public boolean getCollection() {
        return this.collection;
    }

    public String getIconBitmapStr() {
        return this.iconBitmapStr;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * getIsScreen and isScreen return the same field, and setIsScreen and setScreen both write it;
     * the DAO reads and writes through getIsScreen and setIsScreen.
     */
    public boolean getIsScreen() {
        return this.isScreen;
    }

    public long getTime() {
        return this.time;
    }

    public String getWebTitle() {
        return this.webTitle;
    }

    public String getWebUrl() {
        return this.webUrl;
    }

    public boolean isScreen() { return this.isScreen; }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public void setIconBitmapStr(String iconBitmapStr) {
        this.iconBitmapStr = iconBitmapStr;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsScreen(boolean isScreen) { this.isScreen = isScreen; }

    public void setScreen(boolean screen) { this.isScreen = screen; }

    public void setTime(long time) {
        this.time = time;
    }

    public void setWebTitle(String webTitle) {
        this.webTitle = webTitle;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public HistoryEntityDB() {
    }


    /**
     * Leaves id null so that an insert lets the AUTOINCREMENT column assign the key.
     */
    public HistoryEntityDB(String webTitle, String webUrl, boolean collection, String iconBitmapStr, long time, boolean isScreen) {
        this.webTitle = webTitle;
        this.webUrl = webUrl;
        this.collection = collection;
        this.iconBitmapStr = iconBitmapStr;
        this.time = time;
        this.isScreen = isScreen;
    }

    public HistoryEntityDB(Long id, String webTitle, String webUrl, boolean collection, String iconBitmapStr, long time, boolean isScreen) {
        this.id = id;
        this.webTitle = webTitle;
        this.webUrl = webUrl;
        this.collection = collection;
        this.iconBitmapStr = iconBitmapStr;
        this.time = time;
        this.isScreen = isScreen;
    }
}
