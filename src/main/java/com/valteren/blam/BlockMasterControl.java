/*
 * Sets up the "mcBlock" block on top of BlockUtils. The constructor passes the material up and
 * hands "mcBlock" to func_149663_c. Using the block opens the mod's screen, and each placement
 * gets its own TileEntityMasterControl.
 */
package com.valteren.blam;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockMasterControl extends BlockUtils
{
	public BlockMasterControl(Material material)
	{
		super(material);
		func_149663_c("mcBlock");
		func_149647_a(CreativeTabs.field_78030_b);
	}

	/**
	 * Opens GUI id 1 only when world.field_72995_K is true, but returns true on both sides.
	 */
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int orientation, float subX, float subY, float subZ)
	{
		if (world.field_72995_K)
		{
			player.openGui(RockBlockMain.instance, 1, world, x, y, z);
		}

		return true;
	}

	@Override
    public String func_149641_N()
    {
        return "blam:mcblock";
    }

	@Override
	public TileEntity func_149915_a(World world, int metadata)
	{
		// A new object on every call, so placed blocks share no state.
		return new TileEntityMasterControl();
	}
}
