/*
 * A View that draws a rounded, shadowed card for one sleep stage. It shows the duration in the
 * stage's color, with the start-end time range below it. It starts as GONE and draws nothing until
 * its stage field is set. The text color comes from the stageColors of the shared SleepStageView.
 */
package app.sleep;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.smarthome.home.SleepStageView;

import elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass;

public final class SleepStageBarView extends View {
   /**
    * While this is null, onDraw returns after the base call.
    */
   public SleepStageOuterClass.SleepStage stage;
   public final SleepStageView stageView;
   /**
    * Flag 1 is Paint.ANTI_ALIAS_FLAG; the same flag is used for textPaint.
    */
   public final Paint backgroundPaint = new Paint(1);
   public final Paint textPaint;

   public SleepStageBarView(SleepStageView stageView, Context context) {
      super(context);
      this.stageView = stageView;
      this.backgroundPaint.setColor(this.getResources().getColor(2131099798));
      this.backgroundPaint.setStyle(Paint.Style.FILL);
      this.backgroundPaint.setShadowLayer(8.0F, 2.0F, 2.0F, Color.argb(150, 0, 0, 0));
      this.textPaint = new Paint(1);
      this.textPaint.setTextAlign(Paint.Align.LEFT);
      this.setVisibility(View.GONE);
   }

   /**
    * Maps stage ordinals to stageColors indexes: 2 to 0, 5 to 1, 3 to 2 and 4 to 3, with every
    * other ordinal falling back to index 0. It depends on the Stage enum's declaration order and
    * needs a non-null stage, which onDraw checks first.
    */
   private int getColor() {
      int ordinal = this.stage.getStage().ordinal();
      SleepStageView view = this.stageView;
      switch(ordinal) {
      case 2:
         return view.stageColors[0];
      case 5:
         return view.stageColors[1];
      case 3:
         return view.stageColors[2];
      case 4:
         return view.stageColors[3];
      default:
         return view.stageColors[0];
      }
   }

   @Override
   public void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      if (this.stage == null) {
         return;
      }

      float padding = com.bumptech.glide.e.c(8);
      float spacing = com.bumptech.glide.e.c(4);
      canvas.drawRoundRect(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight(),
            com.bumptech.glide.e.c(6), com.bumptech.glide.e.c(6), this.backgroundPaint);
      String start = com.bumptech.glide.d_2.g(this.stage.getTimeRange().getStartTime().getSeconds() * 1000L);
      String end = com.bumptech.glide.d_2.g(this.stage.getTimeRange().getEndTime().getSeconds() * 1000L);
      // Seconds are scaled to milliseconds and then divided by 60000, which drops partial minutes:
      // start 3600 s and end 9000 s give 90 minutes, and 59.9 minutes give 59.
      int minutes = (int)((this.stage.getTimeRange().getEndTime().getSeconds() * 1000L
            - this.stage.getTimeRange().getStartTime().getSeconds() * 1000L) / 60000L);
      String duration;
      // 45 minutes uses the minutes-only format; 90 gives 1 hour and 30 minutes in the
      // hours-and-minutes format; 120 gives 2 hours with no remainder, so the hours-only format is
      // used.
      if (minutes < 60) {
         duration = String.format(this.getContext().getString(2131952782), Integer.valueOf(minutes));
      } else {
         int hours = minutes / 60;
         int restMinutes = minutes % 60;
         duration = restMinutes > 0
               ? String.format(this.getContext().getString(2131952780), Integer.valueOf(hours), Integer.valueOf(restMinutes))
               : String.format(this.getContext().getString(2131952781), Integer.valueOf(hours));
      }

      String range = TextHelper.concat3(start, "-", end);
      Paint.FontMetrics metrics = new Paint.FontMetrics();
      float centerX = (float)this.getWidth() / 2.0F;
      this.textPaint.setTextSize(com.bumptech.glide.e.c(14));
      this.textPaint.getFontMetrics(metrics);
      // Ascent is negative, so subtracting it puts the top of the text padding below the card's
      // top edge; with padding 16 and ascent -20 the baseline is 36.
      float durationBaseline = padding - metrics.ascent;
      int color = this.getColor();
      this.textPaint.setColor(color);
      this.textPaint.setTextAlign(Paint.Align.CENTER);
      canvas.drawText(duration, centerX, durationBaseline, this.textPaint);
      // Metrics are read again after the size change because ascent depends on text size.
      this.textPaint.setTextSize(com.bumptech.glide.e.c(12));
      this.textPaint.getFontMetrics(metrics);
      float rangeBaseline = durationBaseline - metrics.ascent + spacing;
      this.textPaint.setColor(this.getResources().getColor(2131099821));
      canvas.drawText(range, centerX, rangeBaseline, this.textPaint);
      // Puts back the LEFT alignment set in the constructor, since the same paint is reused on
      // every draw.
      this.textPaint.setTextAlign(Paint.Align.LEFT);
   }
}
