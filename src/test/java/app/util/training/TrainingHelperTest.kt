/*
 * Renders a live course's preparation fields to markdown with buildPrepareText, then through
 * createMarkwon into styled text, and checks the result: the introduction comes first, the
 * apply-people section gets a heading with exactly one colour span, no markdown markers are left,
 * and each newline-separated line of that field becomes its own bullet item.
 */
package app.util.training

import android.app.Application
import android.text.style.ForegroundColorSpan
import app.util4.AppResources
import com.gartetro.keep.data.model.keeplive.LivePrepareEntity
import io.noties.markwon.core.spans.BulletListItemSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A live course's preparation text, as its detail page renders it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrainingHelperTest {

    @Before
    fun setUp() {
        // The test's own heading and colour lookups go through AppResources, so it is bound to the
        // application before each test.
        AppResources.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun prepareTextRendersEachSectionAsAColouredHeadingOverItsLines() {
        val entity = LivePrepareEntity().apply {
            introduce = "Warm up first."
            // The newline splits this field into two entries, which the loop at the end expects as
            // two separate bullets.
            applyPeople = "Beginners\nEveryone"
        }
        val rendered = createMarkwon(RuntimeEnvironment.getApplication()).toMarkdown(entity.buildPrepareText())
        val text = rendered.toString()
        assertTrue(text.startsWith("Warm up first."))

        val heading = AppResources.getString(2131821257)
        val start = text.indexOf(heading)
        assertTrue("the apply-people heading is shown", start >= 0)
        val colours = rendered.getSpans(start, start + heading.length, ForegroundColorSpan::class.java)
        assertEquals(listOf(AppResources.getColor(2131100127)), colours.map { it.foregroundColor })
        assertTrue("no markdown marks are left", !text.contains("#") && !text.contains(" - "))

        for (line in listOf("Beginners", "Everyone")) {
            val at = text.indexOf(line)
            assertEquals("$line is its own list item", 1, rendered.getSpans(at, at + line.length, BulletListItemSpan::class.java).size)
        }
    }
}
