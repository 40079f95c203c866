// Envelope carrying a diagnostics event and its marker.
package envelopes

import events.Event

class EventEnvelope(@JvmField val event: Event, @JvmField val marker: Any?)
