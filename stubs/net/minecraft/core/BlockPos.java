// Stand-in for Minecraft's block position (the game, served by no registry here); not its code.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {}
