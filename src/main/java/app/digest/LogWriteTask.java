/*
 * Executor job that appends the result block for a FirmwareGate snapshot to a log file through
 * ProvisioningLogger.writeResult. ProvisioningLogger submits it with mode 1 from setResult and
 * with mode 0 from setError, and both modes perform the same write.
 */
package app.digest;

import app.compat.FirmwareGate;

import java.io.File;

public final class LogWriteTask implements Runnable {
    public final int mode;
    public final ProvisioningLogger logger;
    public final File file;
    public final FirmwareGate result;

    public LogWriteTask(ProvisioningLogger logger, File file, FirmwareGate result, int mode) {
        this.mode = mode;
        this.logger = logger;
        this.file = file;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                File file = this.file;
                FirmwareGate result = this.result;
                ProvisioningLogger logger = this.logger;
                // getClass on the logger throws NullPointerException if the logger is null, before
                // any write happens.
                logger.getClass();
                ProvisioningLogger.writeResult(file, result);
                return;
            default:
                File file2 = this.file;
                FirmwareGate result2 = this.result;
                ProvisioningLogger logger2 = this.logger;
                logger2.getClass();
                ProvisioningLogger.writeResult(file2, result2);
                return;
        }
    }
}
