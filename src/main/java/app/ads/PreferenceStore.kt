package app.ads

/** Starts the detector service with one of its command actions. */
interface PreferenceStore {
    fun startServiceAction(action: String)
}
