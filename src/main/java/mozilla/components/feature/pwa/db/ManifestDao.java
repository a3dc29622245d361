package mozilla.components.feature.pwa.db;

/**
 * Data access object of the manifests table; the tree names none of its queries.
 */
public interface ManifestDao {
}
