/*
 * Converts float pixel sizes to the ints GridDividerDecoration takes, with the colour fixed at 0.
 */
package com.app.widget.decoration;

/**
 * Uncoloured grid gaps: (column gap, row gap, outer left/right edge, outer top/bottom edge), in
 * pixels; see {@link GridDividerDecoration}.
 */
public class GridSpacingDecoration extends GridDividerDecoration {

    public GridSpacingDecoration(float horizontalSpacing, float verticalSpacing, float horizontalEdge,
                                 float verticalEdge) {
        // Math.round rounds half up: 2.5f gives 3, 2.4f gives 2 and -2.5f gives -2.
        super(0, Math.round(horizontalSpacing), Math.round(verticalSpacing), Math.round(horizontalEdge),
                Math.round(verticalEdge));
    }
}
