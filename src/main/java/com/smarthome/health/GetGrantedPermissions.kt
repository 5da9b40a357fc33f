package com.smarthome.health

import z0.HealthClient

/**
 * Suspends, so blocking callers wrap this in runBlocking.
 */
suspend fun GetGrantedPermissions(client: HealthClient): Set<String> {
    return client.getPermissionController().getGrantedPermissions()
}
