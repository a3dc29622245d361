// Stand-in for the browser's collection-creation steps: a navigation argument type (the directions
// pass the tabs, the selected tabs and the collection that the step works on).
package org.mozilla.fenix.collections;

public enum SaveCollectionStep { SelectTabs, SelectCollection, NameCollection }
