package app.cards;

import android.view.View;

import com.smarthome.event.ClearHomeHighlightsEvent;
import com.smarthome.membership.MembershipActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Clicks on the locked report cards. Kinds 0 (snore card unlock), 2 (stage card unlock) and 3
 * (locked stage card) open the membership screen; kind 1 is the unlocked stage card, whose click
 * clears the home charts' highlights as the other cards' bodies do (SectionClickListener).
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;

    public ClickAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                EventBus.getDefault().post(new ClearHomeHighlightsEvent());
                return;
            default:
                MembershipActivity.start(view.getContext());
        }
    }
}
