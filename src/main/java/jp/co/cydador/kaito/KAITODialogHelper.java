/*
 * An empty final class with no members and no behaviour.
 */
package jp.co.cydador.kaito;

public final class KAITODialogHelper {
}
