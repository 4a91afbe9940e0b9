package app.training.live.tracker

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.api.ApiTestHost
import app.api.ServiceHub
import app.tv.training.live.TvTrainingNormalViewModel
import app.tv.training.model.RestModel
import app.tv.training.model.StepInfo2
import app.voice.context.VoiceContext
import com.gartetro.keep.data.model.home.DailyStep
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The training rules the normal training screen rests on, through its view model (and so its
 * TrainingPresenter) as the screen's keys, panels, lifecycle and the phone's remote drive it. The
 * served HIIT course (jumping jacks, squats in two groups, high knees, push-ups) with each step
 * cut to one second.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrainingPresenterTest {

    private val store = ViewModelStore()
    private val viewModel = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory()).get(TvTrainingNormalViewModel::class.java)
    private val steps = mutableListOf<StepInfo2>()
    private val rests = mutableListOf<RestModel>()

    /** The rest panel's shown state and seconds left, as its presenter keeps them. */
    private val restShown get() = rests.mapNotNull { it.visible }.lastOrNull() == true
    private val restSeconds get() = rests.mapNotNull { it.stepIndex }.last()

    @Before
    fun startTraining() {
        ApiTestHost.start()
        val app = RuntimeEnvironment.getApplication()
        VoiceContext.context = app
        ApiTestHost.startAnalytics()
        val plan = runBlocking { ServiceHub.planService.getPlan("5d3f1a7c9e2b4a0012a1b001", "", "", "") }.body()!!.data!!
        val duration = DailyStep::class.java.getDeclaredField("duration").apply { isAccessible = true }
        plan.firstWorkout!!.steps.forEach { duration.setFloat(it, 1f) }
        viewModel.stepData.observeForever { steps.add(it) }
        viewModel.restData.observeForever { rests.add(it) }
        viewModel.initFromIntent(Bundle().apply { putSerializable("INTENT_KEY_PLAN", plan) }, app)
        runUntil { steps.isNotEmpty() }
    }

    /** What the screen's end does: the view model is cleared, which stops the training clock. */
    @After
    fun stopTraining() {
        store.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun restCountsDownOnlyWhileShownAndIsPausedExtendedAndSkipped() {
        runUntil { restShown && rests.any { it.stepIndex != null } }
        assertEquals(0, steps.last().stepIndex)
        // The pause key does nothing during the rest.
        assertTrue(viewModel.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER))
        assertTrue(restShown)

        // Leaving the screen (its lifecycle's pause) holds the countdown, coming back runs it on.
        viewModel.pause()
        passSeconds(0)
        val held = restSeconds
        passSeconds(2)
        assertEquals(held, restSeconds)
        assertTrue(restShown)
        viewModel.resume()
        runUntil { restSeconds < held }

        // The panel's second action adds 20 s, its first skips to the next step.
        val before = restSeconds
        viewModel.onSkip(false)
        assertTrue(restSeconds >= before + 19)
        viewModel.onPrevious(false)
        runUntil { steps.last().stepIndex == 1 }
        assertFalse(restShown)
    }

    @Test
    fun stepsGoInOrderWithinTheirEndsAndAStepOfTwoGroupsRestsThirtySeconds() {
        val right = { viewModel.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT) }
        // Back from the first step stays there; while paused the keys do not move.
        assertTrue(viewModel.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT))
        assertTrue(viewModel.onKeyDown(KeyEvent.KEYCODE_BACK))
        assertFalse(right())
        assertTrue(viewModel.onKeyDown(KeyEvent.KEYCODE_BACK))
        passSeconds(0)
        assertEquals(listOf(0), steps.map { it.stepIndex })

        // The squats' first group runs out into a fixed 30 s rest, not the step's 15 s gap.
        assertTrue(right())
        runUntil { restShown && rests.any { it.stepIndex != null } }
        assertEquals(30, rests.mapNotNull { it.stepIndex }.first())
        viewModel.onPrevious(false)
        runUntil { steps.last().stepIndex == 2 }
        assertEquals(steps[1].currentStepName, steps[2].currentStepName)

        // Forward stops at the last step.
        while (steps.last().stepIndex < steps.last().stepCount - 1) {
            assertTrue(right())
        }
        val last = steps.size
        assertTrue(right())
        passSeconds(0)
        assertEquals(last, steps.size)
        assertEquals((0 until steps.last().stepCount).toList(), steps.map { it.stepIndex }.distinct())
    }

    @Test
    fun quittingEndsWithTheLogOnlyOnceMostOfTheCourseIsDone() {
        var finished: List<String>? = null
        viewModel.finishData.observeForever { result -> finished = result.first.single().groups.map { it.name } }
        viewModel.onComplete(false)
        passSeconds(0)
        assertNull(finished)

        // Past three fifths of the course's time the same quit ends with the trained steps' log.
        runUntil { restShown }
        viewModel.onComplete(false)
        runUntil { finished != null }
        assertEquals(listOf(steps.first().currentStepName), finished)
    }

    @Test
    fun endingTheTrainingReleasesItsVoicePlayers() {
        // The first step's explanation and countdown voices are played by players of their own.
        val voicePlayers = { Thread.getAllStackTraces().keys.count { it.isAlive && it.name == "ExoPlayer:Playback" } }
        runUntil { voicePlayers() > 0 }
        stopTraining()
        runUntil { voicePlayers() == 0 }
    }

    private fun passSeconds(seconds: Long) {
        val end = System.currentTimeMillis() + seconds * 1000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        } while (System.currentTimeMillis() < end)
    }

    /** The training clock runs on a real timer thread and posts its ticks to the main looper. */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            assertTrue("not reached within 30 s", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }
}
