/*
 * A reactive Consumer whose mode, given at construction, decides both how its input is used and
 * what target must be, because each mode casts target to a different type. Mode 0 wraps an error
 * and passes it to a router, which may be null. Mode 1 forwards a connection error to the chat
 * socket client. Mode 2 updates the history activity's conversation list. Mode 3 handles a device
 * settings reply: on success it clears the stored device id and firmware gate, notifies listeners
 * and opens CHIPToolActivity; otherwise it shows a message. Every other mode hands the response to
 * AppInstanceRepository.
 */
package app.callbacks;

import android.content.Intent;

import app.callback2.CallbackRouter;
import app.callback3.AppContextHolder;
import app.callback3.ServerRegion;
import app.compat.AmbientPrefsHolder;
import app.compat.AppComponents;
import app.compat.PrefsStore;

import com.google.chip.chiptool.CHIPToolActivity;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.ai.net.AiChatWebSocketClient;
import com.smarthome.ai.ui.AiChatHistoryActivity;
import com.smarthome.appinstance.AppInstanceRepository;
import com.smarthome.my.DeviceSettingActivity;
import com.smarthome.net.base.BaseResponse;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class TargetModeConsumer implements Consumer {
   public final int mode;
   public final Object target;

   /**
    * The target must be the type that the chosen mode casts to, or accept throws
    * ClassCastException.
    */
   public TargetModeConsumer(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public void accept(Object result) throws Throwable {
      Object target = this.target;
      switch(this.mode) {
      case 0:
         Throwable error = (Throwable)result;
         CallbackRouter router = (CallbackRouter)target;
         if (router != null) {
            // The router receives a new Throwable whose cause is the original error.
            router.dispatchError(new Throwable(error));
         }

         com.bumptech.glide.c_2.y(error);
         break;
      case 1:
         ((AiChatWebSocketClient)target).handleConnectError((Throwable)result);
         break;
      case 2:
         List list = (List)result;
         ((AiChatHistoryActivity)target).updateConversations(list);
         break;
      case 3:
         BaseResponse response = (BaseResponse)result;
         DeviceSettingActivity activity = (DeviceSettingActivity)target;
         if (response != null && "SUCCESS".equals(response.result_code) && response.data != null) {
            // Shared state is reset before listeners are notified and the next activity is
            // started, so both see the cleared device id.
            com.bumptech.glide.e.d = null;
            PrefsStore prefs = AmbientPrefsHolder.ambientPrefs;
            prefs.setDeviceId((String)null);
            prefs.clearFirmwareGate();
            AppContextHolder.notifyActivityListeners();
            activity.startActivity(new Intent(activity, CHIPToolActivity.class));
            AppComponents.getInstance();
            AppComponents.gson.toJson(response.data);
         } else {
            // Shown for a null response, a non-SUCCESS result or missing data.
            t0_2.k(2131952828);
         }
         break;
      default:
         // Covers mode 4 and any value not listed above.
         AppInstanceRepository.handleRegisterResponse((ServerRegion)target, (com.welvetra.recall.android.net.base.BaseResponse)result);
      }

   }
}
