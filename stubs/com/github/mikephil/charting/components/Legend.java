// Stand-in for the chart library (MPAndroidChart, not served by any registry): the legend, which
// keeps only whether it is shown.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
