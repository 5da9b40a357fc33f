/*
 * A single-method logging interface that receives each LogMessage to record.
 */
package app.logging;

import com.segment.analytics.kotlin.core.platform.plugins.logger.LogMessage;

public interface Logger2 {
    void log(LogMessage logMessage);
}
