/*
 * The stores a configuration can target. PurchasesConfiguration defaults to PLAY_STORE.
 */
package app.core

enum class Store { PLAY_STORE, AMAZON, GALAXY, TEST_STORE, APP_STORE }
