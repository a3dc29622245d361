/*
 * Carries an event type code plus an optional viewer and file name.
 */
package jp.co.cydador.kaito.looper;

public final class KAITOEvent {
    public final int type;
    public String viewer;
    public String fileName;

    public KAITOEvent(int type) {
        this.type = type;
    }
}
