// Stand-in for Spotlight (com.takusemba:spotlight, not on Maven Central): dims the activity, cuts the target's
// shape out at its anchor and shows the target's overlay view, until finish().
package com.takusemba.spotlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.List;

public class Spotlight {
    private static final int DIM_COLOR = 0xB8000000;
    private final ViewGroup container;
    private final List<Target> targets;
    private SpotlightView view;

    Spotlight(ViewGroup container, List<Target> targets) {
        this.container = container;
        this.targets = targets;
    }

    public void start() {
        if (view != null || targets.isEmpty()) {
            return;
        }
        // Only the first target is shown, and nothing moves on to the others; the library's
        // Spotlight steps through every target with next() and fades in.
        view = new SpotlightView(container.getContext(), targets.get(0));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void finish() {
        if (view != null) {
            container.removeView(view);
            view = null;
        }
    }

    public static class Builder {
        private final Activity activity;
        private List<Target> targets = Arrays.asList();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTargets(Target... targets) {
            this.targets = Arrays.asList(targets);
            return this;
        }

        public Spotlight build() {
            return new Spotlight((ViewGroup) activity.getWindow().getDecorView(), targets);
        }
    }

    static class SpotlightView extends FrameLayout {
        private final Target target;
        private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        SpotlightView(Context context, Target target) {
            super(context);
            this.target = target;
            setWillNotDraw(false);
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
            holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setClickable(true);
            if (target.overlay != null) {
                if (target.overlay.getParent() instanceof ViewGroup) {
                    ((ViewGroup) target.overlay.getParent()).removeView(target.overlay);
                }
                addView(target.overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawColor(DIM_COLOR);
            if (target.shape != null) {
                // The hole is drawn at full size at once (value 1); the library animates the value
                // from 0 to 1 over the shape's duration.
                target.shape.draw(canvas, target.anchor, 1f, holePaint);
            }
        }
    }
}
