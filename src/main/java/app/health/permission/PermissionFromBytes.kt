/*
 * Parses the bytes as a PermissionProto.Permission message and wraps it in Permission. Malformed
 * bytes make parseFrom throw.
 */
package app.health.permission

import androidx.health.platform.client.impl.data.ProtoParcelable
import androidx.health.platform.client.permission.Permission
import androidx.health.platform.client.proto.PermissionProto

class PermissionFromBytes : (ByteArray) -> ProtoParcelable<*> {
  override fun invoke(proto: ByteArray): ProtoParcelable<*> =
    Permission(PermissionProto.Permission.parseFrom(proto))
}
