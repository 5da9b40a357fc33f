// Stand-in for CameraX's androidx.camera.core.ImageAnalysis (CameraX is not served by any
// registry): while bound, hands the analyzer a frame of the simulated camera every
// FRAME_INTERVAL_MS on the analyzer's executor; a frame is handed on once the last one is closed.
package androidx.camera.core;

import android.graphics.Bitmap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Hands the analyzer a blank 640x480 bitmap with rotation 0 every 500 ms, but only while the use
 * case is bound and has an analyzer. Ticks are skipped while the last frame is still open. CameraX
 * instead delivers real camera images.
 */
public final class ImageAnalysis extends UseCase {
  public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
  public static final int STRATEGY_BLOCK_PRODUCER = 1;
  static final long FRAME_INTERVAL_MS = 500L;
  private static final int FRAME_WIDTH = 640;
  private static final int FRAME_HEIGHT = 480;

  private final ScheduledExecutorService frames =
      Executors.newSingleThreadScheduledExecutor(r -> new Thread(r, "simulated-camera"));
  private Executor executor;
  private Analyzer analyzer;
  private ScheduledFuture<?> producer;
  private volatile boolean frameOpen;

  private ImageAnalysis() {}

  public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
    this.executor = executor;
    this.analyzer = analyzer;
    startIfReady();
  }

  public synchronized void clearAnalyzer() {
    analyzer = null;
    stop();
  }

  @Override
  public synchronized void onBind(Camera camera) {
    super.onBind(camera);
    startIfReady();
  }

  @Override
  public synchronized void onUnbind() {
    super.onUnbind();
    stop();
  }

  private void startIfReady() {
    if (producer == null && analyzer != null && getCamera() != null) {
      producer = frames.scheduleWithFixedDelay(this::produce, 0, FRAME_INTERVAL_MS,
          TimeUnit.MILLISECONDS);
    }
  }

  private void stop() {
    if (producer != null) {
      producer.cancel(false);
      producer = null;
    }
  }

  private void produce() {
    Executor target;
    Analyzer current;
    synchronized (this) {
      target = executor;
      current = analyzer;
    }
    if (current == null || target == null || frameOpen) {
      return;
    }
    frameOpen = true;
    long timestamp = System.nanoTime();
    ImageProxy frame = new ImageProxy() {
      private final Bitmap bitmap = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888);

      @Override
      public int getWidth() {
        return FRAME_WIDTH;
      }

      @Override
      public int getHeight() {
        return FRAME_HEIGHT;
      }

      @Override
      public ImageInfo getImageInfo() {
        return new ImageInfo() {
          @Override
          public long getTimestamp() {
            return timestamp;
          }

          @Override
          public int getRotationDegrees() {
            return 0;
          }
        };
      }

      @Override
      public Bitmap toBitmap() {
        return bitmap;
      }

      @Override
      public void close() {
        frameOpen = false;
      }
    };
    target.execute(() -> current.analyze(frame));
  }

  public interface Analyzer {
    void analyze(ImageProxy image);
  }

  public static final class Builder {
    /**
     * The strategy is ignored here, unlike CameraX, which applies it. Whatever value is passed, a
     * frame is skipped while the previous one is open.
     */
    public Builder setBackpressureStrategy(int strategy) {
      return this;
    }

    public ImageAnalysis build() {
      return new ImageAnalysis();
    }
  }
}
