package app.ads

/** Starts the detector service with one of its command actions. */
interface ServiceActionStarter {
    fun startServiceAction(action: String)
}
