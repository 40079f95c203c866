// Stand-in for a library's message channel, as the package messaging.
package messaging

class Channel
