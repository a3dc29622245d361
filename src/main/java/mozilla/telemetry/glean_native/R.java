package mozilla.telemetry.glean_native;

public final class R {
    // This class is not instantiable.
    private R() {
    }
    public static final class string {
        public static final int jna_library_appname = 2131952090;
        // This class is not instantiable.
        private string() {
        }
    }
}
