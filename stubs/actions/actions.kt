// Callback types of the merged purchases helpers: an action run on completion.
package actions

typealias CompletionAction = () -> Unit
