/*
 * Common contract for turning one content argument into an HTML fragment.
 */
package com.qualeno.main.model.factory;

import com.qualeno.main.model.news.child.ContentArgsEntity;

public interface IHtmlFormat {
    String format(ContentArgsEntity contentArgsEntity);
}
