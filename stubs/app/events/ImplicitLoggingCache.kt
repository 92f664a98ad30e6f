// Stand-in for a Facebook SDK internal (not in facebook-core under this name): only the members called.
package app.events

object ImplicitLoggingCache {
    @JvmField
    var cachedResult: Boolean? = null
}
