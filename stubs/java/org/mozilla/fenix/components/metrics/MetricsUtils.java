// Stand-in for the browser's metrics helpers: only the Source type (where a search started) is
// used, as a navigation argument.
package org.mozilla.fenix.components.metrics;

public final class MetricsUtils {
    public enum Source { NONE, ACTION, SUGGESTION }
}
