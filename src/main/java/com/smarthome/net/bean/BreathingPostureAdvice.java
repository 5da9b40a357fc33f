/*
 * Holds advice and an optional article for one report. Its display helpers return null for text
 * that is absent, disabled or blank, so a caller has only one value to test.
 */
package com.smarthome.net.bean;

import com.google.gson.annotations.SerializedName;

public class BreathingPostureAdvice {
    @SerializedName("report_uuid")
    public String reportUuid;

    @SerializedName("has_advice")
    public boolean hasAdvice;

    public String advice;

    @SerializedName("has_article")
    public boolean hasArticle;

    public Article article;

    public String displayAdvice() {
        if (!hasAdvice || advice == null) {
            return null;
        }
        // Trimming comes before the empty check, so "  " yields null while " tip " yields "tip".
        String value = advice.trim();
        return value.isEmpty() ? null : value;
    }

    /**
     * Unlike displayArticleUrl, this ignores hasArticle, so a title is returned whenever the
     * article has non-blank title text.
     */
    public String displayArticleTitle() {
        if (article == null || article.title == null) {
            return null;
        }
        String value = article.title.trim();
        return value.isEmpty() ? null : value;
    }

    public String displayArticleUrl() {
        if (!hasArticle || article == null || article.url == null) {
            return null;
        }
        String value = article.url.trim();
        return value.isEmpty() ? null : value;
    }

    public static class Article {
        public String title;
        public String url;
    }
}
