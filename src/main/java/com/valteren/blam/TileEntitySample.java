/*
 * Sample tile that keeps a bank selection and a sample selection, both starting at 0, saved and
 * synced through TileEntityBase.
 */
package com.valteren.blam;

import net.minecraft.nbt.NBTTagCompound;

public class TileEntitySample extends TileEntityBase {
	
	private int bankSel = 0;
	private int sampleSel = 0;
	
	@Override
	public void func_145841_b(NBTTagCompound compound) {
		super.func_145841_b(compound);
		
		// Stored under "banksel" and "samplesel", the same keys the read method looks up.
		compound.func_74768_a("banksel", this.bankSel);
		compound.func_74768_a("samplesel", this.sampleSel);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		
		this.bankSel = compound.func_74762_e("banksel");
		this.sampleSel = compound.func_74762_e("samplesel");
	}

	
	public int getSampleSel() {
		return this.sampleSel;
	}

	public void setSampleSel(int sampleSel) {
		this.sampleSel = sampleSel;
	}
	
	public int getBankSel() {
		return this.bankSel;
	}

	public void setBankSel(int bankSel) {
		this.bankSel = bankSel;
	}
}
