// Stand-in for the Umeng SDK's debug log holder (not served by any registry).
package com.umeng.commonsdk.debug;

public class UMLog {
}
