/*
 * Sample block built on BlockUtils, which handles facing, icons and per-side levels. func_149915_a
 * attaches a new TileEntitySample to each block, and func_149727_a opens GUI id 13 through
 * RockBlockMain.instance.
 */
package com.valteren.blam;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockSample extends BlockUtils {
    public BlockSample(Material material) {
        super(material);
        this.func_149663_c("sampleBlock");
        this.func_149647_a(CreativeTabs.field_78030_b);
    }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int p_149727_6_, float p_149727_7_, float p_149727_8_, float p_149727_9_) {
        // The GUI opens only when world.field_72995_K is true, but the method returns true either
        // way.
        if (world.field_72995_K) {
            player.openGui(RockBlockMain.instance, 13, world, x, y, z);
        }
        return true;
    }

    /**
     * Read by BlockUtils.func_149651_a to load the main icon.
     */
    @Override
    public String func_149641_N() {
        return "blam:sampleblock";
    }
    public TileEntity func_149915_a(World world, int meta){
        return new TileEntitySample();
    }
}
