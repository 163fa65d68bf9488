// Stand-in for com.rd.draw.controller.MeasureController of the PageIndicatorView library
// (com.romandanylyk:pageindicatorview), which no registry serves: the size the dots of a CanvasState need.
package render;

import android.util.Pair;
import android.view.View;

import state.CanvasState;

public class Measurer {

    public Pair<Integer, Integer> measure(CanvasState state, int widthMeasureSpec, int heightMeasureSpec) {
        int count = state.getCount();
        int diameter = 2 * state.getRadius();
        int width = count > 0 ? count * diameter + (count - 1) * state.getPadding() : 0;
        return new Pair<>(resolve(width, widthMeasureSpec), resolve(diameter, heightMeasureSpec));
    }

    private static int resolve(int desired, int spec) {
        int size = View.MeasureSpec.getSize(spec);
        switch (View.MeasureSpec.getMode(spec)) {
            case View.MeasureSpec.EXACTLY:
                return size;
            case View.MeasureSpec.AT_MOST:
                return Math.min(desired, size);
            default:
                return desired;
        }
    }
}
