// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend (library not served here).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
