/*
 * Page transformer that shrinks a page as its position moves away from 0, scaling about pivots at
 * the view's centre. ScaleBuilder sets the smallest scale and works out the range so that position
 * 0 maps to full size.
 */
package e.app.ui;

import android.view.View;

import androidx.annotation.FloatRange;

import com.ralretia.libgocross.utils.Pivot;

public class ScaleTransformer implements PageTransformer {
    public Pivot xPivot = Pivot.X.CENTER.create();
    public Pivot yPivot = Pivot.Y.CENTER.create();
    public float minScale = 0.8f;
    public float scaleRange = 0.2f;

    @Override
    public void transformPage(View view, float position) {

        // The pivots are applied before scaling so the page shrinks about its centre.
        xPivot.applyTo(view);
        yPivot.applyTo(view);

        // With the defaults, position 0 gives 0.8 + 0.2 × 1 = 1.0, ±0.5 gives 0.9 and ±1 gives
        // 0.8. Nothing clamps the position, so ±2 gives 0.6.
        float scale = minScale + scaleRange * (1 - Math.abs(position));

        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    public static class ScaleBuilder {
        public ScaleTransformer transformer;
        public float maxScale;

        public ScaleBuilder() {
            transformer = new ScaleTransformer();
            maxScale = 1.0f;
        }

        public ScaleBuilder setMinScale(@FloatRange(from = 0.01) float minScale) {
            this.transformer.minScale = minScale;
            return this;
        }

        public ScaleTransformer build() {
            // maxScale is always 1.0 here, so minScale 0.7 gives a range of 0.3. Each build call
            // returns the same transformer instance.
            transformer.scaleRange = this.maxScale - transformer.minScale;
            return transformer;
        }
    }
}
