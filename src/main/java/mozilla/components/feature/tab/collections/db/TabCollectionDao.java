/*
 * Queries on tab collection rows, where reads come back as a Flow of collections joined with their
 * tabs.
 */
package mozilla.components.feature.tab.collections.db;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Data access object of tab_collections (implemented by TabCollectionDao_Impl).
 */
public interface TabCollectionDao {
    long insertTabCollection(TabCollectionEntity collection);

    void deleteTabCollection(TabCollectionEntity collection);

    void updateTabCollection(TabCollectionEntity collection);

    /**
     * The result is a Flow, so collectors receive the list asynchronously.
     */
    Flow<List<TabCollectionWithTabs>> getTabCollections();
}
