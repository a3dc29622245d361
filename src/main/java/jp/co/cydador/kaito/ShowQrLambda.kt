/*
 * Function object that writes any string it receives into the license key field of the activation
 * activity it holds.
 */
package jp.co.cydador.kaito

import jp.co.cydador.kaito.activation.ActivationActivity

internal class ShowQrLambda(private val activity: ActivationActivity) : (String) -> Unit {
    override fun invoke(value: String) {
        activity.editTextLicenseKey.setText(value)
    }
}
