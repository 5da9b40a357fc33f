package app.health.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.health.platform.client.impl.DeleteDataCallback;
import androidx.health.platform.client.impl.FilterGrantedPermissionsCallback;
import androidx.health.platform.client.impl.InsertDataCallback;
import androidx.health.platform.client.request.DeleteDataRequest;
import androidx.health.platform.client.request.RequestContext;
import androidx.health.platform.client.request.UpsertDataRequest;

import java.util.List;

/**
 * Binder interface for a health data service: a version query plus upsert, delete and
 * permission-filter calls, each tagged with its transaction request code. The thirteen reserve
 * methods are empty defaults that carry no request code. Callers go through
 * HealthDataServiceProxy, and results for the data calls arrive through the callback objects
 * rather than return values.
 */
public interface HealthDataService extends IInterface {

    /** Request Code = 1; */
    int getVersion() throws RemoteException;

    /**
     * Empty defaults, so implementations need not override them; the proxy sends none of them over
     * the binder.
     */
    default void reserveA() {}

    default void reserveB() {}

    default void reserveC() {}

    default void reserveD() {}

    default void reserveE() {}

    default void reserveF() {}

    default void reserveG() {}

    default void reserveH() {}

    /** Request Code = 10; */
    void upsertData(
            RequestContext requestContext,
            UpsertDataRequest request,
            InsertDataCallback callback)
            throws RemoteException;

    /** Request Code = 11; */
    void deleteData(
            RequestContext requestContext,
            DeleteDataRequest request,
            DeleteDataCallback callback)
            throws RemoteException;

    /**
     * Also empty; they sit between request codes 11 and 23 but are never transacted.
     */
    default void reserveI() {}

    default void reserveJ() {}

    default void reserveK() {}

    default void reserveL() {}

    default void reserveM() {}

    /** Request Code = 23; */
    void filterGrantedPermissions(
            RequestContext requestContext,
            List permissions,
            FilterGrantedPermissionsCallback callback)
            throws RemoteException;
}
