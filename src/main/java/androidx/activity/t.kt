package androidx.activity

/** Sends the back-start event to the topmost enabled callback and makes it current. */
class t(
    private val onBackPressedDispatcher: OnBackPressedDispatcher
) : Function1<BackEventCompat, Unit> {
    override fun invoke(backEvent: BackEventCompat) {
            // Always send the onStarted to the topmost enabled callback to receive it.
            val callback = onBackPressedDispatcher.b.lastOrNull { it.isEnabled }

            // If there is already a current callback, let the dispatcher handle it before setting a new one.
            if (onBackPressedDispatcher.c != null) {
                // A gesture still in progress is settled first so it never overlaps the new one.
                onBackPressedDispatcher.b()
            }
            // If no callback is enabled, the current callback becomes null and no start event is
            // sent.
            onBackPressedDispatcher.c = callback
            callback?.handleOnBackStarted(backEvent)
    }
}
