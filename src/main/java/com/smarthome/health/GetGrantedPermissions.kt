/*
 * Returns the permission strings that Health Connect's permission controller reports as granted.
 */
package com.smarthome.health

import androidx.health.connect.client.HealthConnectClient as HealthClient

suspend fun GetGrantedPermissions(client: HealthClient): Set<String> {
    return client.permissionController.getGrantedPermissions()
}
