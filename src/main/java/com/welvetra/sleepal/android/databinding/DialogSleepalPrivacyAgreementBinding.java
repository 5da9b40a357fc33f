/*
 * Declares an empty final class with no members, state or behavior.
 */
package com.welvetra.sleepal.android.databinding;

public final class DialogSleepalPrivacyAgreementBinding {
}
