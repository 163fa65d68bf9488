// Stand-in for com.rd.draw.controller.DrawController of the PageIndicatorView library
// (com.romandanylyk:pageindicatorview), which no registry serves: draws the dots of a CanvasState and finds the dot
// a touch lands on.
package render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import model.Model;
import state.CanvasState;

public class Renderer {

    /** Told which dot was tapped. */
    public interface Listener {
        void onIndicatorClicked(int position);
    }

    private final CanvasState state;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Model model;
    private Listener listener;

    public Renderer(CanvasState state) {
        this.state = state;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setModel(Model model) {
        this.model = model;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Draws each dot as a plain filled circle, then the selected dot over it at the model's x;
     * unlike the library's DrawController, this stub draws no per-animation-type shapes such as
     * worm or scale.
     */
    public void draw(Canvas canvas) {
        int radius = state.getRadius();
        paint.setColor(state.getUnselectedColor());
        for (int i = 0; i < state.getCount(); i++) {
            canvas.drawCircle(state.xOf(i), radius, radius, paint);
        }
        if (state.getCount() > 0) {
            int x = model != null ? model.getCoordinate() : state.xOf(state.getSelectedPosition());
            paint.setColor(state.getSelectedColor());
            canvas.drawCircle(x, radius, radius, paint);
        }
    }

    public void handleTouch(MotionEvent event) {
        if (event == null || listener == null || event.getAction() != MotionEvent.ACTION_UP) {
            return;
        }
        int radius = state.getRadius();
        for (int i = 0; i < state.getCount(); i++) {
            int left = state.xOf(i) - radius - state.getPadding() / 2;
            int right = state.xOf(i) + radius + state.getPadding() / 2;
            if (event.getX() >= left && event.getX() <= right) {
                listener.onIndicatorClicked(i);
                return;
            }
        }
    }
}
