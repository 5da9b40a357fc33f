/*
 * Callback that takes the ProvisionNetworkType picked for provisioning.
 */
package app.provisioning.ui;

import com.google.chip.chiptool.provisioning.ProvisionNetworkType;

public interface NetworkTypeSetter {
    void setNetworkType(ProvisionNetworkType provisionNetworkType);
}
