/*
 * Lists the feature entitlements that a membership can grant, as a plain enum with no behavior.
 */
package com.smarthome.membership.model;

public enum MembershipEntitlement {
    SLEEP_STAGE_DETAILS,
    BREATH_SCORE_DETAILS,
    AROUSAL_ANALYSIS,
    SNORE_DETECTION,
    SLEEP_POSTURE_GUIDANCE,
    LONG_TERM_TREND,
    SLEEPAL_AI,
    RELAX_CONTENT,
    HEALTH_SYNC
}
