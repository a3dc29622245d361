// Stand-in for the browser's collection-creation steps: a navigation argument type; the code names
// none of its values.
package org.mozilla.fenix.collections;

public enum SaveCollectionStep { }
