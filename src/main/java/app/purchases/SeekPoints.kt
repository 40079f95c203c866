/*
 * SeekPoints is an empty class with no fields or methods.
 */
package app.purchases

class SeekPoints
