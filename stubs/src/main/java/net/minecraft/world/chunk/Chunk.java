// Stand-in for the game (Minecraft 1.7.10 with Forge), not the game itself: only what the mod calls.
package net.minecraft.world.chunk;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

/** A 16 by 256 by 16 column of blocks and their metadata. */
public class Chunk {
    public final World field_76637_e;
    public final int field_76635_g;
    public final int field_76647_h;
    private final Block[] blocks = new Block[16 * 256 * 16];
    private final byte[] metas = new byte[16 * 256 * 16];

    public Chunk(World world, int x, int z) {
        field_76637_e = world;
        field_76635_g = x;
        field_76647_h = z;
    }

    private static int index(int x, int y, int z) {
        return (y << 8) | (z << 4) | x;
    }

    public Block func_150810_a(int x, int y, int z) {
        Block block = blocks[index(x, y, z)];
        return block == null ? Blocks.field_150350_a : block;
    }

    public int func_76628_c(int x, int y, int z) {
        return metas[index(x, y, z)] & 15;
    }

    /** Stand-in: stores a block and its metadata at chunk-local coordinates. */
    public void set(int x, int y, int z, Block block, int meta) {
        blocks[index(x, y, z)] = block == Blocks.field_150350_a ? null : block;
        metas[index(x, y, z)] = (byte) meta;
    }
}
