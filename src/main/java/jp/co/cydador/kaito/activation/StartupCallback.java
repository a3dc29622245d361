/*
 * Declares an interface with no methods, so implementing it adds no behaviour.
 */
package jp.co.cydador.kaito.activation;

public interface StartupCallback {
}
