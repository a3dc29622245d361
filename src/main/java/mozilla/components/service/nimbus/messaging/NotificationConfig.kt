package mozilla.components.service.nimbus.messaging

import org.json.JSONObject
import org.mozilla.experiments.nimbus.NullVariables
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLObjectInterface

/** The messaging feature's notification settings; it has no value of its own to read. */
class NotificationConfig(
    private val _variables: Variables = NullVariables.instance,
) : FMLObjectInterface {
    companion object {
        internal fun create(variables: Variables): NotificationConfig = NotificationConfig(variables)
    }

    /**
     * Returns this unchanged: with no values of its own there is nothing to take from defaults.
     */
    internal fun _mergeWith(defaults: NotificationConfig?): NotificationConfig = this

    /**
     * Always an empty object, whatever the variables hold.
     */
    override fun toJSONObject(): JSONObject = JSONObject()
}
