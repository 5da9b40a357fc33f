/*
 * Opens the ambient sound player for a fixed sound id picked by kind; each tile gets its own
 * instance, and the id string goes unchanged to the fragment's openPlayer.
 */
package app.sleep.callbacks;

import android.view.View;

import com.smarthome.sleep.SleepAmbientSoundFragment;

/** Opens the player for the sound selected by kind. */
public final class SoundSelectClickListener implements View.OnClickListener {
    public final SleepAmbientSoundFragment fragment;
    public final int kind;

    public SoundSelectClickListener(SleepAmbientSoundFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Kinds 0 to 6 name seven sounds; 7 and any other value, negatives included, open
        // birdsongs2.
        switch (kind) {
            case 0: {
                fragment.openPlayer("white_noise");
                break;
            }
            case 1: {
                fragment.openPlayer("water");
                break;
            }
            case 2: {
                fragment.openPlayer("campfire");
                break;
            }
            case 3: {
                fragment.openPlayer("pink_noise");
                break;
            }
            case 4: {
                fragment.openPlayer("brown_noise");
                break;
            }
            case 5: {
                fragment.openPlayer("thunderstorm");
                break;
            }
            case 6: {
                fragment.openPlayer("rain");
                break;
            }
            default: {
                fragment.openPlayer("birdsongs2");
                break;
            }
        }
    }
}
