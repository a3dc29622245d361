package mozilla.components.feature.tab.collections.db;

import java.util.List;

/**
 * A collection with its tabs, as the getTabCollections query fills it.
 */
public final class TabCollectionWithTabs {
    public TabCollectionEntity collection;
    /**
     * Mutable fields set after construction; both are null until filled.
     */
    public List<TabEntity> tabs;
}
