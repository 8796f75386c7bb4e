/*
 * Records the outcome of a share: the method used, the shared content and a result string, all
 * mutable and non-null. The nested Content holds the URL, title and summary of what was shared.
 * @Keep tells the Android shrinker to keep this class and its members, so they are not removed or
 * renamed when the app is shrunk.
 */
package com.gh.gamecenter.common.entity;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public final class ShareResultEntity {
    @NotNull
    private String method;

    @NotNull
    private Content content;

    @NotNull
    private String result;

    /**
     * Content has no defaults, so each of its three strings must be given when it is constructed.
     */
    public static final class Content {
        @NotNull
        private String url;

        @NotNull
        private String title;

        @NotNull
        private String summary;

        public Content(@NotNull String url, @NotNull String title, @NotNull String summary) {
            this.url = url;
            this.title = title;
            this.summary = summary;
        }

        @NotNull
        public final String getSummary() {
            return this.summary;
        }

        @NotNull
        public final String getTitle() {
            return this.title;
        }

        @NotNull
        public final String getUrl() {
            return this.url;
        }

        public final void setSummary(@NotNull String summary) {
            this.summary = summary;
        }

        public final void setTitle(@NotNull String title) {
            this.title = title;
        }

        public final void setUrl(@NotNull String url) {
            this.url = url;
        }
    }

    /**
     * The parameter order is content, method, result, which differs from the field order. There
     * are no defaults and no no-argument constructor, so callers must pass all three values.
     */
    public ShareResultEntity(@NotNull Content content, @NotNull String method, @NotNull String result) {
        this.content = content;
        this.method = method;
        this.result = result;
    }

    @NotNull
    public final Content getContent() {
        return this.content;
    }

    @NotNull
    public final String getMethod() {
        return this.method;
    }

    @NotNull
    public final String getResult() {
        return this.result;
    }

    public final void setContent(@NotNull Content content) {
        this.content = content;
    }

    public final void setMethod(@NotNull String method) {
        this.method = method;
    }

    public final void setResult(@NotNull String result) {
        this.result = result;
    }

}
