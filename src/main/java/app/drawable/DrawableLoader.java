/*
 * Loads a drawable by resource id, first through AppCompatResources under an optional theme, and
 * otherwise through ResourcesCompat with a theme. Both public methods go through loadDrawable. It
 * tries the AppCompat path while the shared static flag allows it and falls back on a missing
 * class or a not-found resource. The flag is process-wide, and once a NoClassDefFoundError clears
 * it, it stays cleared, so later calls go straight to ResourcesCompat.
 */
package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.view.ContextThemeWrapper;

public final class DrawableLoader {
    /**
     * Starts true; volatile so a clear on one thread is seen by the others.
     */
    private static volatile boolean canUseFrameworkDrawable = true;

    public static Drawable getDrawable(Context context, int drawable, Resources.Theme theme) {
        // Passes the same context twice, so the package names always match and any
        // IllegalStateException is rethrown.
        return loadDrawable(context, context, drawable, theme);
    }

    public static Drawable getDrawableWithContext(Context applicationContext,
                                                  Context resourceContext,
                                                  int drawable) {
        // A null theme makes the fallback use resourceContext's own theme.
        return loadDrawable(applicationContext, resourceContext, drawable, null);
    }

    private static Drawable loadDrawable(Context applicationContext,
                                         Context resourceContext,
                                         int drawable, Resources.Theme theme) {
        try {
            if (canUseFrameworkDrawable) {
                return loadAppCompatDrawable(resourceContext, drawable, theme);
            }
        } catch (NoClassDefFoundError e) {
            // The themed loader is unavailable; use the resources path from now on.
            canUseFrameworkDrawable = false;
        } catch (IllegalStateException e) {
            // For a context of another package, load the drawable through that context instead.
            if (!applicationContext.getPackageName().equals(resourceContext.getPackageName())) {
                return ContextCompat.getDrawable(resourceContext, drawable);
            }
            // Otherwise we'll rethrow the exception...
            throw e;
        } catch (Resources.NotFoundException e) {
            // Skip and load framework one
        }
        // Reached when the flag was already false, or after a NoClassDefFoundError or
        // Resources.NotFoundException; a NotFoundException thrown here goes to the caller.
        return loadFrameworkDrawable(resourceContext, drawable, theme == null ? resourceContext.getTheme() : theme);
    }

    private static Drawable loadFrameworkDrawable(final Context context, int id,
                                                  final Resources.Theme theme) {
        final Resources resources = context.getResources();
        return ResourcesCompat.getDrawable(resources, id, theme);

    }

    private static Drawable loadAppCompatDrawable(final Context context, int drawable, final Resources.Theme theme) {
        // Wrap the context so the given theme applies while loading
        return AppCompatResources.getDrawable(theme != null ? new ContextThemeWrapper(context, theme) : context, drawable);
    }

}
