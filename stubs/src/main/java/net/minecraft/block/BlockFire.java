// Stand-in for the game (Minecraft 1.7.10 with Forge), not the game itself: only what the mod calls.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.material.Material;

public class BlockFire extends Block {
    private final Map<Block, int[]> fireInfo = new HashMap<Block, int[]>();

    public BlockFire() {
        super(Material.field_151579_a);
    }

    public void setFireInfo(Block block, int encouragement, int flammability) {
        fireInfo.put(block, new int[] {encouragement, flammability});
    }
}
