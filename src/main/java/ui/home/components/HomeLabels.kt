/*
 * Gives the home screen's Java-built label and icon lambdas ordinary composables to call. The
 * three labels differ only in text colour and all go through SmallLabel, so padding and typography
 * change in one place; the icon helper takes its size in dp as a Float.
 */
package ui.home.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/*
 * The draw calls of the home's Java label and icon lambdas (Text--4IGK_g, Icon-ww6aTOc,
 * padding-VpY3zN4, size-3ABfNKs and the colour getters cannot be named from Java).
 */

/** labelSmall text in onError with 6 dp by 2 dp padding. */
@Composable
fun OnErrorLabel(text: String) = SmallLabel(text, MaterialTheme.colorScheme.onError)

/** labelSmall text in onPrimaryContainer with 6 dp by 2 dp padding. */
@Composable
fun OnPrimaryContainerLabel(text: String) = SmallLabel(text, MaterialTheme.colorScheme.onPrimaryContainer)

/** labelSmall text in the current content colour with 6 dp by 2 dp padding. */
@Composable
fun PlainLabel(text: String) = SmallLabel(text, Color.Unspecified)

/**
 * With Color.Unspecified, Text takes the style's colour, else the local content colour; PlainLabel
 * relies on this.
 */
@Composable
private fun SmallLabel(text: String, color: Color) {
    Text(text, Modifier.padding(horizontal = 6.dp, vertical = 2.dp), color = color, style = MaterialTheme.typography.labelSmall)
}

/** An icon of [size] dp tinted onTertiaryContainer. */
@Composable
fun OnTertiaryContainerIcon(imageVector: ImageVector, contentDescription: String?, size: Float) {
    // The tint is read from the theme during composition, so it follows theme changes.
    Icon(imageVector, contentDescription, Modifier.size(size.dp), MaterialTheme.colorScheme.onTertiaryContainer)
}
