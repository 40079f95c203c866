/*
 * The four-argument constructor sets only b_3 and c. d stays null with either constructor.
 */
package app.config

class b0 {
    @JvmField
    var b_3: Any? = null

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    constructor()

    constructor(cacheUpdater: Any?, backend: Any?, storeHelper: Any?, l: Any?) {
        b_3 = backend
        c = storeHelper
    }
}
