/*
 * A data class, so two options with equal userId and email compare equal.
 */
package app.store

data class ShareOptions(val userId: String, val email: String?)
