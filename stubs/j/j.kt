// Stand-in for AppCompat's styleable ids (renamed): the image view's src, srcCompat, tint and tintMode.
package j

object c_2 {
    @JvmField
    val f: IntArray = com.lorsavik.zeka.R.styleable.AppCompatImageView
}
