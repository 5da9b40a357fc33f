/*
 * Subclasses the push SDK's MTCommonService without overriding anything.
 */
package com.smarthome.push;

import com.engagelab.privates.common.component.MTCommonService;

public class PushService extends MTCommonService {
}
