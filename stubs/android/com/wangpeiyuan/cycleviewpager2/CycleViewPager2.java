// Stand-in for com.wangpeiyuan.cycleviewpager2.CycleViewPager2 (library CycleViewPager2, not served by any
// registry), with only the members the app calls: a ViewPager2 in a FrameLayout whose pages loop and turn by
// themselves.
package com.wangpeiyuan.cycleviewpager2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The adapter handed to {@link #setAdapter} is shown with its last page before the first and its first page
 * after the last, so with two or more pages position 1 is the first real page; settling on either extra page
 * jumps to the real page it copies. While attached to a window the pager turns one page every
 * {@link #setAutoTurning} milliseconds (0: never), and stops while a finger is down.
 */
public class CycleViewPager2 extends FrameLayout {
    private final ViewPager2 viewPager2;
    private final LoopAdapter loopAdapter = new LoopAdapter();
    private RecyclerView.Adapter<?> adapter;
    private long autoTurningTime;
    private boolean turning;
    private Dots dots;

    private final RecyclerView.AdapterDataObserver forward = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            loopAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            loopAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            loopAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            loopAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            loopAdapter.notifyDataSetChanged();
        }
    };

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = loopAdapter.getItemCount();
            if (count > 1) {
                int current = viewPager2.getCurrentItem();
                if (current >= count - 1) {
                    viewPager2.setCurrentItem(1, false);
                    current = 1;
                }
                viewPager2.setCurrentItem(current + 1, true);
            }
            postDelayed(this, autoTurningTime);
        }
    };

    public CycleViewPager2(@NonNull Context context) {
        this(context, null);
    }

    public CycleViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CycleViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager2 = new ViewPager2(context);
        addView(viewPager2, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (dots != null) dots.select(loopAdapter.realPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) jumpOffCopies();
            }
        });
    }

    /** Settling on the copy before the first page or after the last one moves to the page it copies. */
    private void jumpOffCopies() {
        int count = loopAdapter.getItemCount();
        if (count <= 1) return;
        int current = viewPager2.getCurrentItem();
        if (current == 0) viewPager2.setCurrentItem(count - 2, false);
        else if (current == count - 1) viewPager2.setCurrentItem(1, false);
    }

    public void setAdapter(@Nullable RecyclerView.Adapter<?> adapter) {
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(forward);
        this.adapter = adapter;
        if (adapter != null) adapter.registerAdapterDataObserver(forward);
        viewPager2.setAdapter(adapter == null ? null : loopAdapter);
        if (loopAdapter.getItemCount() > 1) viewPager2.setCurrentItem(1, false);
    }

    /** The adapter given to {@link #setAdapter}; its notifications reach the looping pages. */
    @Nullable
    public RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager2.setCurrentItem(item, smoothScroll);
    }

    /** The position among the looping pages (1 is the first real page when there are two or more). */
    public int getCurrentItem() {
        return viewPager2.getCurrentItem();
    }

    /** Callbacks get the positions among the looping pages, as getCurrentItem does. */
    public void registerOnPageChangeCallback(@NonNull ViewPager2.OnPageChangeCallback callback) {
        viewPager2.registerOnPageChangeCallback(callback);
    }

    public void setAutoTurning(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        stopTurning();
        startTurning();
    }

    /** Round dots under the pages, one a real page; alignment 0 left, 1 centre, 2 right. */
    void setDots(float radius, int selectedColor, int unselectedColor, float dotsPadding,
                 int leftMargin, int bottomMargin, int rightMargin, int alignment) {
        if (dots != null) removeView(dots);
        dots = new Dots(getContext(), radius, selectedColor, unselectedColor, dotsPadding);
        int horizontal = alignment == 0 ? android.view.Gravity.START
                : alignment == 2 ? android.view.Gravity.END : android.view.Gravity.CENTER_HORIZONTAL;
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM | horizontal);
        lp.setMargins(leftMargin, 0, rightMargin, bottomMargin);
        addView(dots, lp);
        dots.select(loopAdapter.realPosition(viewPager2.getCurrentItem()));
    }

    private void startTurning() {
        if (!turning && autoTurningTime > 0 && isAttachedToWindow()) {
            turning = true;
            postDelayed(turn, autoTurningTime);
        }
    }

    private void stopTurning() {
        turning = false;
        removeCallbacks(turn);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) stopTurning();
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) startTurning();
        return super.dispatchTouchEvent(ev);
    }

    /** The caller's adapter with a copy of its last page in front and of its first page behind. */
    private final class LoopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int realCount() {
            return adapter == null ? 0 : adapter.getItemCount();
        }

        int realPosition(int position) {
            int n = realCount();
            if (n <= 1) return position;
            if (position == 0) return n - 1;
            if (position == n + 1) return 0;
            return position - 1;
        }

        @Override
        public int getItemCount() {
            int n = realCount();
            return n > 1 ? n + 2 : n;
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(realPosition(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, viewType);
            // ViewPager2 takes only pages that fill it.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return holder;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((RecyclerView.Adapter) adapter).onBindViewHolder(holder, realPosition(position));
        }
    }

    /** The dots drawn under the pages. */
    private final class Dots extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float radius;
        private final int selectedColor;
        private final int unselectedColor;
        private final float padding;
        private int selected;

        Dots(Context context, float radius, int selectedColor, int unselectedColor, float padding) {
            super(context);
            this.radius = radius;
            this.selectedColor = selectedColor;
            this.unselectedColor = unselectedColor;
            this.padding = padding;
        }

        void select(int position) {
            selected = position;
            requestLayout();
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int n = loopAdapter.realCount();
            int width = (int) Math.ceil(n * 2 * radius + Math.max(0, n - 1) * padding);
            setMeasuredDimension(width, (int) Math.ceil(2 * radius));
        }

        @Override
        protected void onDraw(@NonNull Canvas canvas) {
            int n = loopAdapter.realCount();
            for (int i = 0; i < n; i++) {
                paint.setColor(i == selected ? selectedColor : unselectedColor);
                canvas.drawCircle(radius + i * (2 * radius + padding), radius, radius, paint);
            }
        }
    }
}
