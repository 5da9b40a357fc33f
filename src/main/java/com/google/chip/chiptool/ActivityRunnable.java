/*
 * Wraps a deferred call on a CHIPToolActivity for one node id as a Runnable, with kind, fixed when
 * it is built, choosing between the commissioning-complete handler and the unpair success handler.
 */
package com.google.chip.chiptool;

/**
 * Runs one of two activity callbacks for a node; the constructor used picks which one.
 */
public final class ActivityRunnable implements Runnable {
  public final int kind;
  public final CHIPToolActivity activity;
  public final long nodeId;

  /**
   * Passing the activity first sets kind 1, which the default branch sends to the unpair handler;
   * the reversed argument order sets kind 0 instead.
   */
  public ActivityRunnable(CHIPToolActivity activity, long nodeId) {
    this.kind = 1;
    this.activity = activity;
    this.nodeId = nodeId;
  }

  public ActivityRunnable(long nodeId, CHIPToolActivity activity) {
    this.kind = 0;
    this.nodeId = nodeId;
    this.activity = activity;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        CHIPToolActivity.invokeCommissioningComplete(nodeId, activity);
        break;
      default:
        UnpairDeviceFailureCallback.runOnSuccessLambda(nodeId, activity);
        break;
    }
  }
}
