// Stand-in for the game (Minecraft 1.7.10 with Forge), not the game itself: only what the mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockFire extends Block {
    public BlockFire() {
        super(Material.field_151579_a);
    }

    /** Fire does not spread in the stand-in, so how readily a block burns is not kept. */
    public void setFireInfo(Block block, int encouragement, int flammability) {
    }
}
