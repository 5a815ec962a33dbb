/*
 * Anchor block of a sequencer: it gets a TileEntitySequencer, opens GUI id 7, and surrounds itself
 * with a frame column and a glass panel. func_149714_e builds that structure at the default size
 * through createBacking. func_149749_a tears it down through removeBacking, sized by the tile
 * entity's step and level counts. func_149695_a forwards the block's power state to
 * RockBlockMain.worldStateManager, and both structure methods do nothing when world.field_72995_K
 * is true.
 */
package com.valteren.blam;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockSequencer extends BlockUtils {
    /**
     * Default panel width and height read by func_149714_e at call time, so changing these public
     * statics affects anchors built afterwards but not ones already standing.
     */
    public static int defBackingWidth = 16;
    public static int defBackingHeight = 8;

    public BlockSequencer(Material material) {
        super(material);


        this.func_149663_c("anchorBlock");//Sometimes called sequencer, but always anchor
        this.func_149647_a(CreativeTabs.field_78030_b);
    }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int p_149727_6_, float p_149727_7_, float p_149727_8_, float p_149727_9_) {
        if (world.field_72995_K) {
            player.openGui(RockBlockMain.instance, 7, world, x, y, z);
        }
        return true;
    }


    /**
     * Always builds the default size with symmetrical false; the side argument is not used, since
     * createBacking reads the facing from metadata itself.
     */
    public void func_149714_e(World world, int x, int y, int z, int side){
        createBacking(world,x,y,z, defBackingWidth, defBackingHeight,false);
    }

    /**
     * Clears using getStepCount as width and getLevelCount as height, so if these differ from the
     * size that was built, a different area is cleared. The side parameter becomes removeBacking's
     * facing; only 2 to 5 clear a panel, and any other value clears just the column.
     */
    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int side) {
        if (!world.field_72995_K) {
            TileEntity entity = world.func_147438_o(x, y, z);
            if (entity != null && entity instanceof TileEntitySequencer) {
                TileEntitySequencer seqEntity = (TileEntitySequencer) entity;
                removeBacking(world, x, y, z, side,seqEntity.getStepCount(),seqEntity.getLevelCount(),false);
            }
        }
        super.func_149749_a(world, x, y, z, block, side);
    }

    /**
     * Places blockFrame at x, y+1 to y+backingHeight, skipping y+1 when symmetrical. For facing
     * metadata 2 to 5 it adds a base row of blockFrame along the width and a panel backingHeight+1
     * tall, offset one block sideways. Facing 2 runs toward +z with the panel at x+1, 5 toward -x
     * at z+1, 3 toward -z at x-1, and 4 toward +x at z-1. Any other metadata builds only the
     * column.
     */
    public static void createBacking(World world, int x, int y, int z, int backingWidth, int backingHeight, boolean symmetrical) {
        if (!world.field_72995_K) {
            int side = world.func_72805_g(x, y, z);
            Block blockFrame = Blocks.field_150405_ch;
            Block blockBacking = Blocks.field_150359_w;

            Block blockStainedGlass = Blocks.field_150399_cn;
            {
                for (int i = 1; i <= backingHeight; i++) {
                    if (!symmetrical || i != 1) {
                        world.func_147449_b(x, y + i, z, blockFrame);

                    }
                }
                if (side == 2) {
                    for (int i = 1; i <= backingWidth; i++) {
                        // The base row starts at i=2, so the block at offset 1 along the width is
                        // left as it was.
                        if (i != 1) {
                            world.func_147449_b(x, y, z + i, blockFrame);
                        }
                        for (int j = 0; j <= backingHeight; j++) {
                            // Glass marks every fourth column from i=1, and every fourth row from
                            // j=1 when the panel is at least 4 high. With the 16 by 8 defaults
                            // that gives columns 1, 5, 9 and 13, and rows 1 and 5. Row j=0 gets
                            // glass only in those columns, because Java's (0-1)%4 is -1, not 0.
                            if ((i - 1) % 4 == 0 || ((j - 1) % 4 == 0 && 4 <= backingHeight)) {
                                world.func_147449_b(x + 1, y + j, z + i, blockStainedGlass);
                            } else {
                                world.func_147449_b(x + 1, y + j, z + i, blockBacking);
                            }
                        }
                    }
                } else if (side == 5) {
                    for (int i = 1; i <= backingWidth; i++) {
                        if (i != 1) {
                            world.func_147449_b(x - i, y, z, blockFrame);
                        }
                        for (int j = 0; j <= backingHeight; j++) {
                            if ((i - 1) % 4 == 0 || ((j - 1) % 4 == 0 && 4 <= backingHeight)) {
                                world.func_147449_b(x - i, y + j, z + 1, blockStainedGlass);
                            } else {
                                world.func_147449_b(x - i, y + j, z + 1, blockBacking);
                            }
                        }
                    }
                } else if (side == 3) {
                    for (int i = 1; i <= backingWidth; i++) {
                        if (i != 1) {
                            world.func_147449_b(x, y, z - i, blockFrame);
                        }
                        for (int j = 0; j <= backingHeight; j++) {
                            if ((i - 1) % 4 == 0 || ((j - 1) % 4 == 0 && 4 <= backingHeight)) {
                                world.func_147449_b(x - 1, y + j, z - i, blockStainedGlass);
                            } else {
                                world.func_147449_b(x - 1, y + j, z - i, blockBacking);
                            }
                        }
                    }
                } else if (side == 4) {
                    for (int i = 1; i <= backingWidth; i++) {
                        if (i != 1) {
                            world.func_147449_b(x + i, y, z, blockFrame);
                        }
                        for (int j = 0; j <= backingHeight; j++) {
                            if ((i - 1) % 4 == 0 || ((j - 1) % 4 == 0 && 4 <= backingHeight)) {
                                world.func_147449_b(x + i, y + j, z - 1, blockStainedGlass);
                            } else {
                                world.func_147449_b(x + i, y + j, z - 1, blockBacking);
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Visits the same positions as createBacking and clears each one, whatever block is there now.
     * It takes the facing from the caller instead of metadata, so the caller must pass the facing,
     * width, height and symmetrical flag used when building.
     */
    public static void removeBacking(World world, int x, int y, int z, int side, int backingWidth, int backingHeight, boolean symmetrical) {
        if (!world.field_72995_K) {


            {
                for (int i = 1; i <= backingHeight; i++) {
                    if (!symmetrical || i != 1) {
                        world.func_147468_f(x, y + i, z);

                    }
                }
                if (side == 2) {
                    for (int i = 1; i <= backingWidth; i++) {
                        if (i != 1) {
                            world.func_147468_f(x, y, z + i);
                        }
                        for (int j = 0; j <= backingHeight; j++) {
                            world.func_147468_f(x + 1, y + j, z + i);
                        }
                    }
                } else if (side == 5) {
                    for (int i = 1; i <= backingWidth; i++) {
                        if (i != 1) {
                            world.func_147468_f(x - i, y, z);
                        }
                        for (int j = 0; j <= backingHeight; j++) {
                            world.func_147468_f(x - i, y + j, z + 1);
                        }
                    }
                } else if (side == 3) {
                    for (int i = 1; i <= backingWidth; i++) {
                        if (i != 1) {
                            world.func_147468_f(x, y, z - i);
                        }
                        for (int j = 0; j <= backingHeight; j++) {
                            world.func_147468_f(x - 1, y + j, z - i);
                        }
                    }
                } else if (side == 4) {
                    for (int i = 1; i <= backingWidth; i++) {
                        if (i != 1) {
                            world.func_147468_f(x + i, y, z);
                        }
                        for (int j = 0; j <= backingHeight; j++) {

                            world.func_147468_f(x + i, y + j, z - 1);
                        }
                    }
                }
            }

        }
    }

    public String func_149641_N() {
        return "blam:anchorblock";
    }

    public TileEntity func_149915_a(World world, int meta){
        return new TileEntitySequencer();
    }

    /**
     * Whenever world.field_72995_K is false, reports the current result of
     * isIndirectlyGettingPower on every neighbour change, even if that result has not changed.
     */
    public void func_149695_a(World world, int x, int y, int z, Block block) {
        if (!world.field_72995_K) {
            RockBlockMain.worldStateManager.onBlockPowerStateChange(x,y,z,BlockUtils.isIndirectlyGettingPower(world, x, y, z));
        }
    }
}
