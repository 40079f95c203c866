// Stand-in for Amazon IAP's request id.
package com.amazon.device.iap.model

import java.util.UUID

class RequestId {
    private val id = UUID.randomUUID().toString()

    override fun toString() = id
}
