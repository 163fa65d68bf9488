/*
 * Blends surfaceColor into colors that match the theme's elevation overlay color, using an alpha
 * that grows with elevation. The constructor reads the theme once: the enabled flag, the surface
 * and overlay colors (0 when absent) and the display density. applyOverlay changes a color only
 * when overlays are enabled and the color's opaque RGB equals overlayColor; otherwise it returns
 * the input unchanged.
 */
package app.ui.color;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.R;

public class OverlayColorComputer {

    private final boolean enabled;
    private final int surfaceColor;
    private final int overlayColor;
    private final float displayDensity;

    public OverlayColorComputer(Context context) {
        this.enabled = com.google.android.material.resources.MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.surfaceColor = com.google.android.material.color.MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.overlayColor = com.google.android.material.color.MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    private boolean isOverlayColor(int color) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, 255) == overlayColor;
    }

    public float calculateOverlayAlpha(float elevation) {
        // Elevation is divided by density, then alpha = (4.5 * ln(1 + that) + 2) / 100, capped at
        // 1; for elevation 8 at density 2 this gives ln 5 ≈ 1.61 and alpha ≈ 0.092. A zero or
        // negative elevation or density gives 0.
        return (displayDensity <= 0
                || elevation <= 0) ? 0 : Math.min(((4.5f * (float) Math.log1p(elevation / displayDensity)) + 2f) / 100f, 1f);
    }

    public int compositeOverlay(int color, float elevation) {
        float alpha = calculateOverlayAlpha(elevation);
        int colorAlpha = Color.alpha(color);
        // The color is layered while opaque, with surfaceColor on top at the computed alpha, and
        // its original alpha is restored afterwards.
        int colorRgb = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 255);
        int overlaidColor = com.google.android.material.color.MaterialColors.layer(colorRgb, surfaceColor, alpha);
        return androidx.core.graphics.ColorUtils.setAlphaComponent(overlaidColor, colorAlpha);
    }

    public int applyOverlay(int color, float elevation) {
        return enabled && isOverlayColor(color) ? compositeOverlay(color, elevation) : color;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
