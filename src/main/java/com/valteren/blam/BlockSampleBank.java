/*
 * Sample-bank block on top of BlockUtils: func_149915_a gives each placed block a
 * TileEntitySampleBank, and func_149727_a opens GUI id 14 through RockBlockMain.instance. Facing,
 * output icon and levels come from the parent.
 */
package com.valteren.blam;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockSampleBank extends BlockUtils {
    public BlockSampleBank(Material material) {
        super(material);
        this.func_149663_c("sampleBankBlock");
        this.func_149647_a(CreativeTabs.field_78030_b);
    }
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int p_149727_6_, float p_149727_7_, float p_149727_8_, float p_149727_9_) {
        // No GUI is opened when world.field_72995_K is false, yet true is still returned below.
        if (world.field_72995_K) {
            player.openGui(RockBlockMain.instance, 14, world, x, y, z);
        }
        return true;
    }
    /**
     * Becomes the main icon name when BlockUtils registers icons.
     */
    public String func_149641_N() {
        return "blam:samplebank";
    }
    public TileEntity func_149915_a(World world, int meta){
        return new TileEntitySampleBank();
    }
}
