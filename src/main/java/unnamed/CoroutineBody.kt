package unnamed

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

/** Waits briefly, then shows the selected preset in the adapter and the preset picker. */
class CoroutineBody(val activity: MainActivity) {
    // The launch site's form: the completion comes from the launcher instead.
    constructor(activity: MainActivity, completion: Continuation<*>?) : this(activity)

    suspend fun invokeSuspend() {
        // Waits 100 ms first; if cancelled during the wait, neither view is updated.
        delay(100)
        // The adapter and the picker both get the same AppUtils.selectedPreset.
        activity.getPresetsAdapter().select(AppUtils.selectedPreset)
        activity.binding.presetsRecyclerView.scrollToPosition(AppUtils.selectedPreset)
    }
}
