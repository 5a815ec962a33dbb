/*
 * Clock tile that keeps one integer, unitSize, in its saved and synced data, and takes packet and
 * reach handling from TileEntityBase.
 */
package com.valteren.blam;

import net.minecraft.nbt.NBTTagCompound;

public class TileEntityClock extends TileEntityBase {
	
	private int unitSize = 8;
	
	@Override
	public void func_145841_b(NBTTagCompound compound) {
		super.func_145841_b(compound);
		
		compound.func_74768_a("unitsize", this.unitSize);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		
		// Replaces the initial 8 with whatever the compound holds under this key.
		this.unitSize = compound.func_74762_e("unitsize");
	}



	public int getUnitSize() {
		return this.unitSize;
	}

	public void setUnitSize(int unitSize) {
		this.unitSize = unitSize;
	}
}
