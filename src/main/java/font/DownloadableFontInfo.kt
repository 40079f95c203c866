/*
 * Describes a font file to fetch, its expected MD5, and its face.
 */
package font

import style.FontStyle

data class DownloadableFontInfo (
    val url: String,
    val expectedMd5: String,
    val family: String,
    val weight: Int,
    val style: FontStyle
)
