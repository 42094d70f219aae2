/*
 * Plain entity for one row of HISTORY_SEARCH_ENTITY_DB: a search keyword with a long time value,
 * plus a Long id that HistorySearchEntityDBDao fills after insert.
 */
package dlan.tools.project.entity.db;

/**
 ** History search entry (a keyword and its time) stored in the db.
 */
public class HistorySearchEntityDB {

    private Long id;
    private long time;
    private String keyword;


    public Long getId() {
        return this.id;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public long getTime() {
        return this.time;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public HistorySearchEntityDB() {
    }

    /**
     * Leaves id null so the insert's AUTOINCREMENT column assigns it; time comes before keyword
     * here.
     */
    public HistorySearchEntityDB(long time, String keyword) {
        this.time = time;
        this.keyword = keyword;
    }

    public HistorySearchEntityDB(Long id, long time, String keyword) {
        this.id = id;
        this.time = time;
        this.keyword = keyword;
    }
}
