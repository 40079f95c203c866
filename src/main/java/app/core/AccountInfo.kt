/*
 * An account id with its purchase records, which are empty by default.
 */
package app.core

data class AccountInfo(val id: String, val records: List<app.models.PurchaseRecord> = emptyList())
