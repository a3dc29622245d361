// Stand-in for the browser engine API's SitePermissionsStorage (concept-engine): the app uses only
// its Permission names.
package mozilla.components.concept.engine.permission;

public interface SitePermissionsStorage {
    enum Permission { MICROPHONE, CAMERA, LOCATION }
}
