/*
 * A Location that also carries a BlockFace for a bed's direction. Yaw and pitch are fixed at zero,
 * so only the facing holds direction.
 */
package me.zalberex.bedwars.objects;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.BlockFace;

public class BedLocation extends Location {
    private BlockFace facing;

    public BedLocation(World world, double x, double y, double z, BlockFace facing) {
        super(world, x, y, z, 0, 0);
        this.facing = facing;
    }

    public BlockFace getFacing() {
        return facing;
    }
}
