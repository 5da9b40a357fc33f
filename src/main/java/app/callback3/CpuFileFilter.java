package app.callback3;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Accepts the per-core entries of /sys/devices/system/cpu/ (cpu0, cpu1, ...), so that counting
 * them gives the number of cores when availableProcessors() reports none.
 */
public final class CpuFileFilter implements FileFilter {

    @Override
    public boolean accept(File file) {
        return Pattern.matches("cpu[0-9]+", file.getName());
    }
}
