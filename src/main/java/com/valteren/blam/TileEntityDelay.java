/*
 * Delay tile holding three integers that are saved, loaded and synced through TileEntityBase under
 * matching keys.
 */
package com.valteren.blam;

import net.minecraft.nbt.NBTTagCompound;

public class TileEntityDelay extends TileEntityBase {
	
	private int delayTime = 500;
	private int feedback = 500;
	private int wetAmount = 500;
	
	@Override
	public void func_145841_b(NBTTagCompound compound) {
		// Parent data is written first, then the three keys that the read method below looks up by
		// the same spelling.
		super.func_145841_b(compound);
		
		compound.func_74768_a("delaytime", this.delayTime);
		compound.func_74768_a("feedback", this.feedback);
		compound.func_74768_a("wetamount", this.wetAmount);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		
		this.delayTime = compound.func_74762_e("delaytime");
		this.feedback = compound.func_74762_e("feedback");
		this.wetAmount = compound.func_74762_e("wetamount");
	}

	public int getDelayTime() {
		return this.delayTime;
	}

	public void setDelayTime(int delayTime) {
		this.delayTime = delayTime;
	}
	
	public int getFeedback() {
		return feedback;
	}

	public void setFeedback(int feedback) {
		this.feedback = feedback;
	}

	/**
	 * Reads the field stored under "wetamount"; the accessor name differs from the key.
	 */
	public int getWetDryMix() {
		return this.wetAmount;
	}
	
	public void setWetDryMix(int wetDryMix) {
		this.wetAmount = wetDryMix;
	}
}
