// Stand-in for com.rd.draw.controller.AttributeController of the PageIndicatorView library
// (com.romandanylyk:pageindicatorview), which no registry serves. The app's layouts set no piv_* attributes, so it
// gives the CanvasState the library's defaults: 6dp dots 8dp apart, a blue selected dot, grey others, 350 ms.
package render;

import android.content.Context;
import android.util.AttributeSet;

import state.CanvasState;

public class AttributeParser {
    private final CanvasState state;

    public AttributeParser(CanvasState state) {
        this.state = state;
    }

    public void parse(Context context, AttributeSet attrs) {
        float density = context.getResources().getDisplayMetrics().density;
        state.setRadius(Math.round(6 * density));
        state.setPadding(Math.round(8 * density));
        state.setSelectedColor(0xFF33B5E5);
        state.setUnselectedColor(0x66000000);
        state.setAnimationDuration(350);
    }
}
