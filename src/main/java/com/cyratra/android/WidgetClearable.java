/*
 * Contract for widgets that BaseWidgetPage.clearAllWidgets releases through clear().
 */
package com.cyratra.android;

public interface WidgetClearable {
    void clear();
}
