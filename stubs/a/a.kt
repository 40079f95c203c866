// Stand-in for the signature-verifier type of a shaded crypto library.
package a

interface a_2
