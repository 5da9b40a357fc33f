// Stand-in for the phone's Health Connect provider: the system service behind "healthconnect"
// (android.health.connect.aidl.IHealthConnectService), which no registry serves and this host
// lacks. HealthConnectManager, and through it the Health Connect client, talks to it: it keeps
// the records that an app inserts, deletes the app's own records by the id filters it sends, and
// refuses the calls that the app never makes. A test or run registers it under the service's name,
// as the phone's system does (Robolectric's ShadowServiceManager.addBinderService).
package standin.healthconnect;

import android.health.connect.RecordIdFilter;
import android.health.connect.aidl.DeleteUsingFiltersRequestParcel;
import android.health.connect.aidl.IEmptyResponseCallback;
import android.health.connect.aidl.IHealthConnectService;
import android.health.connect.aidl.IInsertRecordsResponseCallback;
import android.health.connect.aidl.InsertRecordsResponseParcel;
import android.health.connect.aidl.RecordsParcel;
import android.health.connect.datatypes.Record;
import android.health.connect.internal.datatypes.RecordInternal;
import android.os.Binder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class StandInHealthConnect implements InvocationHandler {
    private final List<RecordInternal<?>> records = new ArrayList<>();
    private final Binder binder = new Binder();
    /** The service, as the system's service manager hands it to HealthConnectManager. */
    public final IHealthConnectService service = (IHealthConnectService) Proxy.newProxyInstance(
            IHealthConnectService.class.getClassLoader(), new Class<?>[] {IHealthConnectService.class}, this);

    /** The records it holds, as an app reading them back would see them. */
    public synchronized List<Record> records() {
        List<Record> external = new ArrayList<>();
        for (RecordInternal<?> record : records) {
            external.add(record.toExternalRecord());
        }
        return external;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        switch (method.getName()) {
            case "asBinder":
                return binder;
            case "insertRecords":
                ((IInsertRecordsResponseCallback) args[2]).onResult(new InsertRecordsResponseParcel(insert((RecordsParcel) args[1])));
                return null;
            case "deleteUsingFiltersForSelf":
                delete((DeleteUsingFiltersRequestParcel) args[1]);
                ((IEmptyResponseCallback) args[2]).onResult();
                return null;
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "StandInHealthConnect";
            default:
                throw new UnsupportedOperationException("Health Connect stand-in: " + method.getName());
        }
    }

    /** A record with the client id of one already held replaces it, as Health Connect's upsert does. */
    private synchronized List<String> insert(RecordsParcel parcel) {
        List<String> ids = new ArrayList<>();
        for (RecordInternal<?> record : parcel.getRecords()) {
            records.removeIf(held -> held.getRecordType() == record.getRecordType() && record.getClientRecordId() != null
                    && record.getClientRecordId().equals(held.getClientRecordId()));
            record.setUuid(UUID.randomUUID());
            records.add(record);
            ids.add(record.getUuid().toString());
        }
        return ids;
    }

    private synchronized void delete(DeleteUsingFiltersRequestParcel request) {
        for (RecordIdFilter filter : request.getRecordIdFiltersParcel().getRecordIdFilters()) {
            records.removeIf(held -> held.toExternalRecord().getClass() == filter.getRecordType()
                    && (filter.getClientRecordId() != null && filter.getClientRecordId().equals(held.getClientRecordId())
                    || filter.getId() != null && filter.getId().equals(String.valueOf(held.getUuid()))));
        }
    }
}
