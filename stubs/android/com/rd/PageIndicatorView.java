// Stand-in for com.rd.PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry serves: a row of dots
// with one selected, drawn through app.view.CanvasView (the first commit's copy of the library's drawing part).
// Only what the app calls: setCount, setSelected (the selected dot slides over the animation duration) and
// setAnimationDuration.
package com.rd;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import app.view.CanvasView;
import model.Model;
import state.CanvasState;

public class PageIndicatorView extends View {
    private final CanvasView canvasView = new CanvasView();
    private ValueAnimator animator;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        canvasView.inflateAttributes(context, attrs);
    }

    public void setCount(int count) {
        CanvasState state = canvasView.getState();
        state.setCount(Math.max(count, 0));
        if (state.getSelectedPosition() >= state.getCount()) {
            state.setSelectedPosition(Math.max(state.getCount() - 1, 0));
        }
        canvasView.setModel(null);
        requestLayout();
        invalidate();
    }

    public void setSelected(int position) {
        CanvasState state = canvasView.getState();
        if (state.getCount() == 0) {
            return;
        }
        int target = Math.max(0, Math.min(position, state.getCount() - 1));
        int from = state.xOf(state.getSelectedPosition());
        state.setSelectedPosition(target);
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(from, state.xOf(target));
        animator.setDuration(state.getAnimationDuration());
        animator.addUpdateListener(a -> {
            canvasView.setModel(new Model((Integer) a.getAnimatedValue()));
            invalidate();
        });
        animator.start();
    }

    public void setAnimationDuration(long duration) {
        canvasView.getState().setAnimationDuration(duration);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Pair<Integer, Integer> size = canvasView.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size.first, size.second);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvasView.draw(canvas);
    }
}
