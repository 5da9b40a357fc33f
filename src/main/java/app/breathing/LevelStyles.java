/*
 * Turns a Priority into a colour, a text and an icon resource, and turns a downInNum score into a
 * ring fraction or a progress value; two threshold methods pick colours from a percentage or a
 * score. Resources are looked up again on every call.
 */
package app.breathing;

import android.content.res.Resources;

import com.smarthome.R;

/** Icons, colours and texts for levels, and colours and fractions for scores. */
public abstract class LevelStyles {

    // ----- shared resources & helpers -----
    private static Resources res() {
        return com.bumptech.glide.d_2.a.getResources();
    }

    /**
     * HIGH and LOW share the uncomfortable colour, and every other Priority gets the not-benign
     * colour; a null level throws NullPointerException at the switch.
     */
    public static int getLevelColor(Priority l) {
        switch (l) {
            case HIGH:
                return res().getColor(R.color.color_uncomfortable);
            case LOW:
                return res().getColor(R.color.color_uncomfortable);
            default:
                return res().getColor(R.color.color_not_benign);
        }
    }

    public static String getLevelText(Priority l) {
        switch (l) {
            case HIGH:
                return res().getString(R.string.SNORE_LEVEL_HIGH);
            case LOW:
                return res().getString(R.string.SNORE_LEVEL_LOW);
            default:
                return res().getString(R.string.SNORE_LEVEL_NO_SNORE);
        }
    }

    public static int getIconRes(Priority l) {
        switch (l) {
            case HIGH:
                return R.drawable.snoreicon5;
            case LOW:
                return R.drawable.snoreicon5;
            default:
                return R.drawable.snoreicon6;
        }
    }

    /**
     * Worked values: 30 gives 0.50; 70 gives t = 20 / 40 = 0.5, so 0.5 * 0.5 + 0.5 = 0.75; 89
     * gives 0.9875; 90 and above give 1.
     */
    public static float toFraction(int downInNum) {
        // <0: 0.00; 0~50: 0.50; 51~89: 0.50->1.00; 90+: 1.00.
        if (downInNum < 0) return 0f;
        if (downInNum <= 50) return 0.50f;
        if (downInNum < 90) {
            double t = (downInNum - 50) / 40.0;
            return (float) (t * 0.5 + 0.5);
        }
        return 1f;
    }

    /**
     * Worked values: 45 gives 0.5, -10 clamps to 0, and 120 clamps to 1; unlike toFraction, there
     * is no 0.5 floor.
     */
    public static float toProgress(int downInNum) {
        // Share of 90, clamped to [0, 1].
        double x = downInNum / 90.0;
        return (float) Math.max(0.0, Math.min(1.0, x));
    }

    public static int getPercentColor(float pct) {
        // 75 itself already counts as green, so 74.9 is yellow and 75 is green.
        if (pct >= 75f) {
            return res().getColor(R.color.color_green_level);
        } else {
            return res().getColor(R.color.color_yellow_level);
        }
    }

    public static int getScoreColor(float score) {
        // The cut is inclusive: a score of exactly 70 takes the good colour.
        if (score >= 70f) {
            return res().getColor(R.color.sleep_breathing_score_good);
        } else {
            return res().getColor(R.color.sleep_breathing_score_bad);
        }
    }
}
