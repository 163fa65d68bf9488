// Stand-in for com.wangpeiyuan.cycleviewpager2.CycleViewPager2Helper (library CycleViewPager2, not served by any
// registry), with only the members the app calls: collects a pager's adapter, dots and turning time and applies
// them in build().
package com.wangpeiyuan.cycleviewpager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CycleViewPager2Helper {
    private final CycleViewPager2 cycleViewPager2;
    private RecyclerView.Adapter<?> adapter;
    private boolean withDots;
    private float dotsRadius;
    private int selectedColor;
    private int unselectedColor;
    private float dotsPadding;
    private int leftMargin;
    private int bottomMargin;
    private int rightMargin;
    private int alignment;
    private long autoTurningTime;

    public CycleViewPager2Helper(@NonNull CycleViewPager2 cycleViewPager2) {
        this.cycleViewPager2 = cycleViewPager2;
    }

    public CycleViewPager2Helper setAdapter(@Nullable RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        return this;
    }

    /** Dots of the given radius and colours, dotsPadding apart; alignment 0 left, 1 centre, 2 right. */
    public CycleViewPager2Helper setDotsIndicator(float dotsRadius, int selectedColor, int unselectedColor,
                                                  float dotsPadding, int leftMargin, int bottomMargin,
                                                  int rightMargin, int alignment) {
        this.withDots = true;
        this.dotsRadius = dotsRadius;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.dotsPadding = dotsPadding;
        this.leftMargin = leftMargin;
        this.bottomMargin = bottomMargin;
        this.rightMargin = rightMargin;
        this.alignment = alignment;
        return this;
    }

    /** Milliseconds between automatic turns. */
    public CycleViewPager2Helper setAutoTurning(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        return this;
    }

    public CycleViewPager2 build() {
        cycleViewPager2.setAdapter(adapter);
        if (withDots) {
            cycleViewPager2.setDots(dotsRadius, selectedColor, unselectedColor, dotsPadding,
                    leftMargin, bottomMargin, rightMargin, alignment);
        }
        cycleViewPager2.setAutoTurning(autoTurningTime);
        return cycleViewPager2;
    }
}
