/*
 * MIDI-out tile with the same three integers and keys as the MIDI-in tile, each starting at 1, and
 * with packet and reach handling from TileEntityBase.
 */
package com.valteren.blam;

import net.minecraft.nbt.NBTTagCompound;

public class TileEntityMIDIOut extends TileEntityBase {
	
	private int type = 1;
	private int channel = 1;
	private int control = 1;
	
	@Override
	public void func_145841_b(NBTTagCompound compound) {
		super.func_145841_b(compound);
		
		// Write order does not matter to the read method, which looks up each value by key.
		compound.func_74768_a("type", this.type);
		compound.func_74768_a("channel", this.channel);
		compound.func_74768_a("control", this.control);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		
		// Every field is reassigned on load.
		this.type = compound.func_74762_e("type");
		this.channel = compound.func_74762_e("channel");
		this.control = compound.func_74762_e("control");
	}

	
	public int getType() {
		return this.type;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	public int getChannel() {
		return this.channel;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}
	
	public int getControl() {
		return this.control;
	}

	public void setControl(int control) {
		this.control = control;
	}
}
