/*
 * Declares an empty type with no state or behaviour.
 */
package app.config

class ItemSource
