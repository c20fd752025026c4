/*
 * Static bridges to the window insets animation APIs: creating bounds and animations, casting to
 * the control listener, pushing insets to a controller, and starting a controlled animation.
 */
package app.compat;

import android.graphics.Insets;
import android.os.CancellationSignal;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class WindowInsetsAnimationHelper {
    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static WindowInsetsAnimationControlListener asControlListener(Object obj) {
        return (WindowInsetsAnimationControlListener) obj;
    }

    public static void noOp() {
    }

    public static void setInsetsAndAlpha(WindowInsetsAnimationController windowInsetsAnimationController, Insets insets) {
        // Alpha 1.0 keeps the insets fully opaque, and fraction 0.0 reports the animation at its
        // start.
        windowInsetsAnimationController.setInsetsAndAlpha(insets, 1.0f, 0.0f);
    }

    public static void controlInsetsAnimation(WindowInsetsController windowInsetsController, int types, CancellationSignal cancellationSignal, WindowInsetsAnimationControlListener windowInsetsAnimationControlListener) {
        // A duration of -1 and a null interpolator give the animation no preset length or curve.
        // Progress is then driven through the controller passed to the listener.
        windowInsetsController.controlWindowInsetsAnimation(types, -1L, null, cancellationSignal, windowInsetsAnimationControlListener);
    }
}
