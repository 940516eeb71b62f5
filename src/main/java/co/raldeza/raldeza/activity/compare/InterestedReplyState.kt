/*
 * A single flag kept in a companion, so it is shared process-wide rather than per instance.
 */
package co.raldeza.raldeza.activity.compare

/**
 * Holds whether the last answer of the backend to an "interested" tap was an error.
 */
class InterestedReplyState {
    companion object {
        var isError = false
    }
}
