package com.smarthome.widget;

/**
 * The 1x1 light widget (res/xml/light_widget_1x1_info.xml).
 */
public class LightWidget1x1Provider extends LightWidgetProvider {
}
