// Stand-in for the game (Minecraft 1.7.10 with Forge), not the game itself: only what the mod calls.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFire;
import net.minecraft.block.material.Material;

public class Blocks {
    public static final Block field_150350_a = block("air");
    public static final BlockFire field_150480_ab = new BlockFire();
    public static final Block field_150488_af = block("redstone_wire").func_149663_c("redstoneDust");
    public static final Block field_150405_ch = block("hardened_clay");
    public static final Block field_150426_aN = block("glowstone");
    public static final Block field_150359_w = block("glass");
    public static final Block field_150399_cn = block("stained_glass");

    static {
        Block.register("minecraft:fire", field_150480_ab);
    }

    /**
     * Every block here is a plain Block of the same material, unlike the game, where air, glass
     * and others have their own classes and materials.
     */
    private static Block block(String name) {
        Block block = new Block(Material.field_151576_e);
        Block.register("minecraft:" + name, block);
        return block;
    }
}
