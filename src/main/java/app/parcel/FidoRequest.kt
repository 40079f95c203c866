/*
 * An empty class with no fields or members.
 */
package app.parcel

class FidoRequest
