/*
 * Two UI steps for the manage user data screen, chosen by type.
 */
package app.tasks;

import android.animation.Animator;
import android.content.Intent;
import android.view.View;

import com.smarthome.main.MainActivity;
import com.smarthome.my.ManageUserDataActivity;

public final class ManageDataRunnable implements Runnable {
    public final int type;
    public final ManageUserDataActivity activity;

    public ManageDataRunnable(ManageUserDataActivity manageUserDataActivity, int type) {
        this.type = type;
        this.activity = manageUserDataActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ManageUserDataActivity manageUserDataActivity = this.activity;
        switch (this.type) {
            case 0:
                // Type 0 returns to MainActivity. CLEAR_TOP finishes any activities above an
                // existing MainActivity in the task, then this screen fades out and finishes.
                Intent intent = new Intent(manageUserDataActivity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                manageUserDataActivity.startActivity(intent);
                manageUserDataActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                manageUserDataActivity.finish();
                return;
            default:
                // Other types leave the loading state: isLoading is cleared, the overlay is
                // hidden, and spinAnimator is cancelled if one was created.
                manageUserDataActivity.isLoading = false;
                manageUserDataActivity.loadingOverlay.setVisibility(View.GONE);
                Animator animator = manageUserDataActivity.spinAnimator;
                if (animator != null) {
                    animator.cancel();
                }
                return;
        }
    }
}
