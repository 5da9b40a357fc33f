/*
 * Client-side proxy that turns each HealthDataService call into a Binder transaction on the stored
 * remote IBinder. Each call writes the service interface token, then the arguments in declared
 * order and the callback as a strong binder, transacts with its request code and flags 0, and
 * rethrows any remote exception from the reply. Both parcels are recycled in finally on every
 * path, including when transact throws.
 */
package app.health.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.health.platform.client.impl.DeleteDataCallback;
import androidx.health.platform.client.impl.FilterGrantedPermissionsCallback;
import androidx.health.platform.client.impl.InsertDataCallback;
import androidx.health.platform.client.request.DeleteDataRequest;
import androidx.health.platform.client.request.RequestContext;
import androidx.health.platform.client.request.UpsertDataRequest;

import com.bumptech.glide.d_2;

import java.util.List;

public final class HealthDataServiceProxy implements HealthDataService {

    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** Request Code = 1; */
    @Override
    public int getVersion() throws RemoteException {
        // Parcels come from a shared pool and must be recycled after use; the finally block does
        // this even when the call fails.
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            // The token must match the descriptor the service checks, or the service rejects the
            // call.
            _data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
            // Flags 0 makes a blocking two-way call, so the reply is filled before reading starts.
            remote.transact(1, _data, _reply, 0);
            // readException must come before reading results because the reply starts with an
            // exception header; a remote failure is rethrown here.
            _reply.readException();
            return _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    /** Request Code = 10; */
    @Override
    public void upsertData(
            RequestContext requestContext,
            UpsertDataRequest request,
            InsertDataCallback callback)
            throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
            d_2.x(_data, requestContext);
            d_2.x(_data, request);
            _data.writeStrongInterface(callback);
            // The write order must match what the service reads for code 10: context, request,
            // then callback.
            remote.transact(10, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    /** Request Code = 11; */
    @Override
    public void deleteData(
            RequestContext requestContext,
            DeleteDataRequest request,
            DeleteDataCallback callback)
            throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
            d_2.x(_data, requestContext);
            d_2.x(_data, request);
            _data.writeStrongInterface(callback);
            // Code 11 uses the same layout as the upsert call.
            remote.transact(11, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    /** Request Code = 23; */
    @Override
    public void filterGrantedPermissions(
            RequestContext requestContext,
            List permissions,
            FilterGrantedPermissionsCallback callback)
            throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
            d_2.x(_data, requestContext);
            // A null list is written as length -1 so the reader can tell null from empty; a list
            // of two permissions writes 2, then each element in order.
            if (permissions == null) {
                _data.writeInt(-1);
            } else {
                int _permissions = permissions.size();
                _data.writeInt(_permissions);
                for (int _i = 0, _permissions0 = permissions.size();
                        _i < _permissions0;
                        _i++) {
                    d_2.x(_data, (Parcelable) permissions.get(_i));
                }
            }
            _data.writeStrongInterface(callback);
            // The callback binder is written last, after the list, matching the order for code 23.
            remote.transact(23, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
