/*
 * A reactive Consumer with two modes, chosen by the constructor that is called. Mode 0 handles the
 * reply to a submitted spec request. It takes the server-assigned id from response.data and writes
 * it onto the request. It then registers the callback router, the send time and an optional
 * timeout in ActionSender's shared maps under that id, and schedules polling. Mode 1 hands the
 * received conversation list to the local cache for the history activity, together with the stored
 * value and region.
 */
package app.callbacks;

import app.callback2.CallbackRouter;
import app.callback3.ServerRegion;
import app.compat.AppComponents;

import com.smarthome.ai.storage.AiChatLocalCache;
import com.smarthome.ai.ui.AiChatHistoryActivity;
import com.smarthome.net.base.BaseResponse;
import com.smarthome.spec.bean.SpecRequest;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class MultiModeConsumer implements Consumer {
   public final int mode;
   public final Object target;
   public final long value;
   public final Object extra;

   /**
    * Selects mode 1; value and extra are later passed on to replaceActiveConversations.
    */
   public MultiModeConsumer(AiChatHistoryActivity target, long value, ServerRegion extra) {
      this.mode = 1;
      this.target = target;
      this.value = value;
      this.extra = extra;
   }

   /**
    * Selects mode 0; value is the per-request timeout in milliseconds.
    */
   public MultiModeConsumer(SpecRequest target, CallbackRouter extra, long value) {
      this.mode = 0;
      this.target = target;
      this.extra = extra;
      this.value = value;
   }

   @Override
   public void accept(Object result) {
      Object extra = this.extra;
      long value = this.value;
      Object target = this.target;
      switch(this.mode) {
      case 0:
         BaseResponse response = (BaseResponse)result;
         AppComponents.getInstance();
         SpecRequest request = (SpecRequest)target;
         AppComponents.gson.toJson(request);
         Long data = (Long)response.data;
         request.id = data;
         // All three maps share this id as their key, and ResultConsumer looks each one up by
         // msg_id and removes all three once the request settles.
         ActionSender.callbacks.put(data, (CallbackRouter)extra);
         ActionSender.sendTimes.put(request.id, System.currentTimeMillis());
         // A value of zero or less stores no timeout, so ResultConsumer's pending check falls back
         // to 3000 ms.
         if (value > 0L) {
            ActionSender.timeouts.put(request.id, value);
         }

         Double average = (Double)RequestStats.durationAverages.get("test");
         if (average != null) {
            Math.max(80L, Math.min(800L, (long)(average.doubleValue() * 1.1D)));
         } else {
            AtomicLong maximum = (AtomicLong)RequestStats.durationCounters.get("test");
            if (maximum != null && maximum.get() > 0L) {
               Math.max(80L, Math.min(800L, (long)((double)maximum.get() * 0.8D)));
            }
         }

         // Called after the id is registered, since StartupTask mode 0 builds its query from the
         // ActionSender.callbacks keys.
         ActionSender.schedulePolling();
         break;
      default:
         List list = (List)result;
         AiChatHistoryActivity activity = (AiChatHistoryActivity)target;
         AiChatLocalCache.getInstance(activity).replaceActiveConversations(value, (ServerRegion)extra, list);
      }

   }
}
