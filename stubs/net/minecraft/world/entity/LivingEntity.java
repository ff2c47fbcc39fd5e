// Stand-in for Minecraft's living entity (the game, served by no registry here); not its code.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LivingEntity {
    private final Level level;
    private final double x, y, z;
    private final float yRot;

    /** yRot is the facing in degrees: 0 faces +Z, 90 faces -X. */
    public LivingEntity(Level level, double x, double y, double z, float yRot) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
    }

    public Level level() {
        return level;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getYRot() {
        return yRot;
    }
}
