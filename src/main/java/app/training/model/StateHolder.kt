/*
 * Carries an optional load state, which is null when none is given.
 */
package app.training.model

class StateHolder(val loadState: LoadState? = null) {

    enum class LoadState {
        NONE,
        LOADING,
        INTERRUPT
    }
}
