/*
 * Envelope tile that keeps four integers (attack, decay, sustain and release) and moves them
 * between the tile and a compound for saving and client sync. It extends TileEntity directly, so
 * it carries its own copy of the packet and reach code that TileEntityBase offers. The write
 * method fills a compound, the packet method wraps it, and onDataPacket hands a received compound
 * to the read method.
 */
package com.valteren.blam;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileEntityEnv extends TileEntity {
    /**
     * These defaults hold only until the first read, which replaces all four from the compound.
     */
    private int attack = 100;
    private int decay = 100;
    private int sustain = 800;
    private int release = 100;

    @Override
    public void func_145841_b(NBTTagCompound compound) {
        super.func_145841_b(compound);
        compound.func_74768_a("attack", this.attack);
        compound.func_74768_a("decay", this.decay);
        compound.func_74768_a("sustain", this.sustain);
        compound.func_74768_a("release", this.release);
    }
        
    
    @Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		this.attack = compound.func_74762_e("attack");
		this.decay = compound.func_74762_e("decay");
		this.sustain = compound.func_74762_e("sustain");
		this.release = compound.func_74762_e("release");
	}
    
    
    @Override
	public Packet func_145844_m() {
		// A fresh compound is filled by the same write method used for saving, so packets and
		// saves share one key layout.
		NBTTagCompound syncData = new NBTTagCompound();
        this.func_145841_b(syncData);
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, syncData);
	}
	
    @Override
	public void onDataPacket(NetworkManager net1, S35PacketUpdateTileEntity pkt) {
		this.func_145839_a(pkt.func_148857_g());
	}

	public int getAttack() {
		return this.attack;
	}

	public void setAttack(int attack) {
		this.attack = attack;
	}
	
	public int getDecay() {
		return this.decay;
	}

	public void setDecay(int decay) {
		this.decay = decay;
	}
	
	public int getSustain() {
		return this.sustain;
	}

	public void setSustain(int sustain) {
		this.sustain = sustain;
	}
	
	public int getRelease() {
		return release;
	}

	public void setRelease(int release) {
		this.release = release;
	}
	
	public boolean isUseableByPlayer(EntityPlayer player)
    {
        // True when the value for the block centre (position plus 0.5) is 64.0 or less.
        return player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
    }
}
