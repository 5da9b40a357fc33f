/*
 * A Runnable whose mode selects one lifecycle action. Mode 0 is the pending-result poll. It copies
 * the ids from ActionSender.callbacks and joins them with commas. It then queries them on
 * AppExecutors.executor, delivers results on the main thread to ResultConsumer mode 0 and errors
 * to ResultConsumer mode 1. Both of those handlers call schedulePolling, which keeps the cycle
 * going while ids remain.
 */
package app.callbacks;

import android.os.Trace;

import app.compat.AmbientPrefsHolder;
import app.compat.AppExecutors;
import app.compat.AppUtil;
import app.compat.PrefsStore;
import app.network.ServiceLocator;

import com.smarthome.spec.api.SpecService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Mode 0 polls pending spec results. Mode 1 does nothing. Mode 2 runs AppUtil.logout. Mode 3 ends
 * the process. Any other mode initializes EmojiCompat under a trace section.
 */
public final class StartupTask implements Runnable {
   public final int mode;

   public StartupTask(int mode) {
      this.mode = mode;
   }

   private final void noOp() {
   }

   @Override
   public void run() {
      switch(this.mode) {
      case 0:
         // query the results of all pending spec requests
         ArrayList ids = new ArrayList();
         // ConcurrentHashMap's weakly consistent iterator lets this copy run while other code adds
         // or removes ids.
         Iterator iterator = ActionSender.callbacks.keySet().iterator();

         while(iterator.hasNext()) {
            Long id = (Long)iterator.next();
            ids.add(id);
         }

         // With no pending ids no request is sent, so neither ResultConsumer runs and this pass
         // schedules no further poll.
         if (ids.size() > 0) {
            StringBuffer buffer = new StringBuffer();

            // A comma goes before every id except the first, e.g. ids 12, 15 and 20 give
            // "12,15,20".
            for(int i = 0; i < ids.size(); ++i) {
               if (buffer.length() == 0) {
                  buffer.append(ids.get(i));
               } else {
                  buffer.append(',');
                  buffer.append(ids.get(i));
               }
            }

            SpecService service = (SpecService)ServiceLocator.getInstance().create(SpecService.class);
            PrefsStore prefs = AmbientPrefsHolder.ambientPrefs;
            service.queryResponses(prefs.getUid(), prefs.getDeviceId(), buffer.toString())
                  .subscribeOn(Schedulers.from(AppExecutors.executor))
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new ResultConsumer(buffer), new ResultConsumer(1));
         }
         return;
      case 1:
         break;
      case 2:
         AppUtil.logout();
         break;
      case 3:
         // The process is killed first, and System.exit(1) follows.
         android.os.Process.killProcess(android.os.Process.myPid());
         System.exit(1);
         return;
      default:
         // The finally block pairs endSection with beginSection even if load throws.
         try {
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            // Loading is skipped when EmojiCompat has not been configured.
            if (androidx.emoji2.text.EmojiCompat.isConfigured()) {
               androidx.emoji2.text.EmojiCompat.get().load();
            }
         } finally {
            Trace.endSection();
         }
      }

   }
}
