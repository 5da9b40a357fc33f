/*
 * Builds the messages for exceptions raised when no model loader fits a model.
 */
package com.bumptech.glide;

import fetcher.DataFetcher;

import java.util.List;

public class m extends k_2 {
  /**
   * Only the model's class goes into the message, and a null model throws from getClass.
   */
  public m(Object model) {
    super(
        "Failed to find any ModelLoaders registered for model class: "
            + String.valueOf(model.getClass()));
  }

  /**
   * The message lists the fetchers that were found, then the model instance that none of them
   * handle.
   */
  public <M> m(M model, List<DataFetcher> fetchers) {
    super(
        "Found ModelLoaders for model class: "
            + fetchers
            + ", but none that handle this specific model instance: "
            + model);
  }

  public m(Class<?> modelClass, Class<?> dataClass) {
    super("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
  }
}
