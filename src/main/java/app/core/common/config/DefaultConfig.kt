package app.core.common.config

/** The do-nothing action passed where a dialog needs a callback but the caller has none. */
object DefaultConfig : () -> Unit {
    override fun invoke() {}
}
