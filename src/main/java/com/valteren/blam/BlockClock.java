/*
 * A BlockUtils subclass that opens GUI id 8 when used and creates a TileEntityClock for each
 * block. On func_149695_a it passes its current power state to RockBlockMain.worldStateManager.
 */
package com.valteren.blam;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockClock extends BlockUtils
{
	public BlockClock(Material material)
	{
		super(material);
		func_149663_c("clockBlock");
		func_149647_a(CreativeTabs.field_78030_b);
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int orientation, float subX, float subY, float subZ)
	{
		if (world.field_72995_K)
		{
			player.openGui(RockBlockMain.instance, 8, world, x, y, z);
		}

		return true;
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata)
	{
		return new TileEntityClock();
	}

	public void func_149695_a(World world, int x, int y, int z, Block block)
	{
		// Power is read and forwarded only when world.field_72995_K is false, the opposite case
		// from the GUI check above.
		if (!world.field_72995_K)
		{
			boolean powerState = isIndirectlyGettingPower(world, x, y, z);
			
			// The state is sent on every call with no comparison to an earlier value, so an
			// unchanged state is reported again.
			RockBlockMain.worldStateManager.onBlockPowerStateChange(x, y, z, powerState);
			
			int powered = 0;
			if (powerState) powered = 1;
			System.out.printf("x=%d,  y=%d, z=%d, powered = %d\n", x, y, z, powered);
		}
	}

	@Override
    public String func_149641_N()
    {
        return "blam:clockblock";
    }
}
