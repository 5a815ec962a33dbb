/*
 * Distortion tile with a single integer amount, default 100, saved and synced through
 * TileEntityBase.
 */
package com.valteren.blam;

import net.minecraft.nbt.NBTTagCompound;

public class TileEntityDistortion extends TileEntityBase {
	
	private int amount = 100;
	
	@Override
	public void func_145841_b(NBTTagCompound compound) {
		super.func_145841_b(compound);
		
		compound.func_74768_a("amount", this.amount);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		
		// The key must be spelled as in the write method so that a saved amount comes back on
		// load.
		this.amount = compound.func_74762_e("amount");
	}
	
	public int getAmount() {
		return this.amount;
	}
	
	public void setAmount(int val) {
		this.amount = val;
	}
}
