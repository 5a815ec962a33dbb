/*
 * Note mapper tile keeping a root note (default 0) and a mode (default 1), saved and synced
 * through TileEntityBase.
 */
package com.valteren.blam;

import net.minecraft.nbt.NBTTagCompound;

public class TileEntityNoteMapper extends TileEntityBase {
	
	private int rootNote = 0;
    private int mode = 1;
	
	@Override
	public void func_145841_b(NBTTagCompound compound) {
		super.func_145841_b(compound);
		
		// The key "rootnote" is also used by the master control tile, but each tile writes to its
		// own compound.
		compound.func_74768_a("rootnote", this.rootNote);
        compound.func_74768_a("mode", this.mode);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		
		this.rootNote = compound.func_74762_e("rootnote");
        this.mode = compound.func_74762_e("mode");
	}

	
	public int getRootNote() {
		return this.rootNote;
	}

	public void setRootNote(int rootNote) {
		this.rootNote = rootNote;
	}
    
    public int getMode() {
		return this.mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}
	
}
