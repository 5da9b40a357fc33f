// Stand-in for CameraX's androidx.camera.mlkit.vision.MlKitAnalyzer (CameraX is not served by any
// registry): hands each frame of the simulated camera to the served ML Kit detectors. Where ML Kit
// can't decode on this machine (the detector fails, can't run, or gives no answer within
// ANSWER_TIMEOUT_MS: its worker thread dies when the native decoder is missing here), a barcode
// scanner's result is the setup code that a test or run put in front of the camera
// (SimulatedCamera), if any.
package androidx.camera.mlkit.vision;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.SimulatedCamera;
import androidx.core.util.Consumer;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.interfaces.Detector;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each detector gets exactly one answer: its task's completion or the timeout on the main looper,
 * whichever comes first, settled through its answered flag. When the pending count reaches zero,
 * the frame is closed and a single Result goes to the executor. With no detectors, the frame is
 * closed and the consumer is never called.
 */
public class MlKitAnalyzer implements ImageAnalysis.Analyzer {
  public static final int COORDINATE_SYSTEM_ORIGINAL = 0;
  private static final long ANSWER_TIMEOUT_MS = 1000L;

  private final List<Detector<?>> detectors;
  private final Executor executor;
  private final Consumer<Result> consumer;
  private final Handler timeouts = new Handler(Looper.getMainLooper());

  /**
   * The coordinate system is ignored here, unlike CameraX, which maps detector results into the
   * chosen system.
   */
  public MlKitAnalyzer(List<Detector<?>> detectors, int targetCoordinateSystem, Executor executor,
      Consumer<Result> consumer) {
    this.detectors = detectors;
    this.executor = executor;
    this.consumer = consumer;
  }

  @Override
  public void analyze(ImageProxy image) {
    Map<Detector<?>, Object> values = new HashMap<>();
    Map<Detector<?>, Throwable> throwables = new HashMap<>();
    AtomicInteger pending = new AtomicInteger(detectors.size());
    long timestamp = image.getImageInfo().getTimestamp();
    Runnable done = () -> {
      if (pending.decrementAndGet() == 0) {
        image.close();
        executor.execute(() -> consumer.accept(new Result(values, throwables, timestamp)));
      }
    };
    if (detectors.isEmpty()) {
      image.close();
      return;
    }
    for (Detector<?> detector : detectors) {
      Task<?> task;
      try {
        task = detector.process(image.toBitmap(), image.getImageInfo().getRotationDegrees());
      } catch (RuntimeException | LinkageError e) {
        fallBack(detector, e, values, throwables);
        done.run();
        continue;
      }
      AtomicBoolean answered = new AtomicBoolean();
      task.addOnCompleteListener(executor, t -> {
        if (!answered.compareAndSet(false, true)) {
          return;
        }
        synchronized (values) {
          if (t.isSuccessful()) {
            values.put(detector, t.getResult());
          } else {
            fallBack(detector, t.getException(), values, throwables);
          }
        }
        done.run();
      });
      timeouts.postDelayed(() -> {
        if (answered.compareAndSet(false, true)) {
          synchronized (values) {
            fallBack(detector, new TimeoutException("the detector gave no answer"), values, throwables);
          }
          done.run();
        }
      }, ANSWER_TIMEOUT_MS);
    }
  }

  private static void fallBack(Detector<?> detector, Throwable error, Map<Detector<?>, Object> values,
      Map<Detector<?>, Throwable> throwables) {
    String code = SimulatedCamera.getSetupCode();
    if (code != null && detector.getDetectorType() == Detector.TYPE_BARCODE_SCANNING) {
      // This fallback barcode has a null bounding box and null corner points, unlike a barcode
      // that ML Kit detects in an image.
      values.put(detector, Collections.singletonList(new Barcode(new GivenCode(code))));
    } else {
      throwables.put(detector, error);
    }
  }

  public static final class Result {
    private final Map<Detector<?>, Object> values;
    private final Map<Detector<?>, Throwable> throwables;
    private final long timestamp;

    Result(Map<Detector<?>, Object> values, Map<Detector<?>, Throwable> throwables, long timestamp) {
      this.values = values;
      this.throwables = throwables;
      this.timestamp = timestamp;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Detector<T> detector) {
      return (T) values.get(detector);
    }

    public Throwable getThrowable(Detector<?> detector) {
      return throwables.get(detector);
    }

    public long getTimestamp() {
      return timestamp;
    }
  }

  /** A QR code holding the given text, as ML Kit would report it. */
  private static final class GivenCode implements BarcodeSource {
    private final String text;

    GivenCode(String text) {
      this.text = text;
    }

    @Override public int getFormat() { return Barcode.FORMAT_QR_CODE; }
    @Override public int getValueType() { return Barcode.TYPE_TEXT; }
    @Override public Rect getBoundingBox() { return null; }
    @Override public Barcode.CalendarEvent getCalendarEvent() { return null; }
    @Override public Barcode.ContactInfo getContactInfo() { return null; }
    @Override public Barcode.DriverLicense getDriverLicense() { return null; }
    @Override public Barcode.Email getEmail() { return null; }
    @Override public Barcode.GeoPoint getGeoPoint() { return null; }
    @Override public Barcode.Phone getPhone() { return null; }
    @Override public Barcode.Sms getSms() { return null; }
    @Override public Barcode.UrlBookmark getUrl() { return null; }
    @Override public Barcode.WiFi getWifi() { return null; }
    @Override public String getDisplayValue() { return text; }
    @Override public String getRawValue() { return text; }
    @Override public byte[] getRawBytes() { return text.getBytes(StandardCharsets.UTF_8); }
    @Override public Point[] getCornerPoints() { return null; }
  }
}
