/*
 * A BlockUtils subclass that opens GUI id 17 on use when world.field_72995_K is true. It creates a
 * TileEntityDistortion for each block and reports "blam:distortionblock".
 */
package com.valteren.blam;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockDistortion extends BlockUtils
{
	public BlockDistortion(Material material)
	{
		super(material);
		func_149663_c("distortionBlock");
		func_149647_a(CreativeTabs.field_78030_b);
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int orientation, float subX, float subY, float subZ)
	{
		if (world.field_72995_K)
		{
			player.openGui(RockBlockMain.instance, 17, world, x, y, z);
		}

		return true;
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata)
	{
		// Returns a new instance on every call, so blocks at different positions never share one
		// tile entity.
		return new TileEntityDistortion();
	}

	@Override
    public String func_149641_N()
    {
        return "blam:distortionblock";
    }
}
