/*
 * Sample bank tile with one bank selection integer, default 0, saved and synced through
 * TileEntityBase.
 */
package com.valteren.blam;

import net.minecraft.nbt.NBTTagCompound;

public class TileEntitySampleBank extends TileEntityBase {
	
	private int bankSel = 0;
	
	@Override
	public void func_145841_b(NBTTagCompound compound) {
		super.func_145841_b(compound);
		
		compound.func_74768_a("banksel", this.bankSel);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		
		// Replaces the default with the stored "banksel" value on load.
		this.bankSel = compound.func_74762_e("banksel");
	}

	
	public int getBankSel() {
		return this.bankSel;
	}

	public void setBankSel(int bankSel) {
		this.bankSel = bankSel;
	}
}
