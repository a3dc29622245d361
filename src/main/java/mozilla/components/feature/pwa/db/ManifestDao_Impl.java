package mozilla.components.feature.pwa.db;

/**
 * The DAO that ManifestDatabase_Impl.manifestDao() creates; only its constructor is called.
 */
public final class ManifestDao_Impl implements ManifestDao {
    /**
     * The database argument is not kept; the DAO holds no state.
     */
    public ManifestDao_Impl(ManifestDatabase database) {
    }
}
