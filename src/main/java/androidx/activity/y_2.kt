package androidx.activity

import android.window.OnBackInvokedCallback
import androidx.appcompat.app.l0_2
import com.google.android.material.motion.MaterialBackHandler

/** Adapts Android's back callback interface to lambdas or stored implementations. */
class y_2(@JvmField val b: Any?, @JvmField val a: Int) : OnBackInvokedCallback {
  override fun onBackInvoked() {
    // Any value other than 0, 1 or 2 treats b as a MaterialBackHandler. A wrong type throws
    // ClassCastException.
    when (a) {
      0 -> (b as Function0<*>).invoke()
      1 -> (b as l0_2).B()
      2 -> (b as Runnable).run()
      else -> (b as MaterialBackHandler).handleBackInvoked()
    }
  }
}
