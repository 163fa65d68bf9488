// Stand-in for com.rd.animation.data.Value of the PageIndicatorView library (com.romandanylyk:pageindicatorview),
// which no registry serves: one frame of the selection animation, handed to app.view.CanvasView.setModel.
package model;

public class Model {
    private final int coordinate;

    /** coordinate: centre x of the selected dot in this frame. */
    public Model(int coordinate) {
        this.coordinate = coordinate;
    }

    public int getCoordinate() { return coordinate; }
}
