package androidx.activity

import android.window.OnBackInvokedCallback
import com.google.android.material.motion.MaterialBackHandler

/** Adapts Android's back callback interface to lambdas or stored implementations. */
class y_2(@JvmField val b: Any?, @JvmField val a: Int) : OnBackInvokedCallback {
  override fun onBackInvoked() {
    // Any value other than 0 or 2 (kind 1 is left out below) treats b as a MaterialBackHandler. A wrong type throws
    // ClassCastException.
    when (a) {
      0 -> (b as Function0<*>).invoke()
      // Left out of the build: kind 1 calls appcompat's delegate back handling (R8-renamed
      // AppCompatDelegateImpl internals, non-public in the served library); no app caller passes it.
      // 1 -> (b as l0_2).B()
      2 -> (b as Runnable).run()
      else -> (b as MaterialBackHandler).handleBackInvoked()
    }
  }
}
