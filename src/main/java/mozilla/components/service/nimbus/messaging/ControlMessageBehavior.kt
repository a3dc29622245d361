package mozilla.components.service.nimbus.messaging

/** What to show when the chosen message is a control-group message. */
enum class ControlMessageBehavior(private val value: String) {
    SHOW_NEXT_MESSAGE("show-next-message"),
    SHOW_NONE("show-none"),
    ;

    fun toJSONString() = value

    companion object {
        /**
         * Returns null for an unknown string; matching is exact, so case must agree.
         */
        fun enumValue(value: String): ControlMessageBehavior? = values().find { it.value == value }
    }
}
