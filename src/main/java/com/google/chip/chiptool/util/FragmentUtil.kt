package com.google.chip.chiptool.util

import androidx.fragment.app.Fragment

object FragmentUtil {
  /**
   * The nearest parent fragment, or else the activity, that implements [callbackClass]; null when
   * neither does.
   */
  @JvmStatic
  fun <T> getHost(fragment: Fragment, callbackClass: Class<*>): T? {
    var parent = fragment.parentFragment
    while (parent != null) {
      if (callbackClass.isInstance(parent)) {
        @Suppress("UNCHECKED_CAST")
        return parent as T
      }
      parent = parent.parentFragment
    }
    val activity = fragment.activity
    @Suppress("UNCHECKED_CAST")
    return if (callbackClass.isInstance(activity)) activity as T else null
  }
}
