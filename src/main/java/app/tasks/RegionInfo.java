/*
 * Immutable holder of a ServerRegion with a name and description; RegionActionClickListener hands
 * it to onRegionSelected.
 */
package app.tasks;

import app.callback3.ServerRegion;

public final class RegionInfo {
    public final ServerRegion region;
    public final String name;
    public final String description;

    public RegionInfo(ServerRegion region, String name, String description) {
        this.region = region;
        this.name = name;
        this.description = description;
    }
}
