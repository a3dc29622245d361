package mozilla.telemetry.glean.internal

/**
 * What the uploader does after a response has been processed: ask for the next task, or
 * stop.
 */
public enum class UploadTaskAction {
    /**
     * NEXT asks for another upload task; END stops the uploader.
     */
    NEXT, END;
}
