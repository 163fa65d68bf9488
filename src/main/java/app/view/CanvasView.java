/*
 * Acts as a facade that forwards drawing, touch, measuring, listener, model and attribute calls to
 * a renderer, a measurer and an attribute parser. The renderer and the parser are built with the
 * same CanvasState instance, so attributes parsed into it are what the renderer works from. The
 * measurer receives that state as an argument on each measure call.
 */
package app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import render.AttributeParser;
import render.Measurer;
import render.Renderer;
import state.CanvasState;
import model.Model;

public class CanvasView {
    private CanvasState state;
    private Renderer renderer;
    private Measurer measurer;
    private AttributeParser attributes;

    public CanvasView() {
      state = new CanvasState();
        renderer = new Renderer(state);
        measurer = new Measurer();
        attributes = new AttributeParser(state);
    }

    public void draw( Canvas canvas) {
        renderer.draw(canvas);
    }

    public CanvasState getState() {
        if (state == null) {
            state = new CanvasState();
        }
        return state;
    }

    public void inflateAttributes( Context context,  AttributeSet attrs) {
        attributes.parse(context, attrs);
    }

    /**
     * Returns whatever pair the measurer computes from the shared state and the two Android
     * measure specs.
     */
    public Pair<Integer, Integer> measure(int widthMeasureSpec, int heightMeasureSpec) {
        return measurer.measure(state, widthMeasureSpec, heightMeasureSpec);
    }

    public void setListener(Renderer.Listener listener) {
        renderer.setListener(listener);
    }

    public void handleTouch( MotionEvent event) {
        renderer.handleTouch(event);
    }
    public void setModel(Model subscribeResult) {

        renderer.setModel(subscribeResult);
    }
}
