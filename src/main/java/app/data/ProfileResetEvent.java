package app.data;

/**
 * Posted when the user's profile values are reset. No fields; the My tab clears its birthday and
 * gender on the event type alone.
 */
public class ProfileResetEvent {
}
