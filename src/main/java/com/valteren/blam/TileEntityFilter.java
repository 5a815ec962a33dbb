/*
 * Filter tile holding cutoff, resonance and filterType as integers, with its own copy of the
 * compound, packet and reach code used by TileEntityBase subclasses. Saving and syncing both go
 * through the write method, and received packets go through the read method.
 */
package com.valteren.blam;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileEntityFilter extends TileEntity {
    /**
     * The initial values 1000, 0 and 0 hold only until a compound is read.
     */
    private int cutoff = 1000;
    private int resonance = 0;
    private int filterType = 0;

    @Override
    public void func_145841_b(NBTTagCompound compound) {
        super.func_145841_b(compound);
        
        compound.func_74768_a("cutoff", this.cutoff);
        compound.func_74768_a("resonance", this.resonance);
        compound.func_74768_a("filtertype", this.filterType);
    }

        
    @Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		
		// Each key here must match its write counterpart; if it is renamed on one side only, that
		// field gets whatever the compound returns for a key it does not hold.
		this.cutoff = compound.func_74762_e("cutoff");
		this.resonance = compound.func_74762_e("resonance");
		this.filterType = compound.func_74762_e("filtertype");
	}
    
    
    @Override
	public Packet func_145844_m() {
		NBTTagCompound syncData = new NBTTagCompound();
        this.func_145841_b(syncData);
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, syncData);
	}
	
    @Override
	public void onDataPacket(NetworkManager net1, S35PacketUpdateTileEntity pkt) {
		this.func_145839_a(pkt.func_148857_g());
	}
    
	public int getCutoff() {
		return this.cutoff;
	}

	public void setCutoff(int cutoff) {
		this.cutoff = cutoff;
	}
	
	/**
	 * The Res accessors work on the field stored under "resonance".
	 */
	public int getRes() {
		return this.resonance;
	}

	public void setRes(int res) {
		this.resonance = res;
	}
	
	public boolean isUseableByPlayer(EntityPlayer player)
    {
        return player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
    }
}
