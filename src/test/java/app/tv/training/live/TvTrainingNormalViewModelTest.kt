package app.tv.training.live

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import app.api.ApiTestHost
import app.api.ServiceHub
import app.device.manager.kirin.TvRemoteController
import app.tv.training.model.StepInfo2
import app.voice.context.VoiceContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Normal training: a workout served by the backend stand-in, stepped through by the remote's keys
 * in the training view model (its TrainingPresenter, clock, voice and log).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TvTrainingNormalViewModelTest {

    @Test
    fun remoteKeysStepAndPauseTheServedWorkoutAndTheLogKeepsTheTrainedSteps() {
        val plan = servedPlan()
        val names = plan.firstWorkout!!.steps.map { it.exercise.name }
        val viewModel = TvTrainingNormalViewModel()
        val steps = mutableListOf<StepInfo2>()
        viewModel.stepData.observeForever { steps.add(it) }

        viewModel.initFromIntent(Bundle().apply { putSerializable("INTENT_KEY_PLAN", plan) },
            RuntimeEnvironment.getApplication())
        idle()
        assertEquals(names[0], steps.last().currentStepName)
        assertEquals(0 to names.size, steps.last().stepIndex to steps.last().stepCount)

        // The first step's time counts once its explanation and countdown are over (the voice
        // clips the machine lacks fail only after the player's load retries).
        runUntil { (viewModel.timeData.value?.first?.first ?: 0) >= 1 }
        assertTrue(viewModel.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT))
        idle()
        assertEquals(names[1] to 1, steps.last().currentStepName to steps.last().stepIndex)

        // OK pauses (the first action shows), OK again resumes.
        viewModel.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER)
        idle()
        assertEquals(true, viewModel.controlState.value!!.firstVisible)
        viewModel.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER)
        idle()
        assertEquals(false, viewModel.controlState.value!!.firstVisible)

        assertTrue(viewModel.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT))
        idle()
        assertEquals(names[0], steps.last().currentStepName)

        // What the phone's remote collects when it ends the training: the plank was trained.
        val log = viewModel.logProvider.logData.single()
        assertEquals(plan.firstWorkout!!.id, log.workoutId)
        assertEquals(names[0], log.groups.first().name)
        assertTrue(log.groups.first().actualSec > 0)
    }

    @Test
    fun theRestAfterTheFirstStepGoesToTheRemoteAsItsLengthAndItsTimeSoFar() {
        val plan = servedPlan()
        val viewModel = TvTrainingNormalViewModel()
        viewModel.initFromIntent(Bundle().apply { putSerializable("INTENT_KEY_PLAN", plan) },
            RuntimeEnvironment.getApplication())

        // The 30 s plank runs out and its 15 s rest begins (no BLE band: the remote is told).
        runUntil(120_000) { viewModel.restData.value?.stepIndex != null }
        assertEquals(15, TvRemoteController.getResistance())
        assertTrue(TvRemoteController.duration < 15)
    }

    /** The backend stand-in's Core starter plan, served as after the app's start. */
    private fun servedPlan() = run {
        ApiTestHost.start()
        // What the start (AppInitializer) hands the training voice.
        VoiceContext.context = RuntimeEnvironment.getApplication()
        // What the start-up does before a training start is tracked.
        ApiTestHost.startAnalytics()
        runBlocking {
            ServiceHub.planService.getPlan("5d3f1a7c9e2b4a0012a1b002", "m", "", "")
        }.body()!!.data!!
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The training clock runs on a real timer thread and posts its ticks to the main looper. */
    private fun runUntil(millis: Long = 90_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done()) {
            assertTrue("the step's time never counted", System.currentTimeMillis() < end)
            // the player's load retries wait on the looper clock, which only idleFor moves
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
