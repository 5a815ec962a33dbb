/*
 * Mixer tile with one integer level, default 1000, saved and synced by its own copy of the base
 * packet and reach code.
 */
package com.valteren.blam;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileEntityMixer extends TileEntity {
    private int level = 1000;

    @Override
    public void func_145841_b(NBTTagCompound compound) {
        super.func_145841_b(compound);
        compound.func_74768_a("level", this.level);
    }
        
    
    @Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		// Reading replaces the default with the stored value.
		this.level = compound.func_74762_e("level");
	}
    
    
    @Override
	public Packet func_145844_m() {
		// Builds the payload through the save method, so the packet carries the same level key.
		NBTTagCompound syncData = new NBTTagCompound();
        this.func_145841_b(syncData);
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, syncData);
	}
	
    @Override
	public void onDataPacket(NetworkManager net1, S35PacketUpdateTileEntity pkt) {
		this.func_145839_a(pkt.func_148857_g());
	}

	public int getLevel() {
		return this.level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
	
	public boolean isUseableByPlayer(EntityPlayer player)
    {
        // The block centre is the position plus 0.5; a returned 64.0 passes and 64.5 fails.
        return player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
    }
}
