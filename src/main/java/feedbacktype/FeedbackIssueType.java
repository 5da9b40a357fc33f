package feedbacktype;

import com.welvetra.recall.android.R;

/**
 * The issue categories offered on the feedback pick screen, in the order shown there. code is
 * what the feedback request sends in issue_type_codes; nameRes titles the feedback form.
 */
public enum FeedbackIssueType {
    SLEEP_REPORT(1, R.string.feedback_type_sleep_report),
    ENV_DATA(2, R.string.feedback_type_env_data),
    DEVICE_BINDING(3, R.string.feedback_type_device_binding),
    SMART_SENSING(4, R.string.feedback_type_smart_sensing),
    AUTO_SLEEP_AID(5, R.string.feedback_type_auto_sleep_aid),
    ALARM(6, R.string.feedback_type_alarm),
    SUGGESTION(7, R.string.feedback_type_suggestion);

    private final int code;
    private final int nameRes;

    FeedbackIssueType(int code, int nameRes) {
        this.code = code;
        this.nameRes = nameRes;
    }

    public int getCode() {
        return code;
    }

    public int getNameRes() {
        return nameRes;
    }
}
