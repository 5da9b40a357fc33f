package androidx.activity

/**
 * Collects callbacks that should run when an activity has been fully drawn.
 */
class q_2(
    executor: java.util.concurrent.Executor,
    reportFullyDrawn: () -> Unit
) {
    @JvmField var b = false
    @JvmField val a = Any()
    @JvmField val c = ArrayList<() -> Unit>()

    fun a() {
        synchronized(a) {
            // Set the reported flag, then run and drop the queued callbacks
            b = true
            for (callback in c) {
                callback.invoke()
            }
            c.clear()
        }
    }
}
