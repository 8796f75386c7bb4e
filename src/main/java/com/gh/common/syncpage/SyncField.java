package com.gh.common.syncpage;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an entity field whose value the sync-page machinery keeps in step across pages,
 * under the given sync names (e.g. "ARTICLE_VOTE").
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SyncField {
    String[] syncNames();
}
