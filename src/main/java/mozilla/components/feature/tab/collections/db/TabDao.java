package mozilla.components.feature.tab.collections.db;

/**
 * Data access object of tabs (implemented by TabDao_Impl).
 */
public interface TabDao {
    /**
     * Each TabEntity carries its own tabCollectionId; this interface does not check that the
     * collection exists.
     */
    long insertTab(TabEntity tab);

    void deleteTab(TabEntity tab);
}
