// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (library not served here).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
