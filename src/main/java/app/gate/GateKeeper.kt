package app.gate

/**
 * Single named boolean flag.
 */
data class GateKeeper(
    /** Name of parameter */
    val name: String,
    /** Value of parameter */
    val value: Boolean
)
