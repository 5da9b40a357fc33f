/*
 * Carries a feedback source, an optional issue type and a report id across Android components as a
 * Parcelable. writeToParcel writes three strings in order (source name, scope name or null,
 * reportId), and the Parcel constructor reads them back in that same order, so the two must change
 * together.
 */
package com.smarthome.feedback.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.health.response.HealthResponseCreator;

import feedbacktype.FeedbackIssueType;
import feedbacktype.FeedbackSource;

public class FeedbackContext implements Parcelable {

    public final FeedbackSource source;
    public final FeedbackIssueType scope;
    public final String reportId;

    public FeedbackContext(FeedbackSource source, FeedbackIssueType scope, String reportId) {
        this.source = source;
        this.scope = scope;
        this.reportId = reportId;
    }

    public FeedbackContext(Parcel in) {
        source = FeedbackSource.valueOf(in.readString());
        String scopeName = in.readString();
        // A null scope round-trips as a null string, but source has no such branch and must be
        // non-null when written.
        scope = scopeName == null ? null : FeedbackIssueType.valueOf(scopeName);
        reportId = in.readString();
    }

    public static final Creator<FeedbackContext> CREATOR = (Creator) new HealthResponseCreator(7);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(source.name());
        dest.writeString(scope == null ? null : scope.name());
        dest.writeString(reportId);
    }
}
