/*
 * Wraps a drawable as a Glide resource that hands out copies and prepares bitmaps before their
 * first draw. When the drawable has a constant state, get() returns a new Drawable built from it,
 * so per-instance state such as bounds isn't shared; otherwise it returns the held instance.
 */
package app.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
    protected final T drawable;

    public DrawableResource(T drawable) {
        // Rejects a null drawable at construction, so drawable is never null in get() or
        // initialize().
        this.drawable = (T) Preconditions.checkNotNull(drawable);
    }

    @Override
    public void initialize() {
        // Warm up the backing bitmap before it is drawn
        Drawable drawable = this.drawable;
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }

    @Override
    public final T get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            return drawable;
        } else {
            return (T) constantState.newDrawable();
        }
    }
}
