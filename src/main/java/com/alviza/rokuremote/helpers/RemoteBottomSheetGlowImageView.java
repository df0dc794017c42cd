/*
 * Image view that paints a radial glow over its image, with lightColor at the center fading to
 * darkColor, drawn across the full view rectangle. The gradient depends on the view size, so it is
 * built after layout and rebuilt on each layout change. Drawing of the glow is skipped until the
 * gradient exists.
 */
package com.alviza.rokuremote.helpers;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class RemoteBottomSheetGlowImageView extends AppCompatImageView {
    public final RectF bounds = new RectF();
    public final Paint fillPaint = new Paint();
    public RadialGradient gradient;
    public boolean gradientReady;

    public RemoteBottomSheetGlowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Build the gradient now if already laid out, otherwise once the next layout pass is done
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested()) {
            setupGradient();
        } else {
            // The listener stays registered, so each later layout change rebuilds the gradient at
            // the new size.
            addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> setupGradient());
        }
    }

    public final void setupGradient() {
        final float bottom = getHeight();
        final float width = getWidth();
        final float height = getHeight();
        final int darkColor = Color.parseColor("#2c2c2e");
        final int lightColor = Color.parseColor("#66995DF6");
        // The center sits at the horizontal middle, 20% of the height above the top edge, with a
        // radius of 30% of the height. For example, a height of 200 gives center y -40 and radius
        // 60, so the glow reaches down only to y 20 and CLAMP fills the rest with darkColor. The
        // height must be nonzero, because RadialGradient rejects a zero radius.
        gradient = new RadialGradient(width / 2f, height * -0.2f, height * 0.3f, lightColor, darkColor, Shader.TileMode.CLAMP);
        bounds.set(0f, 0f, getWidth(), bottom);
        fillPaint.setShader(gradient);
        gradientReady = true;
        invalidate();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Until gradientReady is set, only the image is drawn.
        if (!gradientReady || canvas == null) return;
        canvas.save();
        canvas.drawRect(bounds, fillPaint);
        canvas.restore();
    }

    /**
     * Sets gradientReady and requests a redraw. Before the first layout the bounds are still
     * empty, so the rectangle covers nothing.
     */
    public void setDrawHeight(final float height) {
        gradientReady = true;
        invalidate();
    }
}
