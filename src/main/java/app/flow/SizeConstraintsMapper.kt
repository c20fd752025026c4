/*
 * Adapts each value before passing it to a delegate collector, with kind choosing the rule: unwrap
 * DataStore state, drop nulls, or turn a Compose Size or layout Constraints into an image-loading
 * target size. Each input yields at most one emission and may yield none. Kind 0 throws instead of
 * emitting for a read error or an unexpected state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.UnInitialized
import coil.size.Dimension.Pixels as PixelDimension
import coil.size.Dimension as SizeDimension
import coil.size.Size as TargetSize
import coil.size.Dimension.Undefined as UndefinedDimension
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

class SizeConstraintsMapper(private val delegate: FlowCollector<Any?>, private val kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Only Data carries a value; a ReadException rethrows the stored read failure so
            // collectors see the original error.
            0 -> when (val state = value as androidx.datastore.core.State<*>) {
                is ReadException<*> -> throw state.readException
                is Data<*> -> delegate.emit(state.value)
                is Final<*>, is UnInitialized ->
                    throw IllegalStateException(
                        "This is a bug in DataStore. " +
                            "Please file a bug at: https://issuetracker.google.com/issues/new" +
                            "?component=907884&template=1466542",
                    )
            }
            // Nulls are dropped, so the delegate sees only non-null values.
            1 -> {
                if (value != null) {
                    delegate.emit(value)
                }
            }
            2 -> {
                val size = value as Size
                var widthConstraint: SizeDimension = UndefinedDimension
                var heightConstraint: SizeDimension = UndefinedDimension

                when {
                    // An unspecified size maps to the original image size rather than to pixel
                    // bounds.
                    size == Size.Unspecified -> TargetSize.ORIGINAL
                    // A side below half a pixel would round to 0, so nothing is emitted; 0.4 by
                    // 100 yields no size. An infinite side stays Undefined while the other still
                    // gets pixels: width Infinity with height 99.6 becomes Undefined by 100.
                    size.width >= 0.5f && size.height >= 0.5f -> {
                        if (!size.width.isInfinite() && !size.width.isNaN()) {
                            widthConstraint = PixelDimension(size.width.roundToInt())
                        }
                        if (!size.height.isInfinite() && !size.height.isNaN()) {
                            heightConstraint = PixelDimension(size.height.roundToInt())
                        }
                        TargetSize(widthConstraint, heightConstraint)
                    }
                    else -> null
                }?.let { delegate.emit(it) }
            }
            else -> {
                val constraint = value as Constraints
                // maxWidth 和 maxHeight 不一定存在，所以需要验证
                var widthConstraint: SizeDimension = UndefinedDimension
                var heightConstraint: SizeDimension = UndefinedDimension
                when {
                    // A zero constraint emits nothing. An unbounded side stays Undefined, so
                    // maxWidth 300 with unbounded height gives 300 pixels by Undefined.
                    !constraint.isZero -> {
                        if (constraint.hasBoundedWidth) {
                            widthConstraint = PixelDimension(constraint.maxWidth)
                        }
                        if (constraint.hasBoundedHeight) {
                            heightConstraint = PixelDimension(constraint.maxHeight)
                        }
                        TargetSize(widthConstraint, heightConstraint)
                    }
                    else -> null
                }?.let { delegate.emit(it) }
            }
        }
    }
}
