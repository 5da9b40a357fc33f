/*
 * A reactive Consumer whose integer mode selects one of many unrelated handlers, and it casts its
 * input to whatever that mode expects. Mode 0 processes polled spec results. Each item's
 * process_status decides the outcome: deliver the payload and record timing, dispatch an error, or
 * expire the item after its timeout. Every settled id is removed from the callbacks, sendTimes and
 * timeouts maps. Modes 0 and 1 are the success and error sides of StartupTask's poll, and both
 * reschedule polling. The other modes report errors or check responses for other requests, or
 * ignore their input.
 */
package app.callbacks;

import app.callback2.ActionCallback;
import app.callback2.CallbackRouter;
import app.callback2.ListCallback;
import app.callback3.AppContextHolder;
import app.compat.AppComponents;
import app.ui.dispatch.SchemeColorFunction;

import com.orhanobut.logger.Logger;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.appinstance.AppInstanceRepository;
import com.smarthome.net.base.BaseArrayResponse;
import com.smarthome.net.base.BaseResponse;
import com.smarthome.spec.bean.SpecResponsesResponse;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class ResultConsumer implements Consumer {
   public final int mode;

   public ResultConsumer(int mode) {
      this.mode = mode;
   }

   /**
    * Only selects mode 0; the buffer is not kept.
    */
   public ResultConsumer(StringBuffer buffer) {
      this.mode = 0;
   }

   @Override
   public void accept(Object result) {
      switch(this.mode) {
      case 0: {
         BaseArrayResponse response = (BaseArrayResponse)result;
         // A null or non-SUCCESS response skips processing but still reaches the schedulePolling
         // call below, so polling continues.
         if (response != null && "SUCCESS".equals(response.result_code)) {
            List data = response.data;
            if (data != null) {
               for(int i = 0; i < data.size(); ++i) {
                  SpecResponsesResponse item = (SpecResponsesResponse)data.get(i);
                  ConcurrentHashMap callbacks = ActionSender.callbacks;
                  // The router is null when this id is not in callbacks, for example after an
                  // earlier removal, so each branch checks it before dispatching.
                  CallbackRouter router = (CallbackRouter)callbacks.get(item.msg_id);
                  int status = item.process_status;
                  ConcurrentHashMap timeouts = ActionSender.timeouts;
                  ConcurrentHashMap sendTimes = ActionSender.sendTimes;
                  if (status == 2) {
                     if (router != null) {
                        ListCallback listCallback = router.listCallback;
                        // A list callback takes precedence, and the action callback is used only
                        // when no list callback is set.
                        if (listCallback != null) {
                           listCallback.onResponse(item.payload.propertyResult);
                        } else {
                           ActionCallback actionCallback = router.actionCallback;
                           if (actionCallback != null) {
                              actionCallback.onActionResult(item.payload.actionResult);
                           }
                        }
                     }

                     // Timing is recorded only when a send time exists for this id.
                     Long sentAt = (Long)sendTimes.get(item.msg_id);
                     if (sentAt != null) {
                        long sentAtValue = sentAt;
                        long now = System.currentTimeMillis();
                        long elapsed = now - sentAtValue;
                        String.format("recordResponseTime(), t2 = %d, t1= %d , t2 - t1= %d", now, sentAt, elapsed);
                        ConcurrentHashMap<String, Double> averages = RequestStats.durationAverages;
                        // Exponential average: on the first response computeIfAbsent seeds it with
                        // elapsed, so the result is exactly elapsed; later, with an average of 200
                        // and elapsed 300, it becomes 200*0.7+300*0.3 = 230. The next statement
                        // creates the counter through SchemeColorFunction if it is absent, then
                        // raises it to elapsed if elapsed is larger, e.g. a maximum of 250 stays
                        // 250 for 180 and becomes 300 for 300.
                        averages.put("test",
                              (Double)averages.computeIfAbsent("test", new ElapsedToDoubleFunction(elapsed)) * 0.7D + (double)elapsed * 0.3D);
                        ((AtomicLong)RequestStats.durationCounters.computeIfAbsent("test", new SchemeColorFunction(1)))
                              .updateAndGet(new LongFloorOperator(elapsed));
                     }

                     AppComponents.getInstance();
                     AppComponents.gson.toJson(item);
                     // Clearing all three maps stops the next poll from querying this id again.
                     callbacks.remove(Long.valueOf(item.msg_id));
                     sendTimes.remove(Long.valueOf(item.msg_id));
                     timeouts.remove(Long.valueOf(item.msg_id));
                  } else if (status == -1) {
                     if (router != null) {
                        router.dispatchError(new Exception(com.bumptech.glide.d_2.a.getString(2131952298)));
                     }

                     callbacks.remove(Long.valueOf(item.msg_id));
                     sendTimes.remove(Long.valueOf(item.msg_id));
                     timeouts.remove(Long.valueOf(item.msg_id));
                  } else if (status == 3) {
                     if (router != null) {
                        router.dispatchError(new Exception(com.bumptech.glide.d_2.a.getString(2131952297)));
                     }

                     callbacks.remove(Long.valueOf(item.msg_id));
                     sendTimes.remove(Long.valueOf(item.msg_id));
                     timeouts.remove(Long.valueOf(item.msg_id));
                  } else if (status == 1) {
                     // still pending: drop it once its timeout (default 3000 ms) has passed
                     Long sentAt = (Long)sendTimes.get(item.msg_id);
                     // An item with no send time is left in the maps and is queried again on the
                     // next poll. For example, sent at 10000 and checked at 13500 with no timeout
                     // stored: 3500 > 3000, so it errors and is removed; with a stored 5000 it
                     // stays.
                     if (sentAt != null) {
                        Long timeout = (Long)timeouts.get(item.msg_id);
                        long timeoutValue = timeout != null ? timeout : 3000L;
                        if (System.currentTimeMillis() - sentAt > timeoutValue) {
                           if (router != null) {
                              router.dispatchError(new Exception(com.bumptech.glide.d_2.a.getString(2131952299)));
                           }

                           callbacks.remove(Long.valueOf(item.msg_id));
                           sendTimes.remove(Long.valueOf(item.msg_id));
                           timeouts.remove(Long.valueOf(item.msg_id));
                           String.format("timeout(%dms), remove requestId = %s", Long.valueOf(timeoutValue), Long.valueOf(item.msg_id));
                        }
                     }
                  }
               }

               // Mode 0 reschedules on every path, including an empty data list.
               ActionSender.schedulePolling();
               return;
            }
         }

         ActionSender.schedulePolling();
         return;
      }
      // Error side of the poll; it reschedules before reporting, so one failed query does not end
      // polling.
      case 1: {
         Throwable error = (Throwable)result;
         ActionSender.schedulePolling();
         com.bumptech.glide.c_2.y(error);
         return;
      }
      case 2: {
         Throwable error = (Throwable)result;
         // Shows a string resource through t0_2 and logs the error.
         t0_2.j(1, AppContextHolder.appContext.getResources().getString(2131952557));
         Logger.e(error, "setSleepEmotion() response");
         return;
      }
      case 3: {
         Throwable error = (Throwable)result;
         com.bumptech.glide.c_2.x("MainActivity: 查询设备异常，但继续使用");
         com.bumptech.glide.f_2.g(error);
         return;
      }
      case 4:
         t0_2.k(2131952286);
         return;
      // Modes 5 to 10 and mode 14 ignore their input.
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
         return;
      case 11: {
         Throwable error = (Throwable)result;
         t0_2.k(2131952828);
         com.bumptech.glide.c_2.y(error);
         return;
      }
      case 12: {
         Throwable error = (Throwable)result;
         error.getMessage();
         return;
      }
      case 13: {
         BaseResponse response = (BaseResponse)result;
         // Null, non-SUCCESS and null-data responses are all ignored.
         if (response != null && "SUCCESS".equals(response.result_code) && response.data != null) {
            AppComponents.getInstance();
            AppComponents.gson.toJson(response.data);
         }
         return;
      }
      case 14:
         return;
      case 15:
         AppInstanceRepository.onRegisterFailure((Throwable)result);
         return;
      case 16: {
         // This mode expects the BaseResponse type from the com.welvetra package, not the
         // com.smarthome one used by modes 13 and 17.
         com.welvetra.recall.android.net.base.BaseResponse response = (com.welvetra.recall.android.net.base.BaseResponse)result;
         if (response != null && "SUCCESS".equals(response.result_code)) {
            ((Boolean)response.data).booleanValue();
         }
         return;
      }
      case 17: {
         BaseResponse response = (BaseResponse)result;
         if (response != null && "SUCCESS".equals(response.result_code) && response.data != null) {
            AppComponents.getInstance();
            AppComponents.gson.toJson(response.data);
         }
         return;
      }
      default:
         return;
      }
   }
}
