/*
 * A FileProvider subclass with no members of its own, so all of its behaviour is FileProvider's.
 */
package com.smarthome.my.version_update;

import androidx.core.content.FileProvider;

public class DownloadInstallerProvider extends FileProvider {
}
