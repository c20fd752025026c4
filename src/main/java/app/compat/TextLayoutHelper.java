/*
 * Static one-line bridges to newer text, accessibility, input method and window APIs. They cover
 * builder factories, BoringLayout measuring and construction, casts to listener and callback
 * interfaces, and setting a line-break config on a StaticLayout builder.
 */
package app.compat;

import android.graphics.text.LineBreakConfig;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;

public abstract class TextLayoutHelper {
    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics isBoring(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // true turns on fallback line spacing, and null lets the platform allocate new Metrics.
        // The result is null when the text does not fit a single boring line.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout newBoringLayout(CharSequence charSequence, TextPaint textPaint, int width, Layout.Alignment alignment, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, boolean fallbackLineSpace, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // The platform constructor takes fallbackLineSpace last, after ellipsize and
        // ellipsizedWidth, so the arguments are reordered from this method's order.
        return new BoringLayout(charSequence, textPaint, width, alignment, spacingMult, spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth, fallbackLineSpace);
    }

    public static AccessibilityManager.AccessibilityServicesStateChangeListener asServicesStateChangeListener(Object obj) {
        // A plain cast: an object of another type throws ClassCastException. The same holds for
        // asOnBackInvokedCallback.
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) obj;
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback asOnBackInvokedCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }
}
