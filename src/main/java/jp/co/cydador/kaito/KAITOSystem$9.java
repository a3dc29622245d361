package jp.co.cydador.kaito;

/**
 * The type of KAITOFilePickerIntentHook.hook; nothing creates one yet.
 */
public class KAITOSystem$9 {
}
