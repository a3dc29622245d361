package mozilla.components.feature.tab.collections.db;

/**
 * One row of tab_collections; a null id lets SQLite assign one on insert.
 */
public final class TabCollectionEntity {
    /**
     * A boxed Long, so it may be null; the timestamps are primitive longs and never are.
     */
    public final Long id;
    public final String title;
    public final long updatedAt;
    public final long createdAt;

    public TabCollectionEntity(Long id, String title, long updatedAt, long createdAt) {
        this.id = id;
        this.title = title;
        this.updatedAt = updatedAt;
        this.createdAt = createdAt;
    }
}
