/*
 * Runnable whose constructor fixes which resolve step it runs later. Mode 0 calls
 * JmDnsServiceResolver.bindInterfacesAndResolve, mode 1 calls JmDnsServiceResolver.failResolve,
 * and mode 2 calls NsdManagerServiceResolver.resolveService. The two long handles and the callback
 * pass through unchanged in every mode. Because modes store different types in the same fields,
 * run casts each field back according to mode.
 */
package chip.platform;

import android.net.nsd.NsdServiceInfo;

public final class JmDnsResolveTask implements Runnable {
    public final int mode;
    /**
     * Typed Object because the mode 2 constructor stores a Runnable here and an NsdServiceInfo in
     * serviceType, while modes 0 and 1 store Strings in both.
     */
    public final Object instanceName;
    public final Object serviceType;
    public final ChipMdnsCallback callback;
    /**
     * Holds a JmDnsServiceResolver in modes 0 and 1 and an NsdManagerServiceResolver in mode 2,
     * matching the casts in run.
     */
    public final ServiceResolver resolver;
    public final long callbackHandle;
    public final long contextHandle;

    public JmDnsResolveTask(JmDnsServiceResolver resolver, String instanceName, String serviceType, ChipMdnsCallback callback, long callbackHandle, long contextHandle) {
        this.mode = 0;
        this.resolver = resolver;
        this.instanceName = instanceName;
        this.serviceType = serviceType;
        this.callback = callback;
        this.callbackHandle = callbackHandle;
        this.contextHandle = contextHandle;
    }

    /**
     * Same fields as the first constructor, but it takes the callback before the two strings and
     * sets mode 1, so run calls failResolve instead of bindInterfacesAndResolve.
     */
    public JmDnsResolveTask(JmDnsServiceResolver resolver, ChipMdnsCallback cb, String str, String str2, long callbackHandle, long contextHandle) {
        super();
        this.mode = 1;
        this.resolver = resolver;
        this.callback = cb;
        this.instanceName = str;
        this.serviceType = str2;
        this.callbackHandle = callbackHandle;
        this.contextHandle = contextHandle;
    }

    public JmDnsResolveTask(NsdManagerServiceResolver nsdManagerServiceResolver, Runnable instanceName, NsdServiceInfo serviceInfo, long callbackHandle, long contextHandle, ChipMdnsCallback callback) {
        this.mode = 2;
        this.resolver = nsdManagerServiceResolver;
        this.instanceName = instanceName;
        this.serviceType = serviceInfo;
        this.callbackHandle = callbackHandle;
        this.contextHandle = contextHandle;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int i = this.mode;
        switch (i) {
            case 0:
                JmDnsServiceResolver jmDnsServiceResolver = (JmDnsServiceResolver) this.resolver;
                String str = (String) this.serviceType;
                JmDnsServiceResolver.bindInterfacesAndResolve(jmDnsServiceResolver, this.callback, (String) this.instanceName, str, this.callbackHandle, this.contextHandle);
                break;
            case 1:
                JmDnsServiceResolver.failResolve((JmDnsServiceResolver) this.resolver, this.callback, (String) this.instanceName, (String) this.serviceType, this.callbackHandle, this.contextHandle);
                break;
            default:
                NsdManagerServiceResolver.resolveService((NsdManagerServiceResolver) this.resolver, (Runnable) this.instanceName, (NsdServiceInfo) this.serviceType, this.callbackHandle, this.contextHandle, this.callback);
                break;
        }
    }
}
