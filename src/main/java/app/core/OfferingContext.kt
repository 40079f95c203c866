/*
 * Carries an offering id, which may be null.
 */
package app.core

class OfferingContext(val offeringId: String?)
