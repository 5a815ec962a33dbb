/*
 * Holds a bitcrusher block's two int settings, frequency and resolution. It writes and reads them
 * under the keys "frequency" and "resolution", next to whatever TileEntityBase saves.
 */
package com.valteren.blam;

import net.minecraft.nbt.NBTTagCompound;

public class TileEntityBitcrusher extends TileEntityBase {
	
	/**
	 * 500 applies only to a new entity; a loaded one takes the saved values.
	 */
	private int frequency = 500;
	private int resolution = 500;
	
	@Override
	public void func_145841_b(NBTTagCompound compound) {
		super.func_145841_b(compound);
		
		compound.func_74768_a("frequency", this.frequency);
		compound.func_74768_a("resolution", this.resolution);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		
		this.frequency = compound.func_74762_e("frequency");
		this.resolution = compound.func_74762_e("resolution");
	}
	
	public int getFrequency() {
		return this.frequency;
	}
	
	public void setFrequency(int val) {
		this.frequency = val;
	}
	
	public int getResolution() {
		return this.resolution;
	}
	
	public void setResolution(int val) {
		this.resolution = val;
	}
}
