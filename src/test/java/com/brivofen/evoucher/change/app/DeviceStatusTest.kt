package com.brivofen.evoucher.change.app

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An online login on the login screen posts the device status, and the server stores it. */
@RunWith(RobolectricTestRunner::class)
class DeviceStatusTest : MaintenanceSupport() {
    @Test
    fun onlineLoginPostsTheDeviceStatus() {
        signInOnScreen("mpc.store")
        waitUntil { server.rows("deviceStatuses").isNotEmpty() }
        val status = server.rows("deviceStatuses").single()
        assertEquals("2.4.3", status.get("appVersion").asString)
        assertEquals(6, status.get("officerId").asInt)
        assertEquals("ROLE_MPC_STORE", status.get("userRole").asString)
    }
}
