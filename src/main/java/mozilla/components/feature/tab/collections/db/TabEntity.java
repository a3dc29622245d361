package mozilla.components.feature.tab.collections.db;

/**
 * One row of tabs: a tab saved in the collection tabCollectionId; stateFile is the stat_file column.
 */
public final class TabEntity {
    /**
     * id is a boxed Long and may be null, while tabCollectionId is a primitive long, so every tab
     * names some collection.
     */
    public final Long id;
    public final String title;
    public final String url;
    public final String stateFile;
    public final long tabCollectionId;
    public final long createdAt;

    public TabEntity(Long id, String title, String url, String stateFile, long tabCollectionId, long createdAt) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.stateFile = stateFile;
        this.tabCollectionId = tabCollectionId;
        this.createdAt = createdAt;
    }
}
