package mozilla.telemetry.glean;

public final class R {
    // This class is not instantiable.
    private R() {
    }
    public static final class bool {
        public static final int enable_system_alarm_service_default = 2131034117;
        public static final int enable_system_foreground_service_default = 2131034118;
        public static final int enable_system_job_service_default = 2131034119;
        public static final int workmanager_test_configuration = 2131034124;
        // This class is not instantiable.
        private bool() {
        }
    }
    public static final class id {
        public static final int view_tree_lifecycle_owner = 2131297791;
        // This class is not instantiable.
        private id() {
        }
    }
    public static final class string {
        public static final int androidx_startup = 2131951717;
        public static final int jna_library_appname = 2131952090;
        // This class is not instantiable.
        private string() {
        }
    }
}
