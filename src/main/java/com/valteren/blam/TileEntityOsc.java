/*
 * Oscillator tile holding type, octave offset and fine tuning as integers, with its own save,
 * load, packet and reach code instead of TileEntityBase's. Each setter calls func_70296_d after
 * the assignment. The packet is built from the save method's compound, so saved and synced data
 * match.
 */
package com.valteren.blam;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileEntityOsc extends TileEntity {
	
	private int oscType = 0;
	private int octaveOffset = 0;
    private int fineTuning = 0;
	
	@Override
	public void func_145841_b(NBTTagCompound compound) {
		super.func_145841_b(compound);
		
		compound.func_74768_a("oscType", this.oscType);
		// The field octaveOffset is stored under "octave", so renaming the field keeps saved data
		// readable, but renaming this key moves it.
		compound.func_74768_a("octave", this.octaveOffset);
        compound.func_74768_a("fineTuning", this.fineTuning);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
        
		// Keys here mix cases ("oscType", "fineTuning") and must match the write method exactly.
		this.oscType = compound.func_74762_e("oscType");
		this.octaveOffset = compound.func_74762_e("octave");
        this.fineTuning = compound.func_74762_e("fineTuning");
	}
    
    @Override
	public Packet func_145844_m() {
		// A fresh compound is made each time and filled by the save method.
		NBTTagCompound syncData = new NBTTagCompound();
        this.func_145841_b(syncData);
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, syncData);
	}
    
    @Override
	public void onDataPacket(NetworkManager net1, S35PacketUpdateTileEntity pkt) {
		this.func_145839_a(pkt.func_148857_g());
	}

	public int getOscType() {
		return this.oscType;
	}

	public void setOscType(int type) {
		this.oscType = type;
        this.func_70296_d();
	}
	
	public int getOctaveOffset() {
		return this.octaveOffset;
	}

	public void setOctaveOffset(int offset) {
		this.octaveOffset = offset;
        this.func_70296_d();
	}
	
	public int getFineTuning() {
		return this.fineTuning;
	}

	public void setFineTuning(int tuning) {
		this.fineTuning = tuning;
        this.func_70296_d();
	}
    
    public boolean isUseableByPlayer(EntityPlayer player)
    {
        return player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
    }
}
