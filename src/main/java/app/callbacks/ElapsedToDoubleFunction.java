/*
 * Ignores its key and returns the captured elapsed time as a Double, which seeds an average the
 * first time it is used.
 */
package app.callbacks;

import java.util.function.Function;

public final class ElapsedToDoubleFunction implements Function {
   public final long elapsed;

   public ElapsedToDoubleFunction(long elapsed) {
      this.elapsed = elapsed;
   }

   @Override
   public Object apply(Object key) {
      return (double)this.elapsed;
   }
}
