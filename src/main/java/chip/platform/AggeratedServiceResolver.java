/*
 * Publishes, removes and resolves services by forwarding each call to two resolvers, one UDP and
 * one JmDNS, built with the same timeout. resolve hands both resolvers a single wrapper callback
 * that merges their answers into at most one reply to the caller. The first answer with a
 * non-empty host name and positive port wins and stops both resolvers. If neither answer is
 * usable, the second answer is passed on. shutdown shuts down both resolvers.
 */
package chip.platform;

import android.content.Context;

import java.util.Map;

public class AggeratedServiceResolver implements ServiceResolver {
	private static final String TAG = AggeratedServiceResolver.class.getSimpleName();

	/**
	 * Timeout handed to both resolvers by the single-argument constructor.
	 */
	private static final long DEFAULT_TIMEOUT = 30000L;

	private final UdpServiceResolver udpServiceResolver;
	private final JmDnsServiceResolver jmDnsServiceResolver;

	public AggeratedServiceResolver(Context context, long timeout) {
		udpServiceResolver = new UdpServiceResolver(context, timeout);
		jmDnsServiceResolver = new JmDnsServiceResolver(context, timeout);
	}

	public AggeratedServiceResolver(Context context) {
		this(context, DEFAULT_TIMEOUT);
	}

	@Override
	public void publish(String regType, String name, String domain, int port, String[] keys, byte[][] values,
			String[] addr) {
		udpServiceResolver.publish(regType, name, domain, port, keys, values, addr);
		jmDnsServiceResolver.publish(regType, name, domain, port, keys, values, addr);

	}

	@Override
	public void removeServices() {
		udpServiceResolver.removeServices();
		jmDnsServiceResolver.removeServices();

	}

	@Override
	public void resolve(String instanceName, String serviceType, long type, long protocol,
			ChipMdnsCallback chipMdnsCallback) {

		/**
		 * Both services might call this implementation, so make sure that the callback
		 * is only called once with valid results.
		 */
		ChipMdnsCallback newCallback = new ChipMdnsCallback() {

			// Counts every answer, valid or not; for example, UDP invalid gives 1 and nothing is
			// sent, then JmDNS invalid gives 2 and that answer is forwarded.
			int callbackCount = 0;

			// Once true, any later answer is dropped so the caller hears only once.
			boolean resolved = false;


			@Override
			public void handleServiceResolve(String instanceName, String serviceType, String domain, String hostName,
					int port, Map<String, byte[]> options, long interfaceId, long errorCode) {
				callbackCount++;

				if (resolved) {

				}
				else {
					if (hostName != null && hostName.length() > 0 && port > 0) {
						// Valid result
						resolved = true;

						// Stops the other resolver, whose answer is no longer needed.
						udpServiceResolver.stopResolve();
						jmDnsServiceResolver.stopResolve();

						chipMdnsCallback.handleServiceResolve(instanceName, serviceType, domain, hostName, port,
								options, interfaceId, errorCode);
					} else {
						if (callbackCount == 2) {
							// Got both callbacks and neither had any valid coutput
							chipMdnsCallback.handleServiceResolve(instanceName, serviceType, domain, hostName, port,
									options, interfaceId, errorCode);
						}
					}
				}

			}

			// Browse results reaching the wrapper are discarded.
			@Override
			public void handleServiceBrowse(String[] serviceTypes, String domain, long interfaceId, long errorCode) {

			}
		};

		// The same wrapper instance goes to both resolvers, so they share its counter and flag.
		udpServiceResolver.resolve(instanceName, serviceType, type, protocol, newCallback);
		jmDnsServiceResolver.resolve(instanceName, serviceType, type, protocol, newCallback);

	}

	public void shutdown()
	{
		udpServiceResolver.shutdown();
		jmDnsServiceResolver.shutdown();
	}
}
