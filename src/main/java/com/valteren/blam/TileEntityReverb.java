/*
 * Reverb tile with room size, decay time and wet amount integers, each starting at 500, saved and
 * synced through TileEntityBase.
 */
package com.valteren.blam;

import net.minecraft.nbt.NBTTagCompound;

public class TileEntityReverb extends TileEntityBase {
	
	private int roomSize = 500;
	private int decayTime = 500;
	private int wetAmount = 500;
	
	@Override
	public void func_145841_b(NBTTagCompound compound) {
		super.func_145841_b(compound);
		
		// The key "wetamount" matches the delay tile's, which does not matter because every tile
		// has its own compound.
		compound.func_74768_a("roomsize", this.roomSize);
		compound.func_74768_a("decaytime", this.decayTime);
		compound.func_74768_a("wetamount", this.wetAmount);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		
		// Each default of 500 lasts only until this read replaces it.
		this.roomSize = compound.func_74762_e("roomsize");
		this.decayTime = compound.func_74762_e("decaytime");
		this.wetAmount = compound.func_74762_e("wetamount");
	}

	public int getRoomSize() {
		return this.roomSize;
	}

	public void setRoomSize(int roomSize) {
		this.roomSize = roomSize;
	}
	
	public int getDecayTime() {
		return this.decayTime;
	}

	public void setDecayTime(int decTime) {
		this.decayTime = decTime;
	}
	
	/**
	 * Wet amount is exposed under its field name here, unlike the delay tile's wet/dry accessors.
	 */
	public int getWetAmount() {
		return this.wetAmount;
	}
	
	public void setWetAmount(int wetAmount) {
		this.wetAmount = wetAmount;
	}
}
