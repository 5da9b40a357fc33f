package com.smarthome.widget;

/**
 * The 2x2 light widget (res/xml/light_widget_2x2_info.xml).
 */
public class LightWidget2x2Provider extends LightWidgetProvider {
}
