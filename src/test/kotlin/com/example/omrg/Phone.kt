/*
 * Drives MainActivity the way a user of a phone would, with no compose test rule. It collects
 * every compose view root as it is created, dialogs included, and reads and taps their semantics
 * nodes. Every action ends in await, which moves the main looper forward in 20 ms steps, runs a
 * layout pass and checks a condition until a 20-second wall-clock limit. start must run before any
 * read or tap, and the rule's before must run before start so new roots are recorded.
 */
package com.example.omrg

import android.os.Looper
import android.view.View
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ActivityScenario
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs MainActivity as a phone does, for the start command and the start tests: no compose test
 * rule, so compositions, their effects and the view models all run on the main looper with
 * Choreographer frames, as on a device. A user's reads and taps go through the semantics of every
 * compose window (dialogs included), the way accessibility services reach them.
 */
@OptIn(ExperimentalComposeUiApi::class)
class Phone : ExternalResource() {
    /**
     * The list holds roots in creation order. It keeps roots of windows that have closed, and
     * nodes skips those that are detached.
     */
    private val roots = mutableListOf<ViewRootForTest>()
    private var scenario: ActivityScenario<MainActivity>? = null

    override fun before() {
        ViewRootForTest.onViewCreatedCallback = { roots += it }
    }

    /**
     * Unregistering the callback stops later tests from adding their roots to this instance.
     */
    override fun after() {
        scenario?.close()
        ViewRootForTest.onViewCreatedCallback = null
    }

    /** Starts MainActivity (closing one started before) and waits past the splash countdown. */
    fun start() {
        // A restart drops the old roots, since the old activity's windows are gone.
        scenario?.close()
        roots.clear()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // Both conditions are needed: before the first composition there are no nodes at all, so
        // the absence of the splash text alone would pass too early.
        await("the splash to end") { nodes().isNotEmpty() && !has("OMRG") }
    }

    fun <T> onActivity(block: (MainActivity) -> T): T {
        // The block runs on the main thread through ActivityScenario, and its value is carried out
        // in this variable and cast back. A block returning null gives null.
        var result: T? = null
        scenario!!.onActivity { result = block(it) }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /** Runs the main looper a frame at a time until [done] holds. */
    fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            // Each step moves the main looper's clock by 20 ms, which lets delays, coroutines and
            // Choreographer frames due in that time run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // the layout pass that a device's draw pass runs after each change (Robolectric draws nothing)
            roots.forEach { it.measureAndLayoutForTest() }
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; the screen shows ${texts()}" }
            // The real sleep gives background threads such as network and database work time to
            // finish between frames.
            Thread.sleep(10)
        }
    }

    fun waitFor(text: String) = await(text) { has(text) }

    fun has(text: String) = withText(text).isNotEmpty()

    /** Every text on the screen, top window last. */
    fun texts(): List<String> = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the [index]th node that shows [text] (or the node that holds it and takes clicks). */
    fun click(text: String, index: Int = 0) {
        // It waits until more than index nodes show the text, so index 1 needs two matches.
        await("'$text'") { withText(text).size > index }
        tap(withText(text)[index])
    }

    /** Taps the node described as [description] (icons, the bottom tabs). */
    fun clickDescribed(description: String) {
        // Unmerged nodes are searched, and containment rather than equality is checked, so a
        // description on a child inside a merged button is still found.
        fun described() = nodes(merged = false).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
        await("something described as '$description'") { described() != null }
        tap(described()!!)
    }

    /** Taps the [index]th checkbox or switch on the screen. */
    fun clickToggle(index: Int) {
        fun toggles() = nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        await("a toggle $index") { toggles().size > index }
        tap(toggles()[index])
    }

    /** Scrolls the first vertical list or page of the top window down by [pixels]. */
    fun scrollDown(pixels: Float = 800f) {
        // The last node with a vertical scroll range is taken, which for roots in creation order
        // is in the latest window.
        val list = nodes().last { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
        list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, pixels)
        // A condition that is already true still runs one frame, so the scroll is laid out before
        // the next read.
        await("the scroll") { true }
    }

    /** Types [value] into the text field labelled [label]. */
    fun type(label: String, value: String) {
        // The merged node that holds the label text and accepts SetText is the field itself.
        fun field() = withText(label).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
        await("a field '$label'") { field() != null }
        // SetText replaces the field's whole value, with no keystrokes.
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        await("input") { true }
    }

    private fun tap(node: SemanticsNode) {
        var n: SemanticsNode? = node
        // It climbs parents until a node takes clicks. For example, a text inside a card taps the
        // card.
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        checkNotNull(n) { "nothing to tap at $node" }.config[SemanticsActions.OnClick].action!!.invoke()
        await("the tap") { true }
    }

    /**
     * The match is exact, against any displayed text of the node or the field's current value, so
     * substrings never match here.
     */
    private fun withText(text: String) = nodes().filter { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            n.config.getOrNull(SemanticsProperties.EditableText)?.text == text
    }

    /**
     * Merged nodes are the default, so a button's texts appear on the button node itself.
     */
    private fun nodes(merged: Boolean = true): List<SemanticsNode> =
        roots.filter { (it.view as View).isAttachedToWindow }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged) }
}
