package feedbacktype;

/**
 * Where the feedback screens were opened from: the My tab's settings, or a failed pairing.
 */
public enum FeedbackSource {
    SETTINGS,
    PAIRING_FAILURE
}
