package app.core

import android.app.backup.BackupManager
import android.os.Handler
import android.os.Looper
import app.models.PurchaseRecord
import app.models.StoreProduct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ResultHandlerTest {
    private val backup = BackupManager(RuntimeEnvironment.getApplication())
    private val product = StoreProduct("p1", "1 €")
    private val controller = StoreController(backup, Handler(Looper.getMainLooper()), listOf(product))
    private val error = PurchaseError(ErrorDetail.InvalidReceiptError)

    @Test
    fun productErrorGoesToTheFirstProductOnlyWhenItMatches() {
        ResultHandler(controller, 0).invoke(PurchaseRecord(listOf("p1", "p2"), "o1"), error)
        ResultHandler(controller, 0).invoke(PurchaseRecord(listOf("p9", "p1"), "o2"), error)
        assertEquals(listOf(product to error), controller.productErrors)
    }

    @Test
    fun recordIsBackedUpThenPostedAndAccountAppliedBeforeBusy() {
        val record = PurchaseRecord(listOf("p1"), "o1")
        ResultHandler(controller, 1).invoke(record, AccountInfo("me"))
        assertTrue(shadowOf(backup).isDataChanged)
        assertEquals(null, controller.account)
        ShadowLooper.idleMainLooper()
        assertEquals(AccountInfo("me", listOf(record)), controller.account)

        assertFalse(controller.busyState)
        ResultHandler(controller, 2).invoke(AccountInfo("you"), "u2")
        assertEquals(listOf(AccountInfo("you"), "u2", true), listOf(controller.account, controller.userId, controller.busyState))
    }
}
