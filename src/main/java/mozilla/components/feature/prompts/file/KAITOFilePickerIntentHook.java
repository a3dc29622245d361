/*
 * Holds one mutable static slot of type KAITOSystem$9, null until assigned.
 */
package mozilla.components.feature.prompts.file;

import jp.co.cydador.kaito.KAITOSystem$9;

public final class KAITOFilePickerIntentHook {
    public static KAITOSystem$9 hook = null;
}
