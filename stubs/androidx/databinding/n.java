// Stand-in for the data-binding runtime's root re-attach listener (obfuscated name n, the runtime
// is not served by any registry): a binding whose root was detached rebinds when it is attached.
package androidx.databinding;

import android.view.View;

public class n implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View root) {
        ViewDataBinding binding = ViewDataBinding.getBinding(root);
        if (binding != null) {
            binding.rebindRunnable.run();
        }
        root.removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View root) {
    }
}
