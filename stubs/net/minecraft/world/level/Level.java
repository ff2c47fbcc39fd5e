// Stand-in for Minecraft's level (the game, served by no registry here); not its code.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;

/** A flat level that records which ground blocks are cracked, in order. */
public class Level {
    private final List<BlockPos> cracked = new ArrayList<>();

    public void crackBlock(BlockPos pos) {
        cracked.add(pos);
    }

    public List<BlockPos> crackedBlocks() {
        return cracked;
    }
}
