/*
 * Declares a public interface with no methods or constants to implement.
 */
package mozilla.components.ui.autocomplete;

public interface KAITOClipboardBridgeEditText {}
