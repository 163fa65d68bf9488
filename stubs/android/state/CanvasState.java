// Stand-in for com.rd.draw.data.Indicator of the PageIndicatorView library (com.romandanylyk:pageindicatorview),
// which no registry serves: the indicator's settings that app.view.CanvasView (the first commit's copy of the
// library's DrawManager) shares between its renderer, measurer and attribute parser.
package state;

public class CanvasState {
    private int count;
    private int selectedPosition;
    private int radius;
    private int padding;
    private int selectedColor;
    private int unselectedColor;
    private long animationDuration;

    public int getCount() { return count; }

    public void setCount(int count) { this.count = count; }

    public int getSelectedPosition() { return selectedPosition; }

    public void setSelectedPosition(int selectedPosition) { this.selectedPosition = selectedPosition; }

    public int getRadius() { return radius; }

    public void setRadius(int radius) { this.radius = radius; }

    public int getPadding() { return padding; }

    public void setPadding(int padding) { this.padding = padding; }

    public int getSelectedColor() { return selectedColor; }

    public void setSelectedColor(int selectedColor) { this.selectedColor = selectedColor; }

    public int getUnselectedColor() { return unselectedColor; }

    public void setUnselectedColor(int unselectedColor) { this.unselectedColor = unselectedColor; }

    public long getAnimationDuration() { return animationDuration; }

    public void setAnimationDuration(long animationDuration) { this.animationDuration = animationDuration; }

    /** Centre x of the dot at position, from the left edge of the drawing area. */
    public int xOf(int position) {
        return radius + position * (2 * radius + padding);
    }
}
