package androidx.activity

/** Forwards predictive back progress only to the callback that started the gesture. */
class u_2(
    private val onBackPressedDispatcher: OnBackPressedDispatcher
) : Function1<BackEventCompat, Unit> {
    /**
     * Progress never changes the current callback. With none current and none enabled, the event
     * is dropped.
     */
    override fun invoke(backEvent: BackEventCompat) {
            // Always send the onProgressed to the callback that received the onStarted or
            // the first enabled callback if onStarted wasn't sent previously.
            (onBackPressedDispatcher.c
                ?: onBackPressedDispatcher.b.lastOrNull { it.isEnabled })
                ?.handleOnBackProgressed(backEvent)
    }
}
