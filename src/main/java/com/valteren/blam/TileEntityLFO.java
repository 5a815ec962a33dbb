/*
 * LFO tile holding four integers (frequency, amount, lfoType and beatSync) that handles its own
 * saving and syncing instead of extending TileEntityBase. The write method builds the compound
 * used for both saving and the update packet, and onDataPacket passes a received compound to the
 * read method.
 */
package com.valteren.blam;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileEntityLFO extends TileEntity {
    /**
     * Defaults are 5, 1000, 1 and 1; the read method replaces all four.
     */
    private int frequency = 5;
    private int amount = 1000;
    private int lfoType = 1;
    private int beatSync = 1;

    @Override
    public void func_145841_b(NBTTagCompound compound) {
        super.func_145841_b(compound);
        
        // Keys are lower-case and must match those read below letter for letter.
        compound.func_74768_a("frequency", this.frequency);
        compound.func_74768_a("amount", this.amount);
        compound.func_74768_a("lfotype", this.lfoType);
        compound.func_74768_a("beatsync", this.beatSync);
    }

        
    @Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		
		this.frequency = compound.func_74762_e("frequency");
		this.amount = compound.func_74762_e("amount");
		this.lfoType = compound.func_74762_e("lfotype");
		this.beatSync = compound.func_74762_e("beatsync");
	}
    
    
    @Override
	public Packet func_145844_m() {
		// The sync data is built by the save method, so any field added there also travels in the
		// packet.
		NBTTagCompound syncData = new NBTTagCompound();
        this.func_145841_b(syncData);
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, syncData);
	}
	
    @Override
	public void onDataPacket(NetworkManager net1, S35PacketUpdateTileEntity pkt) {
		this.func_145839_a(pkt.func_148857_g());
	}
    
    
	/**
	 * The Freq accessors work on the field stored under "frequency".
	 */
	public int getFreq() {
		return this.frequency;
	}

	public void setFreq(int freq) {
		this.frequency = freq;
	}
	
	public int getAmount() {
		return this.amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}
	
	public int getBeatSync() {
		return this.beatSync;
	}

	public void setBeatSync(int val) {
		this.beatSync = val;
	}
	
	/**
	 * The LFOType accessors map to the "lfotype" key.
	 */
	public int getLFOType() {
		return this.lfoType;
	}

	public void setLFOType(int type) {
		this.lfoType = type;
	}
	
	public boolean isUseableByPlayer(EntityPlayer player)
    {
        return player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
    }
}
