/*
 * Draws a live score by handing it, with the caller's modifier, to whichever renderer the caller
 * chose.
 */
@file:JvmName("ScoreViews")

package ui.home.renderers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.example.omrg.data.model.SportScore

/** A live score drawn by the given sport's renderer. */
@Composable
fun ScoreDisplay(score: SportScore, modifier: Modifier, renderer: ScoreRenderer) {
    renderer.RenderLiveScore(score, modifier)
}
