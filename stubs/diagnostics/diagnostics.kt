// Diagnostics event callback of the merged purchases helpers.
package diagnostics

import envelopes.EventEnvelope

typealias EnvelopeHandler = (EventEnvelope) -> Unit
