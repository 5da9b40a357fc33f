/*
 * Returns whichever is larger, its input or a fixed floor, so passing it to updateAndGet keeps a
 * running maximum.
 */
package app.callbacks;

import java.util.function.LongUnaryOperator;

public final class LongFloorOperator implements LongUnaryOperator {
   public final long floor;

   public LongFloorOperator(long floor) {
      this.floor = floor;
   }

   @Override
   public long applyAsLong(long value) {
      return Math.max(value, this.floor);
   }
}
