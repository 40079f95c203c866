/*
 * Applying only while currentAttempt still equals attempt stops a slow earlier response from
 * overwriting a newer one.
 */
package app.config

/** Applies the topics a request for [attempt] received, unless a newer attempt started. */
class FallbackSuccessHandler(val owner: RemoteConfig, val attempt: Int) : (Map<String, UiConfigMap>) -> Unit {
    override fun invoke(topics: Map<String, UiConfigMap>) {
        if (owner.currentAttempt.get() == attempt) owner.update(topics)
    }
}
